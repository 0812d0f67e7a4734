/*
 * Serializable pair of a clinic date and a has_num flag that lazily derives a weekday string from
 * the date through TimeUtils and caches it.
 */
package com.torrivio.jining.databean;

import android.text.TextUtils;

import appframe.utils.TimeUtils;

import java.io.Serializable;

public class DepartmentScheduleSourceBean implements Serializable{
    public String clinic_date;
    public String has_num;
    public DepartmentScheduleSourceBean(String clinic_date, String has_num) {
        this.clinic_date = clinic_date;
        this.has_num = has_num;
    }

    private String clinicWeekDay;
    public String getClinicWeekDay() {
        // Recomputes whenever the cache is null or empty, so an empty result is looked up again on
        // the next call.
        if(TextUtils.isEmpty(clinicWeekDay)){
            clinicWeekDay = TimeUtils.getWeekDay(clinic_date);
        }
        return clinicWeekDay;
    }
}
