package com.torrivio.jining.presenter;

/**
 * The save, add and delete calls take no arguments. They act on the patient held by the
 * implementation.
 */
public interface ICommonPatientEditPresenter {
    /**
     * 修改就诊人信息
     */
    void savePatient();

    /**
     * 添加就诊人
     */
    void addPatient();

    /**
     * 删除就诊人
     */
    void delPatient();

    /**
     * 完善就诊卡信息
     * @param onlineId
     * @param hosUserCard
     * @param cardType
     */
    void addPatientCard(String onlineId, String hosUserCard, String cardType);

    /**
     * 判断是否为首家卡
     */
    void queryPatientCardList();
}
