/*
 * Serializable holder for a user's profile strings, with a copy method that leaves out the avatar.
 */
package com.torrivio.jining.databean;

import java.io.Serializable;

public class UserInfoBean implements Serializable{
    public String user_nick;
    public String gmt_birth;
    public String user_name;
    public String sex;
    public String phone;
    public String head_pic;
    public String addr;

    /**
     * Builds a new bean with every field copied except head_pic, which stays null; the strings are
     * shared references, which is harmless because String is immutable.
     */
    public UserInfoBean copyWithoutHeadPic(){
        UserInfoBean newBean = new UserInfoBean();

        newBean.user_name = this.user_name;
        newBean.user_nick = this.user_nick;
        newBean.sex = this.sex;
        newBean.gmt_birth = this.gmt_birth;
        newBean.phone = this.phone;
        newBean.addr = this.addr;
        return newBean;
    }

}
