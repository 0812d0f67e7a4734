/*
 * Plain holder for one bookable clinic time slot, with every value, counts included, kept as a
 * string.
 */
package com.torrivio.jining.databean;

public class VisitTimeBean{
    public String	clinic_date;
    public String	clinic_time;	//就诊时间
    public String	hava_no;	//剩余号源数
    public String	source_no;	//已预约数
    public String	source_order;	//医生出诊表id
    public String	source_type;	//预约类型
    public String	department_code;
    public String	department_name;
    public String	doctor_code;
    public String	visit_time;
}
