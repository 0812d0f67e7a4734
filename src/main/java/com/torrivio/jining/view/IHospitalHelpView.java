/*
 * Same method shape as IHospitalGuiderView: it supplies a category id, redraws on refresh, and has
 * an inline loading state.
 */
package com.torrivio.jining.view;

public interface IHospitalHelpView extends ILoadDataView {
    /**
     * 获取栏目id
     * @return
     */
    String getCategoryId();

    /**
     * 刷新数据
     */
    void refreshData();

    /**
     * 设置加载中样式
     */
    void showLoading();

    /**
     * 关闭加载中样式
     */
    void closeLoading();

}
