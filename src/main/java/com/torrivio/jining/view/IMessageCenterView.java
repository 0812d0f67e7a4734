/*
 * Message list contract that exposes its MessageItemBean ArrayList, redraws on refreshData, has an
 * inline loading pair, and opens a subscription detail from a message.
 */
package com.torrivio.jining.view;

import com.torrivio.jining.databean.MessageItemBean;
import com.torrivio.jining.databean.SubscriptionRegisterInfoBean;

import java.util.ArrayList;

public interface IMessageCenterView extends ILoadDataView {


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

    /**
     * Same detail entry point as the one declared in the doctor details view.
     */
    void go2ShowSubRegDetail(SubscriptionRegisterInfoBean bean);
}
