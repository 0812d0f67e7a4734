/*
 * Screen contract whose getters all return strings read from the screen, covering patient,
 * department, doctor and queue numbers, plus refresh and loading toggles.
 */
package com.torrivio.jining.view;

/**
 * 排队提醒——设置
 */

public interface IRemindOperationView extends ILoadDataView {
    String getPatientNum();

    String getRealName();

    String getDepartmentName();

    String getDoctorName();

    String getQueueNowNum();

    String getAttentionNum();

    String getPatientCard();

    String getQueueId();

    void refreshData();

    void showLoading();

    void closeLoading();
}
