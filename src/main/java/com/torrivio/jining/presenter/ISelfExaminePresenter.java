package com.torrivio.jining.presenter;

/**
 * sourceDate is a plain String, so the signature does not fix its format.
 */
public interface ISelfExaminePresenter {

    /**
     * 查询门诊分时号源
     * @param hospitalId
     * @param registerId
     * @param sourceDate
     */
    void queryOutpatientSourceList(String hospitalId, String registerId, String sourceDate);
}
