package com.torrivio.jining.presenter;

/**
 * Every query except login is keyed by hospitalId. getWaitingPeople also needs deptId.
 */
public interface IofficeBusyPresenter  {

    /**
     * 进行登陆信息获取
     * @param userCode
     * @param userPwd
     */
    void login(String userCode, String userPwd);

    /**
     * 座位预览信息获取
     * @param hospitalId
     */
    void getHospitalPreview(String hospitalId);

    /**
     * 获取时间等待人数
     * @param hospitalId
     * @param deptId
     */
    void getWaitingPeople(String hospitalId, String deptId);

    /**
     * 获取楼宇位置信息
     * @param hospitalId
     */
    void getBuildingPreview(String hospitalId);
}
