/*
 * Holds one appointment or registration record in flat public fields and derives two display
 * values from them: a queue number and a full hospital name. It implements Serializable, so the
 * whole record, including the isExtended page flag, can go through Java serialization.
 */
package com.torrivio.jining.databean;

import android.text.TextUtils;

import java.io.Serializable;

public class SubscriptionRegisterInfoBean implements Serializable{
    public String id;
    public String subscription_id;
    public String register_id;
    public String patient_id;
    public String customer_id;
    public String real_name;
    public String tel;
    public String id_card;
    public String patient_card;
    public String type;
    public String photo;
    public String patient_gender;
    public String patient_phone;

    public boolean isExtended = false;//是否展开详情，默认为false，页面专用

    /**
     * Falls back to his_ordernumber when hisRegisterId is null or empty, since TextUtils.isEmpty
     * covers both; for example "" and "17" give "17", and the fallback may itself be null.
     */
    public String getQueueNumber() {
        return TextUtils.isEmpty(hisRegisterId) ? his_ordernumber : hisRegisterId;
    }

    public String his_id;//his系统id
    public String patient_birthday;

    /**
     * Appends "-" and area_name only when area_name is non-empty: "A" and "East" give "A-East",
     * while a null or empty area gives just "A".
     */
    public String getFullHospitalName(){
        return TextUtils.isEmpty(area_name)?hospital_name:hospital_name+"-"+area_name;
    }

    public String hospital_id;
    public String hospital_name;
    public String hospital_area_id;
    public String area_name;
    public String hospital_addr;
    public String doctor_id	;
    public String doctor_code;
    public String doctor_name;
    public String department_id;
    public String department_code;
    public String department_category_name;
    public String department_name;
    public String department_logo;
    public String department_address;
    public String schedule_id;//医生出诊唯一号
    public String registration_date;//挂号日期
    public String registration_time;//挂号时间
    public String clinic_type;//挂号类型 门诊、急诊、节假日、夜间
    public String clinic_date;//就诊日期
    public String clinic_time	;//就诊时段
    public String clinic_week;//就诊周
    public String clinic_time_quantum;//上午、下午
    public String visit_time;//就诊时间段
    public String sub_time_quantum;//预约时间段
    public String registration_type;//预约类型 预约、挂号 字典：SUBSCRIPTION-预约、REGISTER-挂号、PAYREGISTER-支付订金挂号
    public String status;//WAIT-待见面、CANCEL-已取消(取消预约)、INVALID—已失效(取消挂号)、FINISH—已完成（已签到）、UNEXECUTED—未执行（未签到）
    public String registration_address;//预约挂号成功地址
    public String create_date;
    public String cancel_time	;
    public String data_from	;
    public String update_date	;

    public String hisRegisterId;
    public String sub_diagnostic_fee;
    public String reg_status;

    /**
     * Boxed Booleans can be null when absent, so unboxing either flag directly would throw
     * NullPointerException.
     */
    public Boolean isTransfer;
    public Boolean isPay;

    public String his_ordernumber ;	//his平台排队序号
}
