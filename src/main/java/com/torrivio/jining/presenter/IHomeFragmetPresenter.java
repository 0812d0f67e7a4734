/*
 * Presenter contract for the home screen: shared information, plus function and campus lists for a
 * given hospital, the campus query also taking a subscription type.
 */
package com.torrivio.jining.presenter;

import com.torrivio.jining.databean.HospitalInfoBean;

public interface IHomeFragmetPresenter {
    //查询公共信息
    void getPublicInformation();

    //查询医院功能列表
    void queryHospitalFunctionList(HospitalInfoBean hospitalInfoBean);

    //查询院区列表
    void queryHospitalArea(HospitalInfoBean hospitalInfoBean, String subscriptionType);
}
