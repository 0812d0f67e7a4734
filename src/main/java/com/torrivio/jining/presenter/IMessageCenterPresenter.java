package com.torrivio.jining.presenter;

/**
 * readMessage marks a single message by id. The detail query needs an online id and a register id.
 */
public interface IMessageCenterPresenter {

    /**
     * 获取消息列表
     */
    void getMessageList();

    /**
     * 标记消息已读
     * @param msgId
     */
    void readMessage(String msgId);

    /**
     * 查看预约挂号详情
     * @param onLineID
     * @param registerId
     */
    void queryRegSubDetail(String onLineID, String registerId);
}
