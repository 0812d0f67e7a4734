/*
 * Exposes the list from getFirstDepartmentList and a DoctorInfoBean list, and is asked to redraw
 * through refreshData.
 */
package com.torrivio.jining.view;

import com.torrivio.jining.databean.DepartmentCategory;
import com.torrivio.jining.databean.DoctorInfoBean;

import java.util.List;

public interface IHospitalDepartmentView extends ILoadDataView {

    void refreshData();

    List<DepartmentCategory> getFirstDepartmentList();

    List<DoctorInfoBean> getDoctorList();
}
