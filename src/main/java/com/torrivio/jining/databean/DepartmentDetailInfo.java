/*
 * Plain holder of descriptive department fields as public Strings; it has no behaviour and does
 * not implement Serializable.
 */
package com.torrivio.jining.databean;

public class DepartmentDetailInfo {
    public String department_name;
    public String department_code;
    public String department_id;
    public String hospital_id;
    public String department_logo;
    public String department_summary;
    public String department_feature;
    public String department_address;

}
