/*
 * Serializable area record; HospitalInfoBean reads its area_name and hospital_area_id to build
 * names and ids.
 */
package com.torrivio.jining.databean;

import java.io.Serializable;

public class HospitalAreaInfoBean implements Serializable {
    public String hospital_id;
    public String area_name;
    public String status;
    public String hospital_area_id;

}
