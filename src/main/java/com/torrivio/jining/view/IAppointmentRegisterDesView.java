/*
 * Receives a SubscriptionRegisterInfoBean to display, navigates through go2SubReg or to payment
 * with an OrderInfoBean, and shows a reminder dialog with a message.
 */
package com.torrivio.jining.view;

import com.torrivio.jining.databean.OrderInfoBean;
import com.torrivio.jining.databean.SubscriptionRegisterInfoBean;

public interface IAppointmentRegisterDesView extends ILoadDataView {

    void refreshAppointData(SubscriptionRegisterInfoBean mRegisterInfo);

    void go2SubReg();

    void go2Pay(OrderInfoBean orderInfo);


    void showRemindDialog(String message);
}
