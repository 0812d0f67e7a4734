/*
 * Serializable order record with many public String fields and one helper that joins the hospital
 * and area names.
 */
package com.torrivio.jining.databean;

import android.text.TextUtils;

import java.io.Serializable;

public class OrderInfoBean implements Serializable {
    public String id;//交易号
    public String trade_no;//订单号
    //区域id
    public String hospital_area_id;
    public String p_hospital_id;
    public String hospital_id;
    public String area_name;
    public String patient_card;//就诊卡号
    public String order_amount;//总金额
    public String patient_name;
    public String patient_id;
    public String data_src;
    public String biz_id;
    public String department_name;
    public String hospital_name;
    public String customer_id;
    public String payTime;//支付时间
    public String real_name;
    public String fee_type;//付费类型
    public String fee_date;//付费日期

    public String pharmacyName;
    public String status;
    public String endorse_no;//签名串
    public String pay_type;
    public String order_status;
    public String update_time;
    /**
     * Boxed, so null is possible besides true and false.
     */
    public Boolean has_detail;
    public String create_time;
    public String detail_status;
    public String his_status;
    public String his_message;
    public String his_id;
    public String id_card;
    public String sign;

    /**
     * 得到拼接了区域名称的医院名字
     */
    public String getFullHospitalName(){
        // Adds a dash and area_name only when area_name is non-empty. Example: "Central" with area
        // "North" gives "Central-North"; with a null or empty area it gives just "Central". Unlike
        // HospitalInfoBean, this reads a plain string and not an area object.
        return TextUtils.isEmpty(area_name)?hospital_name:hospital_name+"-"+area_name;
    }
}
