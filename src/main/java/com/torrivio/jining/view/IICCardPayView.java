/*
 * Supplies a hospital id and moves to prepayment with the resulting OrderInfoBean.
 */
package com.torrivio.jining.view;

import com.torrivio.jining.databean.OrderInfoBean;

public interface IICCardPayView extends ILoadDataView {


    String getHospitalId();

    void go2PrePay(OrderInfoBean orderInfo);
}
