/*
 * Serializable, logic-free element type of the schedule lists in DepartmentGeneralScheduleBean and
 * DepartmentDoctorScheduleInfoBean. Fee and money values are Strings, so they need parsing first.
 */
package com.torrivio.jining.databean;

import java.io.Serializable;

public class DepartmentCommonScheduleDetailBean implements Serializable{

    public String schedule_id;
    public String clinic_time;
    public String clinic_time_quantum;
    public String clinic_distribution_no;
    public String doctor_id;
    public String have_number;
    public String registe_fee;
    public String clinic_fee;
    public String money;
    public String resource_id;
}
