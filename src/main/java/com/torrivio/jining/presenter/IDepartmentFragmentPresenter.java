/*
 * Presenter contract that loads the first-level booking list for the department view.
 */
package com.torrivio.jining.presenter;

public interface IDepartmentFragmentPresenter {
    /**
     * 获取预约挂号一级列表
     */
    void getAppointmentRegister();
}
