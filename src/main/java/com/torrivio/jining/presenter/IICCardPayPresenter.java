/*
 * Presenter contract that creates a prepay order for an amount and a patient.
 */
package com.torrivio.jining.presenter;

import com.torrivio.jining.databean.PatientInfoBean;

public interface IICCardPayPresenter {
    void createPrepayOrder(String orderFee, PatientInfoBean patientInfoBean);
}
