/*
 * Screen contract fed raw JSON objects: a token to save, waiting-people data and building and
 * hospital previews, plus a getDepartNmae getter and loading toggles.
 */
package com.torrivio.jining.view;

import org.json.JSONObject;

public interface IofficeBusyView extends ILoadDataView {
    void saveToken(JSONObject jsonObject);

    String getDepartNmae();

    void setWaitingPeopleDatas(JSONObject jsonObject);

    void setBuildingPreviewDatas(JSONObject jsonObject);

    void setHospitalPreviewDatas(JSONObject jsonObject);

    void showLoading();

    void closeLoading();
}
