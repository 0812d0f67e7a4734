/*
 * Serializable holder of three String amounts and a serial number; the amounts need parsing before
 * arithmetic.
 */
package com.torrivio.jining.databean;

import java.io.Serializable;

public class HospitalizationPayBean implements Serializable{
    public String totle_amt;//总费用
    public String used_amt;//已经产生费用
    public String serial_number;//流水号
    public String remain_amt;//余额
}
