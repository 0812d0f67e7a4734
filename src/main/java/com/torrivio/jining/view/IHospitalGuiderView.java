/*
 * Supplies a category id for the column query, redraws on refreshData, and has its own inline
 * loading pair.
 */
package com.torrivio.jining.view;

public interface IHospitalGuiderView extends ILoadDataView {
    /**
     * 获取栏目id
     * @return
     */
    String getCategoryId();

    /**
     * 类目刷新
     */
    void refreshData();

    /**
     * 显示加载
     */
    void showLoading();

    /**
     * 关闭加载
     */
    void closeLoading();
}
