/*
 * Supplies a patient id for the report query and exposes the ArrayList of ReportBean results that
 * refreshData redraws.
 */
package com.torrivio.jining.view;

import com.torrivio.jining.databean.ReportBean;

import java.util.ArrayList;

public interface IHospitalCheckReportView extends ILoadDataView {
    /**
     * 获取就诊id
     * @return
     */
    String getPatientId();

    /**
     * 刷新数据
     */
    void refreshData();

    ArrayList<ReportBean> getCheckReportList();
}
