/*
 * Serializable patient profile with contact, identity and address fields; every field is a String
 * except is_default.
 */
package com.torrivio.jining.databean;

import java.io.Serializable;

public class PatientInfoBean implements Serializable {
    public String patient_id;//uuid
    public String patient_card;// 就诊卡号
    public String phone;// 手机号
    public String real_name;// 姓名
    public String photo;// 图片地址
    public String gender;// 性别：M 男 F 女
    public String id_card;// 身份证号码
    public String email;// 邮箱
    public String city;
    public String province;
    public String district;
    public String street;
    public String addr;
    public String serial_number;
    public String create_date;// 创建时间
    public String hospital_id;
    public String birthday;
    /**
     * Primitive, so it is false unless set and can never be null.
     */
    public boolean is_default;//是否默认患者
    public String update_date;
    public String relationship;
    public String bind_channel;
}
