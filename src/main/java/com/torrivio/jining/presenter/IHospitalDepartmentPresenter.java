/*
 * Presenter contract that loads departments and searches famous doctors by keyword.
 */
package com.torrivio.jining.presenter;

public interface IHospitalDepartmentPresenter {
    void getHospitalDepartment();

    void searchForFamousDoctorList(String searchKeyword);
}
