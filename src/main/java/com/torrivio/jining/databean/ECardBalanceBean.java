/*
 * Serializable holder pairing a balance string with patient and hospital identifiers; the balance
 * stays text, so parse it before arithmetic.
 */
package com.torrivio.jining.databean;

import java.io.Serializable;

public class ECardBalanceBean implements Serializable{

    public String balance;//余额
    public String real_name;//病人姓名
    public String hospital_name;
    public String hospital_logo;
    public String patient_card;//患者卡号
}
