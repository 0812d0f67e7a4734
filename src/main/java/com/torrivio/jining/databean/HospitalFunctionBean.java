/*
 * One function entry for a hospital; function_status is boxed, and
 * HospitalInfoBean.isFunctionExist treats null like false.
 */
package com.torrivio.jining.databean;

import java.io.Serializable;

public class HospitalFunctionBean implements Serializable {
    public String hospital_id;
    public String function_code;
    public Boolean function_status;
    public String function_name;


}
