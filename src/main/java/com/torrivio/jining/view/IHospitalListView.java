/*
 * Hospital picker contract that shows the hospital list, a city selection popup, search results
 * and an area choice dialog, and records the current hospital.
 */
package com.torrivio.jining.view;

import com.torrivio.jining.databean.CityInfoBean;
import com.torrivio.jining.databean.HospitalAreaInfoBean;
import com.torrivio.jining.databean.HospitalInfoBean;

import java.util.List;

public interface IHospitalListView extends ILoadDataView {

    void setHospitalListData(List<HospitalInfoBean> mHospitalList);

    void showSelectCityPop(List<CityInfoBean> cityInfoBeans);

    void showSearchResult(List<HospitalInfoBean> searchHospitalData);

    /**
     * Pairs one HospitalInfoBean with its HospitalAreaInfoBean list so the dialog can offer that
     * hospital's areas.
     */
    void showSelectHospitalAreaDialog(HospitalInfoBean hospitalInfoBean, List<HospitalAreaInfoBean> hospitalAreaInfoBeans);

    void setCurrentHospital(HospitalInfoBean hospitalInfoBean);

}
