/*
 * Standalone contract, not extending ILoadDataView, that supplies a department id and accepts a
 * schedule bean with doc_id and detailId strings.
 */
package com.torrivio.jining.view;

import com.torrivio.jining.databean.DepartmentScheduleInfoBean;

public interface IDepartmentFragment {

    String getDepartmentId();

    void setDepartmentsAppointment(DepartmentScheduleInfoBean mScheduleInfoBean, String doc_id, String detailId);
}
