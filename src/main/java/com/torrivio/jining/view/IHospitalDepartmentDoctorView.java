/*
 * Pairs a getter and a saver for one DepartmentScheduleInfoBean, so the view keeps schedule state
 * for its callers.
 */
package com.torrivio.jining.view;

import com.torrivio.jining.databean.DepartmentScheduleInfoBean;

public interface IHospitalDepartmentDoctorView extends ILoadDataView {

    DepartmentScheduleInfoBean getDepartmentScheduleInfo();

    void saveDepartmentScheduleInfo(DepartmentScheduleInfoBean info);

}
