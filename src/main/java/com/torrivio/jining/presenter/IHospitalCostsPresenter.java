package com.torrivio.jining.presenter;

/**
 * The date range is passed as plain strings, so no format is enforced here.
 */
public interface IHospitalCostsPresenter {
    /**
     * 查询预充值记录
     */
    void queryPrepaidRecord(String startDate, String endDate);

    /**
     * 获取首家就诊卡(默认就诊人)
     */
    void getDefaultPatient();

    /**
     * 添加就诊卡
     * @param online_id
     * @param cardNo
     * @param accntType
     */
    void addPatientCard(String online_id, String cardNo, String accntType);
}
