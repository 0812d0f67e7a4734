/*
 * Serializable message record whose getFormatTime turns create_date from a full timestamp into a
 * shorter month-day, hour-minute string.
 */
package com.torrivio.jining.databean;

import android.text.TextUtils;

import java.io.Serializable;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

public class MessageItemBean implements Serializable {
    public String mess_title;

    public String mess_status;//0未读1已读

    public String mess_type;//0预约 1取药 2门急诊 3分院区 4住院预交金 N个人中心消息 T系统消息

    public String customer_id;  //非预约挂号消息传

    public String mess_patient;

    public String create_date;

    public String mess_id;

    public String mess_content;

    public String mess_phone;

    public String biz_id;   //预约挂号等消息传

    public String systemTotal;//挂号预约类消息总条数

    public String totle_count;

    /**
     * Parses with yyyy-MM-dd HH:mm:ss and reformats as MM-dd HH:mm, dropping the year and seconds.
     * It returns "" for empty input, and also when parsing fails, after printing the stack trace.
     */
    public String getFormatTime(){
        if(TextUtils.isEmpty(create_date)) return "";

        String ret = "";
        // A new formatter on each call avoids sharing a SimpleDateFormat, which is not
        // thread-safe. parse ignores any text after the seconds.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        try {
            Date data = sdf.parse(create_date);
            SimpleDateFormat sdf2 = new SimpleDateFormat("MM-dd HH:mm");
            ret = sdf2.format(data);

        } catch (ParseException e) {
            e.printStackTrace();
        }
        return ret;
    }
}
