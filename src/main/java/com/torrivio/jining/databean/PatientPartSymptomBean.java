/*
 * Serializable symptom id and name pair with no behaviour.
 */
package com.torrivio.jining.databean;

import java.io.Serializable;

public class PatientPartSymptomBean implements Serializable{
    public String symptom_id;//症状ID
    public String symptom_name;//症状名称
}
