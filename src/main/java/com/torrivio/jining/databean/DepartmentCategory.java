/*
 * Groups DepartmentInfoBean entries under one category; departmentList is null until assigned.
 */
package com.torrivio.jining.databean;

import java.util.List;

public class DepartmentCategory {
    public String category_name;
    public String category_logo;
    public String id;
    public List<DepartmentInfoBean> departmentList;
}
