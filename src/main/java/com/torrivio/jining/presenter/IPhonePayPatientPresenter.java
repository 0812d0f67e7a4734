package com.torrivio.jining.presenter;

/**
 * cardNo and cardNo2 have the same type, so swapping them at a call site still compiles without
 * warning.
 */
public interface IPhonePayPatientPresenter {
    /**
     * 添加就诊卡
     */
    void addPatientCard(String cardNo,String cardNo2, String cardType);

    /**
     * 查询默认患者
     */
    void getDefaultPatient();

    /**
     * 查询门诊待缴费
     * @param cardNo
     * @param cardType
     */
    void queryOutpatientPayRecord(String cardNo,String cardType);

    /**
     * 查询住院待缴费
     * @param cardNo
     * @param cardType
     */
    void queryClinicNoList(String cardNo,String cardType);
}
