/*
 * Both helpers clear a Calendar and set it to the 1st of the given month, so the current time of
 * day plays no part.
 */
package com.torrivio.jining.view.widget.datepicker;

import java.util.Calendar;

/**
 * 月历日期计算，月份为0~11
 */
public class DateUtils {

    /**
     * 某月的天数
     */
    public static int getMonthDays(int year, int month) {
        Calendar c = Calendar.getInstance();
        c.clear();
        c.set(year, month, 1);
        return c.getActualMaximum(Calendar.DAY_OF_MONTH);
    }

    /**
     * 某月1号是星期几：0为周日，1~6为周一到周六
     */
    public static int getFirstDayWeek(int year, int month) {
        Calendar c = Calendar.getInstance();
        c.clear();
        c.set(year, month, 1);
        // DAY_OF_WEEK runs from 1 (Sunday) to 7 (Saturday); subtracting 1 gives 0 to 6.
        return c.get(Calendar.DAY_OF_WEEK) - 1;
    }
}
