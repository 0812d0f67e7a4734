/*
 * Serializable, logic-free record of String fields covering clinic number, patient, department and
 * doctor details; totle_amt is text, so parse it before arithmetic.
 */
package com.torrivio.jining.databean;

import java.io.Serializable;

/**
 * 未缴费单列表
 */
public class OutpatientClinicNoBean implements Serializable {
    public String totle_amt;
    public String clinic_no;
    public String patient_card;
    public String patient_id;
    public String real_name;
    public String registration_time;
    public String department_code;
    public String department_name;
    public String id_card;
    public String gender;
    public String doctor_code;
    public String doctor_name;
}
