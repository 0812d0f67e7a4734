/*
 * Serializable address record with name, phone and region fields; is_default is a primitive
 * boolean, so it is false unless set.
 */
package com.torrivio.jining.databean;

import java.io.Serializable;

public class PharmacyMyAddress implements Serializable {
    public String id;
    public String addr;
    public String name;
    public String phone;
    public String province;
    public String city;
    public String district;
    public String street;
    public boolean is_default; //true默认状态
}
