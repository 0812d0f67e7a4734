/*
 * Receives page data as a raw JSONObject, with a loading pair separate from the inherited progress
 * dialog.
 */
package com.torrivio.jining.view;

import org.json.JSONObject;

public interface IHospitalHealthPromotionView extends ILoadDataView {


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
