/*
 * Declares an order-status query and an order payment call that also receives a WeChat IWXAPI
 * handle.
 */
package com.torrivio.jining.presenter;

import com.tencent.mm.opensdk.openapi.IWXAPI;

public interface IShopPayPresenter {

    void qryOrderStatus(String requestcode);

    void payOlineOder(String pharmacyId, String orderId, String tradeNo, String orderAmount, String payType, IWXAPI wxapi);

}
