package com.torrivio.jining.presenter;

/**
 * getHospitalNews takes the notice id as an int but the hospital id as a String.
 */
public interface IPublicInformationPresenter {

    /**
     * 查询最新资讯
     * @param eType 资讯类型
     */
    void getPublicInformation(int eType);

    /**
     * 公告通知详情
     * @param aId
     * @param hospitalId
     */
    void getHospitalNews(int aId , String hospitalId);
}
