/*
 * Presenter contract for appointment history: paged queries by date range and record type, loading
 * the default patient, and searching a supplied list of records by hospital name.
 */
package com.torrivio.jining.presenter;

import com.torrivio.jining.databean.SubscriptionRegisterInfoBean;

import java.util.List;

public interface IHospitalAppointmentHistoryPresenter {
    /**
     * 查询预约挂号记录
     * @param startDate
     * @param endDate
     * @param recordType
     * @param pageIndex
     */
    void getAppointmentAndRegisterList(String startDate, String endDate, String recordType, Integer pageIndex);

    void getDefaultPatient();

    void searchByHospitalName(List<SubscriptionRegisterInfoBean> filterList, String searchKey);
}
