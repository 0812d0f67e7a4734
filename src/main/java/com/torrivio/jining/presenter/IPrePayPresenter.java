/*
 * Declares one no-argument call asking the backend to generate a prepayment order.
 */
package com.torrivio.jining.presenter;

public interface IPrePayPresenter {
    /**
     * 调用后台接口，生成支付订单
     */
    void createPrepayOrder();

}
