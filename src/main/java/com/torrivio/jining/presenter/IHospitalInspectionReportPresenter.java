/*
 * Presenter contract for inspection reports: a list by patient, card and date range, the default
 * patient, and completing card details.
 */
package com.torrivio.jining.presenter;

public interface IHospitalInspectionReportPresenter {

    void getCheckReportList(String onLinePatientId, String cardId, String startDate, String endDate);

    void getDefaultPatient();

    /**
     * 完善就诊卡信息
     * @param onLineID
     * @param card_no
     * @param cardType
     */
    void addPatientCard(String onLineID, String card_no, String cardType);
}
