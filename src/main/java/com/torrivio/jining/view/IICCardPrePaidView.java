/*
 * Receives the patient, handles social-card binding and error codes, and opens the card payment
 * screen with an ECardBalanceBean.
 */
package com.torrivio.jining.view;

import com.torrivio.jining.databean.ECardBalanceBean;
import com.torrivio.jining.databean.PatientInfoBean;

public interface IICCardPrePaidView extends ILoadDataView {


    void setPatient(PatientInfoBean patient);

    void onBindSocialCard();

    void handleUniqueError(int errorcode);

    void go2ICCardPayActivity(ECardBalanceBean balanceBean);
}
