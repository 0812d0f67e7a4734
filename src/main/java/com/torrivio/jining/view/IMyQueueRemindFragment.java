/*
 * Supplies an attention id for the query, redraws on refresh, and has an inline loading pair.
 */
package com.torrivio.jining.view;

public interface IMyQueueRemindFragment extends ILoadDataView {
    /**
     * 获取关注的id
     * @return
     */
    String getAttentionId();

    /**
     * 刷新
     */
    void refreshData();

    /**
     * 显示加载中
     */
    void showLoading();

    /**
     * 关闭加载
     */
    void closeLoading();
}
