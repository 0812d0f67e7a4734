/*
 * Presenter contract that queries a department's schedules for a period by hospital, campus, group
 * and department ids.
 */
package com.torrivio.jining.presenter;

public interface IHospitalDepartmentDoctorPresenter {
    void queryDepartmentScheduleByPeriod(String hosId, String hosAreaId, String hosGroupId, String departId,
                                         String clinicDate, String dateRange, String remark, String orderType);
}
