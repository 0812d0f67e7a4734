/*
 * Serializable link between a hospital and a patient card and id; no behaviour.
 */
package com.torrivio.jining.databean;

import java.io.Serializable;

public class PatientCardInfoBean implements Serializable {

    public String hospital_id;

    public String hospital_name;

    public String hospital_logo;

    public String patient_card;

    public String patient_id;
}
