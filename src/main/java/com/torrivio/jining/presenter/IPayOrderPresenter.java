package com.torrivio.jining.presenter;

/**
 * Contract for paying an order. All amounts and IDs are Strings. queryOrderStatus takes a status
 * alongside the order id, while qryOrderStatus takes only the id.
 */
public interface IPayOrderPresenter {
    /**
     * 获取支付渠道
     * @param paymentId
     * @param orderId
     * @param tradeNo
     * @param fee
     * @param payChannelId
     */
    void selectPayChannel(String paymentId,String orderId,String tradeNo,String fee,String payChannelId);

    /**
     * 查询线下订单状态
     * @param orderId
     * @param orderStatus
     * 支付订单状态 0 待支付 1：已支付 -1：已取消
     */
    void queryOrderStatus(String orderId,String orderStatus);

    /**
     * 支付线下订单
     * @param pharmacyId
     * @param orderId
     * @param tradeNo
     * @param orderAmount
     * @param payType 支付渠道 "wechatApp" 或 "alipayApp"
     */
    void payOlineOder(String pharmacyId, String orderId, String tradeNo, String orderAmount, String payType);

    /**
     * 查询订单状态
     * @param orderId
     */
    void qryOrderStatus(String orderId);
}
