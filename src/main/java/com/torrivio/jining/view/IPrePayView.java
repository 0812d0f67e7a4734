/*
 * Screen contract for topping up: it supplies the entered amount as a string and the patient, and
 * receives an order bean through go2PrePay.
 */
package com.torrivio.jining.view;

import com.torrivio.jining.databean.OrderInfoBean;
import com.torrivio.jining.databean.PatientInfoBean;

/**
 * 预缴金充值
 */

public interface IPrePayView extends ILoadDataView {
    String getPayAmount();

    PatientInfoBean getPatientInfo();

    void go2PrePay(OrderInfoBean orderInfoBean);
}
