/*
 * Logic-free login record made of public String fields, several of them hospital ids, plus a
 * nested UserInfoBean that is null until assigned.
 */
package com.torrivio.jining.databean;

public class LoginInfoBean {
    public String id;
    public String name;
    public String role;
    public String hospital_id;
    public String p_hospital_id;
    public String role_hospital_id;
    public String password;
    public String lastlogindate;
    public String createdate;
    public String groupId;
    public String contactphone;
    public String address;
    public String email;
    public UserInfoBean userInfo;
}
