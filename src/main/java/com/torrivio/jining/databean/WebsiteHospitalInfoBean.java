/*
 * Plain holder for one hospital's profile: address, coordinates, contacts and descriptive text,
 * all strings apart from two boxed flags that may be null.
 */
package com.torrivio.jining.databean;

public class WebsiteHospitalInfoBean {

    public String hospital_id;
    public String hospital_name;
    public String create_date;
    public String update_date;
    public String province;
    public String city;
    public String hospital_addr;
    public String hospital_traffic;//交通路线
    public String hospital_addr2;
    /**
     * Longitude and latitude are strings and must be parsed before any numeric use.
     */
    public String longitude;
    public String latitude;
    public String tel;
    public String fax;
    public String website;
    public String hospital_logo;
    public String hospital_summary;
    public String characteristic;//特点
    public String hospital_level;
    public String number_addr;
    public Boolean is_submch;
    public Boolean is_med_platform;
}
