/*
 * Serializable holder of per-hospital counts and amounts. Every number is kept as a String, so
 * callers must parse values before doing arithmetic or comparisons.
 */
package com.torrivio.jining.databean;

import java.io.Serializable;

public class DataSaticsBean implements Serializable{
    public String hospital_id;
    public String hospital_name;
    public String register_count;
    public String subscription_count;
    public String outpatient_count;
    public String outpatient_amount;
    public String inhospital_count;
    public String inhospital_amount;
    public String data;//交易时间
}
