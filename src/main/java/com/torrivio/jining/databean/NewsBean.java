/*
 * Serializable, logic-free news record. Every field is a String, including the dates and the
 * status flag, so any date or status comparison happens in the code that reads it.
 */
package com.torrivio.jining.databean;

import java.io.Serializable;

public class NewsBean implements Serializable{

    public String category_id;

    public String news_type;

    public String multiStatus;

    public String title;

    public String detail_url; //h5 web 地址

    public String update_date; //date

    public String content;

    public String news_id;

    public String user_id;

    public String create_date; //date

    public String user_type;

    public String source;

    public String picture;

    public String status;//Y表示过期,N表示可以浏览

    public String fileExtName;

    public String pArray;

    public String author;

    public String readstatus;

    public String his_id;

    public String hospital_id;
}
