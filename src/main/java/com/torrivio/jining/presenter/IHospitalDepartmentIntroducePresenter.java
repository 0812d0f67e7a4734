/*
 * Presenter contract that loads department and doctor introductions.
 */
package com.torrivio.jining.presenter;

public interface IHospitalDepartmentIntroducePresenter {
    void getDepartmentIntroduce();
    void getDoctorIntroduce();
}
