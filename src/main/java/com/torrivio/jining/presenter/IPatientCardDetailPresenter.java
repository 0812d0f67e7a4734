package com.torrivio.jining.presenter;

/**
 * Contract for the patient card detail screen. deletePatientCard takes the card's ID rather than
 * its number, and lists it before patientId, unlike addPatientCard.
 */
public interface IPatientCardDetailPresenter {
    /**
     * 获取患者信息
     * @param patientId
     */
    void getPatient(String patientId);

    /**
     * 添加就诊卡
     * @param patientId 患者ID
     * @param patientCardNo 就诊卡号
     * @param cardTypeId 就诊卡类型
     */
    void addPatientCard(String patientId,String patientCardNo,String cardTypeId);

    /**
     * 删除就诊卡
     * @param patientCardId 就诊卡ID
     * @param patientId 患者ID
     * @param cardTypeId 就诊卡类型
     */
    void deletePatientCard(String patientCardId,String patientId,String cardTypeId);

    /**
     * 获取就诊卡列表
     * @param patientId 患者ID
     */
    void queryPatientCardList(String patientId);

}
