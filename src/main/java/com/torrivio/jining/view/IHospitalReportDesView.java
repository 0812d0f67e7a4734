/*
 * Supplies report id, patient id and report type for the detail query, and receives the resulting
 * ReportDetailBean.
 */
package com.torrivio.jining.view;

import com.torrivio.jining.databean.ReportDetailBean;

public interface IHospitalReportDesView extends ILoadDataView {
    /**
     * 获取报告id
     * @return
     */
    String getReportId();

    /**
     * 获取就诊id
     * @return
     */
    String getPatientId();

    void setReportDetail(ReportDetailBean reportDetailBean);

    String getReportType();

}
