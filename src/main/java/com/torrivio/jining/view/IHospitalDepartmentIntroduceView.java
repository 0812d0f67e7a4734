/*
 * Supplies a department id and a doctor id, and receives department or doctor detail beans through
 * separate refresh methods.
 */
package com.torrivio.jining.view;

import com.torrivio.jining.databean.DepartmentDetailInfo;
import com.torrivio.jining.databean.DoctorDetailInfo;

public interface IHospitalDepartmentIntroduceView extends ILoadDataView{

    void refreshData(DepartmentDetailInfo departmentDetailInfo);


    void refreshDoctorData(DoctorDetailInfo doctorDetailInfo);

    String getDepartmentId();

    String getDoctorId();
}
