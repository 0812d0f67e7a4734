/*
 * Presenter contract for the booking screen: departments, schedules for a period, one-step booking
 * and search. The schedule query takes hospital, campus, group and department ids plus date and
 * order filters.
 */
package com.torrivio.jining.presenter;

public interface IHospitalAppointmentRegisterPresenter {
    void getHospitalDepartment();

    void queryDepartmentScheduleByPeriod(String hosId, String hosAreaId, String hosGroupId, String departId,
                                         String clinicDate, String dateRange, String remark, String orderType);

    /**
     * 一键约号
     */
    void getFastAppointment();
    void getSearchAction();
}
