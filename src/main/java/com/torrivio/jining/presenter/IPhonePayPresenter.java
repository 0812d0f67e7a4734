/*
 * Declares a payment-record query by card number and type, and a payment-order creation call.
 */
package com.torrivio.jining.presenter;

public interface IPhonePayPresenter {

    /**
     * 查询缴费记录
     */
    void getPayRecord(String cardNo,String cardType);

    /**
     * 创建支付订单
     */
    void createPayOrder(String clinicCardNo, String patientId, String appointment, String paySource, String patientCardNo);
}
