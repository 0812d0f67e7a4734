/*
 * Supplies a department id for the doctor query and exposes its DoctorInfoBean list, which is
 * redrawn after refreshData.
 */
package com.torrivio.jining.view;

import com.torrivio.jining.databean.DoctorInfoBean;

import java.util.List;

public interface IHospitalDoctorInfoListView extends ILoadDataView {
    /**
     * 刷新数据
     */
    void refreshData();


    /**
     * 获取科室id
     * @return
     */
    String getDepartmentId();


    /**
     * 获取列表数据
     * @return
     */
    List<DoctorInfoBean> getDoctorList();
}
