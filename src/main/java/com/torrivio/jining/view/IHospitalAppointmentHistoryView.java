/*
 * Appointment history contract for a selected patient. It receives a patient and supplies the
 * selected patient id for queries. It receives both a full history list to keep and an appointment
 * list to show.
 */
package com.torrivio.jining.view;

import com.torrivio.jining.databean.PatientInfoBean;
import com.torrivio.jining.databean.SubscriptionRegisterInfoBean;

import java.util.List;

public interface IHospitalAppointmentHistoryView extends ILoadDataView {

    void setPatient(PatientInfoBean patient);

    String  getSelectedPatientId();

    void saveHistoryList(List<SubscriptionRegisterInfoBean> history);

    /**
     * Starts a fast appointment from one history entry.
     */
    void go2FastAppointment(SubscriptionRegisterInfoBean bean);

    void showAppointmentList(List<SubscriptionRegisterInfoBean> appointList);

    void showRemindDialog(String message);

}
