package com.torrivio.jining.presenter;

import com.torrivio.jining.databean.PatientInfoBean;

/**
 * The balance query takes both an online id and the patient bean. Card completion takes three
 * Strings.
 */
public interface IICCardPrePaidPresenter {
    void getDefaultPatient();

    /**
     * 查询就诊eka余额
     * @param onlineID
     * @param patientInfoBean
     */
    void queryECardBalance(String onlineID, PatientInfoBean patientInfoBean);

    /**
     * 完善就诊卡信息
     * @param onlineId
     * @param address
     * @param cardType
     */
    void addPatientCard(String onlineId, String address, String cardType);
}
