/*
 * Declares a single no-argument call that queries the hospital department list.
 */
package com.torrivio.jining.presenter;

public interface IQueueCheckPresenter {

    /**
     * 查询科室列表
     */
    void getHospitalDepartment();
}
