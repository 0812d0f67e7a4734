/*
 * Receives detail data as a raw JSONObject and toggles its own loading animation.
 */
package com.torrivio.jining.view;

import org.json.JSONObject;

public interface IHospitalHealthDetailView extends ILoadDataView {
    void refreshData(JSONObject data);



    /**
     * 显示加载动画
     */
    void showLoading();


    /**
     * 关闭加载动画
     */
    void closeLoading();
}
