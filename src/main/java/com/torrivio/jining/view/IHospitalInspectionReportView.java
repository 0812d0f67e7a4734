/*
 * Receives the selected patient, handles social-card binding and error codes, and opens a report
 * list from an ArrayList of ReportBean.
 */
package com.torrivio.jining.view;

import com.torrivio.jining.databean.PatientInfoBean;
import com.torrivio.jining.databean.ReportBean;

import java.util.ArrayList;

public interface IHospitalInspectionReportView extends ILoadDataView{

    void setSelectedPatient(PatientInfoBean bean);

    void onBindSocialCard();

    void handleUniqueError(int code);

    void go2ShowReportList(ArrayList<ReportBean> reportBeans);
}
