/*
 * Doctor detail contract that receives the patient, general schedule lists with a success flag,
 * detailed schedule and visit-time data, and VisitTimeBean choices for a dialog. Errors arrive as
 * a code plus a message, and go2ShowSubRegDetail opens the detail for a
 * SubscriptionRegisterInfoBean.
 */
package com.torrivio.jining.view;

import com.torrivio.jining.databean.DepartmentCommonScheduleDetailBean;
import com.torrivio.jining.databean.DepartmentGeneralScheduleBean;
import com.torrivio.jining.databean.PatientInfoBean;
import com.torrivio.jining.databean.SubscriptionRegisterInfoBean;
import com.torrivio.jining.databean.VisitTimeBean;

import java.util.List;

public interface IHospitalDepartmentDoctorDetailsView extends ILoadDataView {


    void setPatient(PatientInfoBean patient);

    void showDoctorScheduleInfo(List<DepartmentCommonScheduleDetailBean> data);

    /**
     * Takes both a numeric code and the message text, unlike the code-only handleUniqueError in
     * other views.
     */
    void handlerAppointmentError(int code, String message);

    void go2ShowSubRegDetail(SubscriptionRegisterInfoBean subReg);

    void onBindSocialCard();


    /**
     * 显示排班
     * @param generalData
     */
    void showGeneralScheduleList(boolean success, List<DepartmentGeneralScheduleBean> generalData);

    /**
     * 显示就诊时间
     * @param data
     */
    void showDoctorVisitTime(List<DepartmentCommonScheduleDetailBean> data);

    /**
     * Offers a list of VisitTimeBean slots to pick from in a dialog.
     */
    void showSelectVisitTimeDialog(List<VisitTimeBean> data);

}
