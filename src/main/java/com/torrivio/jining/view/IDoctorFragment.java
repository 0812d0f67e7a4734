/*
 * Standalone contract that exposes its DepartmentDoctorScheduleInfoBean list and department id,
 * accepts a refresh, and receives a schedule bean with doc_id and detailId for registration or
 * appointment.
 */
package com.torrivio.jining.view;

import com.torrivio.jining.databean.DepartmentDoctorScheduleInfoBean;
import com.torrivio.jining.databean.DepartmentScheduleInfoBean;

import java.util.ArrayList;

public interface IDoctorFragment {
    void refreshData();

    void setHospitalRegisterAndAppointment(DepartmentScheduleInfoBean mScheduleInfoBean, String doc_id, String detailId);

    ArrayList<DepartmentDoctorScheduleInfoBean> getDoctors();

    String getDepartmentId();
}
