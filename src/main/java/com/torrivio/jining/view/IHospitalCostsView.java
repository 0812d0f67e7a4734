/*
 * Receives the chosen patient, handles social-card binding and numeric error codes, and opens the
 * detail for a HospitalizationPayBean.
 */
package com.torrivio.jining.view;

import com.torrivio.jining.databean.HospitalizationPayBean;
import com.torrivio.jining.databean.PatientInfoBean;

public interface IHospitalCostsView extends ILoadDataView {

    void setPatient(PatientInfoBean bean);

    void onBindSocialCard();

    void handleUniqueError(int code);

    void go2ShowDetail(HospitalizationPayBean payBean);

}
