/*
 * Receives a replacement patient and a list of OutpatientClinicNoBean, handles social-card binding
 * and error codes, and moves to payment for one OutpatientPayRecordBean.
 */
package com.torrivio.jining.view;

import com.torrivio.jining.databean.OutpatientClinicNoBean;
import com.torrivio.jining.databean.OutpatientPayRecordBean;
import com.torrivio.jining.databean.PatientInfoBean;

import java.util.List;

public interface IPhonePayPatientView extends ILoadDataView {


    void refreshPatient(PatientInfoBean newPatient);

    void showClinicNoList(List<OutpatientClinicNoBean> data);

    void onBindSocialCard();

    void go2Pay(OutpatientPayRecordBean bean);

    void handleUniqueError(int code);
}
