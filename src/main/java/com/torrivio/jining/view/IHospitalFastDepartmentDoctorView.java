/*
 * Fast-appointment contract that supplies a SubscriptionRegisterInfoBean as the query source,
 * displays the returned DoctorDetailInfo, and receives the DepartmentScheduleInfoBean from which
 * an appointment starts.
 */
package com.torrivio.jining.view;

import com.torrivio.jining.databean.DepartmentScheduleInfoBean;
import com.torrivio.jining.databean.DoctorDetailInfo;
import com.torrivio.jining.databean.SubscriptionRegisterInfoBean;

public interface IHospitalFastDepartmentDoctorView extends ILoadDataView {

    SubscriptionRegisterInfoBean getSubscriptionRegisterInfo();


    void showDoctorInfo(DoctorDetailInfo data);


    /**
     * 设置开始预约的bean
     * @param scheduleInfoBean
     */
    void setFastAppointmentData(DepartmentScheduleInfoBean scheduleInfoBean);
}
