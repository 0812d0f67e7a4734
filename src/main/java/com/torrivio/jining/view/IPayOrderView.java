/*
 * Payment contract that runs startZhiFuBaoPay with an order string, exposes an IWXAPI instance,
 * and reports success with the order or failure with a status code and description.
 */
package com.torrivio.jining.view;

import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.torrivio.jining.databean.OrderInfoBean;

public interface IPayOrderView extends ILoadDataView {

    void startZhiFuBaoPay(String orderString);


    IWXAPI getWXAPI();

    void paySuccess(OrderInfoBean orderInfoBean);

    void payFailed(int payStatus, String payStatusDesc);
}
