/*
 * Receives search results as a raw JSONObject and toggles its own loading indicator.
 */
package com.torrivio.jining.view;

import org.json.JSONObject;

public interface IDepartmentSearchView extends ILoadDataView {

    void setDatas(JSONObject o);

    void showLoading();

    void closeLoading();
}
