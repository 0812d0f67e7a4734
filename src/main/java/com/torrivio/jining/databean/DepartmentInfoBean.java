/*
 * Minimal department name and id pair, the element type of DepartmentCategory's list.
 */
package com.torrivio.jining.databean;

public class DepartmentInfoBean {
    public String department_name;
    public String department_id;
}
