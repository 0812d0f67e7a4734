/*
 * Declares the same list, refresh and loading methods as the message center view, but without the
 * subscription detail navigation.
 */
package com.torrivio.jining.view;

import com.torrivio.jining.databean.MessageItemBean;

import java.util.ArrayList;

public interface IMessageDetailView extends ILoadDataView {


    /**
     * 刷新数据
     */
    void refreshData();

    /**
     * 获取消息列表数据
     * @return
     */
    ArrayList<MessageItemBean> getMessageListData();

    /**
     * 显示加载中
     */
    void showLoading();

    /**
     * 关闭加载中
     */
    void closeLoading();
}
