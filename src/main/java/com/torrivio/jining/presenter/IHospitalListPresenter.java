/*
 * Presenter contract for choosing a hospital: the city list, hospitals by province and city,
 * keyword search over an already loaded list, a second hospital query by province and city, and
 * the campus list of one hospital.
 */
package com.torrivio.jining.presenter;

import com.torrivio.jining.databean.HospitalInfoBean;

import java.util.List;

public interface IHospitalListPresenter {
    /**
     * 查询城市列表
     */
    void queryCityList();
    /**
     * 查询医院列表
     */
    void queryHospitalList(String province, String city);

    /**
     * 搜索医院
     * @param originList
     * @param searchKeyword
     */
    void searchHospital(List<HospitalInfoBean> originList, String searchKeyword);


    /**
     * 查询还可以医院列表
     */
    void queryNoMedCardHospital(String province, String city);

    /**
     * 查询院区列表
     * @param hospitalInfoBean
     */
    void queryHospitalArea(HospitalInfoBean hospitalInfoBean);
}
