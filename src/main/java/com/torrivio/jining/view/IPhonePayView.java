/*
 * Declares what a phone outpatient payment screen offers: patient card and name as strings, plus
 * callbacks for a payment record, an order to pay, and refresh.
 */
package com.torrivio.jining.view;

import com.torrivio.jining.databean.OrderInfoBean;
import com.torrivio.jining.databean.OutpatientPayRecordBean;

/**
 * 手机门诊缴费
 */

public interface IPhonePayView extends ILoadDataView {
    void setPayRecord(OutpatientPayRecordBean bean);

    void go2PayOrder(OrderInfoBean orderInfoBean);

    String getPatientCard();

    String getPatientName();

    void refreshData();
}
