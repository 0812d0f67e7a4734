package com.torrivio.jining.presenter;

/**
 * receivedGoods and refund take the two patient ids in opposite order. Check each call against its
 * own signature.
 */
public interface IMyDrugsPresenter {
    /**
     * 查询订单列表
     */
    void getDrugsList();

    /**
     * 确认收货
     * @param orderId
     * @param patientId
     * @param onlinePatientId
     * @param action_type
     */
    void receivedGoods(String orderId, String patientId, String onlinePatientId, String action_type);

    /**
     * 查看详情
     * @param id
     */
    void queryDrugDetail(String id);

    /**
     * 申请退款
     * @param orderId
     * @param onlinePatientId
     * @param patientId
     * @param action_type
     */
    void refund(String orderId, String onlinePatientId, String patientId, String action_type);
}
