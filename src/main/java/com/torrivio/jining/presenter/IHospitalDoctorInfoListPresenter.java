/*
 * Presenter contract with one call that loads the famous doctor list.
 */
package com.torrivio.jining.presenter;

public interface IHospitalDoctorInfoListPresenter {
    /**
     * 名医专家
     */
    void getDepartmentFamousDoctors();
}
