/*
 * Declares two no-argument requests: one updates registration status, the other payment order
 * status.
 */
package com.torrivio.jining.presenter;

public interface IWXPayEntryPresenter {

    /**
     * 更新预约挂号状态
     */
    void sendRequest4UpdateRegister();

    /**
     * 更新支付订单状态
     */
    void sendRequest4UpdatePay();
}
