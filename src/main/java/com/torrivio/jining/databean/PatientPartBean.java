/*
 * A part's id and name, with its list of PatientPartSymptomBean entries.
 */
package com.torrivio.jining.databean;

import java.util.List;

public class PatientPartBean {
    public String part_id;//部位ID
    public String part_name;//部位名称
    public List<PatientPartSymptomBean> symptomList;//症状集合
}
