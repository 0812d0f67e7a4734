/*
 * Serializable holder of a doctor's details plus two schedule lists. Its one method, hasNum, scans
 * scheduleSourceList for an entry whose has_num is the string "1".
 */
package com.torrivio.jining.databean;

import java.io.Serializable;
import java.util.List;

public class DepartmentDoctorScheduleInfoBean implements Serializable {
    public String department_id;
    public String department_address;
    public String doctor_name;
    public String doctor_code;
    public String doctor_id;
    public String doctor_summary;
    public String doctor_specialty;
    public String cli_job_title;
    public String department_name;
    public String photo;
    public boolean hasScheduleFlag;

    public List<DepartmentScheduleSourceBean> scheduleSourceList;

    /**
     * Boxed Boolean, so it can be null; DepartmentScheduleInfoBean uses a primitive for the same
     * name.
     */
    public Boolean isQryVisitTime;

    public boolean shouldEllipsisSpecialty = true;

    public List<DepartmentCommonScheduleDetailBean> specialScheduleList;

    /**
     * Stops at the first source whose has_num equals "1"; a null or empty list, or values such as
     * "0" or null, give false. Example: has_num values ["0", "1"] return true at index 1.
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
