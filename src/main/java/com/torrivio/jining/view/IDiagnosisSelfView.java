/*
 * Receives adapter data as a raw JSONObject and toggles an inline loading indicator.
 */
package com.torrivio.jining.view;

import org.json.JSONObject;

public interface IDiagnosisSelfView extends ILoadDataView {

    void setDataAdapters(JSONObject data);

    void showLoading();

    void closeLoading();
}
