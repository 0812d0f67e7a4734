/*
 * Registration home contract that supplies the search text and the list returned by
 * getFirstDepartmentList, exposes the fast-appointment list, and receives a searched schedule
 * bean.
 */
package com.torrivio.jining.view;

import com.torrivio.jining.databean.DepartmentCategory;
import com.torrivio.jining.databean.DepartmentScheduleInfoBean;
import com.torrivio.jining.databean.SubscriptionRegisterInfoBean;

import java.util.ArrayList;
import java.util.List;

public interface IHospitalAppointmentRegisterView extends ILoadDataView {


    /**
     * 刷新首页数据
     */
    void refreshData();

    /**
     * 获取搜索框文本
     * @return
     */
    String getSearchText();

    List<SubscriptionRegisterInfoBean> getFastAppointment();

    void setSearchContent(DepartmentScheduleInfoBean bean);

    /**
     * Redraws only the fast-appointment section, separately from refreshData.
     */
    void refreshFastData();

    ArrayList<DepartmentCategory> getFirstDepartmentList();
}
