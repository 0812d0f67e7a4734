/*
 * Receives the patient and a PatientCardInfoBean list, and is told when a delete succeeds.
 */
package com.torrivio.jining.view;

import com.torrivio.jining.databean.PatientCardInfoBean;
import com.torrivio.jining.databean.PatientInfoBean;

import java.util.List;

public interface IPatientCardDetailView extends ILoadDataView {
    void showPatientCardList(List<PatientCardInfoBean> data);

    void setPatient(PatientInfoBean bean);

    void doDeleteSuccess();

}
