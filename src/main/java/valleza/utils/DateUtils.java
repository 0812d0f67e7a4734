/*
 * Formats dates as year-month-day text and shifts today by whole days. getCurrentDate goes through
 * dateToStr, so every date string uses the single PATTERN.
 */
package valleza.utils;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * 日期工具类，日期格式统一为yyyy-MM-dd
 */
public class DateUtils {

    private static final String PATTERN = "yyyy-MM-dd";

    /**
     * 今天的日期，如2017-05-01
     */
    public static String getCurrentDate() {
        return dateToStr(new Date());
    }

    /**
     * 今天加上days天（负数为往前）
     */
    public static Date addDay(int days) {
        Calendar c = Calendar.getInstance();
        c.add(Calendar.DAY_OF_MONTH, days);
        return c.getTime();
    }

    /**
     * 日期转为yyyy-MM-dd字符串
     */
    public static String dateToStr(Date date) {
        // A new formatter is built on each call, so threads never share one SimpleDateFormat,
        // which holds mutable state.
        return new SimpleDateFormat(PATTERN, Locale.CHINA).format(date);
    }
}
