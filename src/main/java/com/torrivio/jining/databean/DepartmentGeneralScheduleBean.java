/*
 * Serializable grouping of DepartmentCommonScheduleDetailBean entries under one schedule name; no
 * logic.
 */
package com.torrivio.jining.databean;

import java.io.Serializable;
import java.util.List;

public class DepartmentGeneralScheduleBean implements Serializable {

    public String schedule_name;
    public List<DepartmentCommonScheduleDetailBean> scheduleList;
}
