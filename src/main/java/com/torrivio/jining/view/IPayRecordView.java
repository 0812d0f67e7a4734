/*
 * Payment record contract that supplies query inputs (patient id, selected patient id, trade
 * number, pay type, hospital id), receives the chosen patient, and exposes the OrderInfoBean list
 * that refreshData redraws.
 */
package com.torrivio.jining.view;

import com.torrivio.jining.databean.OrderInfoBean;
import com.torrivio.jining.databean.PatientInfoBean;

import java.util.List;

public interface IPayRecordView extends ILoadDataView {
    /**
     * 刷新数据
     */
    void refreshData();

    /**
     * 获取就诊id
     * @return
     */
    String getPatientId();

    String getTradeNo();

    String getSelectedPatientId();

    String getPayType();

    String getHospitalId();

    void setPatient(PatientInfoBean bean);

    List<OrderInfoBean> getPayRecordList();
}
