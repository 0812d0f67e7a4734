/*
 * Presenter contract for fast booking: department doctors, period schedules queried without the
 * order type other schedule queries take, and one department's doctor introduction.
 */
package com.torrivio.jining.presenter;

public interface IHospitalFastDepartmentDoctorPresenter {
    void getFastDepartmentDoctorList();

    void queryDepartmentScheduleByPeriod(String hosId, String hosAreaId, String hosGroupId, String departId,
                                         String clinicDate, String dateRange, String remark);

    /**
     * 科室医生简介
     */
    void getDoctorIntroduce(String departId);
}
