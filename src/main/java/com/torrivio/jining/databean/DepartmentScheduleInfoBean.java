/*
 * Serializable holder of department details with per-date sources, a doctor list and general
 * schedules. hasNum reports whether any entry in scheduleSourceList has has_num equal to "1".
 */
package com.torrivio.jining.databean;

import java.io.Serializable;
import java.util.List;

/**
 * 预约排班model
 */

public class DepartmentScheduleInfoBean implements Serializable {
    public String department_id;
    public String department_name;
    public String department_address;
    public String department_feature;
    public String department_summary;
    public String department_logo;
    public boolean hasScheduleFlag;

    public boolean shouldEllipsisSpecialty = true;


    public List<DepartmentScheduleSourceBean> scheduleSourceList;

    public List<DepartmentDoctorScheduleInfoBean> doctorList;

    public List<DepartmentGeneralScheduleBean> generalScheduleList;

    /**
     * Primitive boolean, so it defaults to false and cannot be null, unlike the boxed field in
     * DepartmentDoctorScheduleInfoBean.
     */
    public boolean isQryVisitTime;


    /**
     * Scans in list order and stops at the first match; a null or empty list returns false, and
     * calling equals on the literal keeps a null has_num from throwing.
     */
    public boolean hasNum(){
        if(scheduleSourceList==null||scheduleSourceList.size()==0) return false;
        boolean ret = false;
        int count = scheduleSourceList.size();
        for(int i =0;i<count;i++){
            if("1".equals(scheduleSourceList.get(i).has_num)){
                ret = true;
                break;
            }
        }
        return ret;
    }

}
