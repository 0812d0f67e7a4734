package com.torrivio.jining.Utils;

import appframe.app.MyConstants;

import com.torrivio.jining.databean.DepartmentDoctorScheduleInfoBean;
import com.torrivio.jining.databean.DepartmentScheduleInfoBean;
import com.torrivio.jining.databean.DepartmentScheduleSourceBean;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * 排班数据处理
 */
public class ScheduleUtils {

    private static final String PATTERN = "yyyy-MM-dd";

    /**
     * 把科室及其医生的号源列表补齐为[startDate, endDate]内每天一条，按日期排列；
     * 接口没返回的日期补为无号（SCHEDULE_NO_NUM），范围外的日期去掉。日期无法解析时不做处理。
     */
    public static void ensureScheduleListData(String startDate, String endDate, DepartmentScheduleInfoBean bean) {
        if (bean == null) {
            return;
        }
        List<String> days = getDays(startDate, endDate);
        if (days == null) {
            return;
        }
        bean.scheduleSourceList = fillDays(days, bean.scheduleSourceList);
        if (bean.doctorList != null) {
            for (DepartmentDoctorScheduleInfoBean doctor : bean.doctorList) {
                if (doctor != null) {
                    doctor.scheduleSourceList = fillDays(days, doctor.scheduleSourceList);
                }
            }
        }
    }

    private static List<DepartmentScheduleSourceBean> fillDays(List<String> days, List<DepartmentScheduleSourceBean> sources) {
        Map<String, DepartmentScheduleSourceBean> byDay = new HashMap<>();
        if (sources != null) {
            for (DepartmentScheduleSourceBean source : sources) {
                String day = source == null ? null : normalize(source.clinic_date);
                if (day != null && !byDay.containsKey(day)) {
                    source.clinic_date = day;
                    byDay.put(day, source);
                }
            }
        }
        List<DepartmentScheduleSourceBean> result = new ArrayList<>(days.size());
        for (String day : days) {
            DepartmentScheduleSourceBean source = byDay.get(day);
            result.add(source != null ? source : new DepartmentScheduleSourceBean(day, MyConstants.SCHEDULE_NO_NUM));
        }
        return result;
    }

    /**
     * startDate到endDate（含）的每一天；无法解析或结束早于开始时返回null
     */
    private static List<String> getDays(String startDate, String endDate) {
        if (startDate == null || endDate == null) {
            return null;
        }
        SimpleDateFormat format = new SimpleDateFormat(PATTERN, Locale.CHINA);
        try {
            Calendar c = Calendar.getInstance();
            c.setTime(format.parse(startDate));
            Calendar end = Calendar.getInstance();
            end.setTime(format.parse(endDate));
            if (c.after(end)) {
                return null;
            }
            List<String> days = new ArrayList<>();
            while (!c.after(end)) {
                days.add(format.format(c.getTime()));
                c.add(Calendar.DAY_OF_MONTH, 1);
            }
            return days;
        } catch (ParseException e) {
            return null;
        }
    }

    /**
     * 把接口返回的日期（可能带时间）统一为yyyy-MM-dd
     */
    private static String normalize(String date) {
        if (date == null) {
            return null;
        }
        SimpleDateFormat format = new SimpleDateFormat(PATTERN, Locale.CHINA);
        try {
            return format.format(format.parse(date.trim()));
        } catch (ParseException e) {
            return null;
        }
    }
}
