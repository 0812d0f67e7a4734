/*
 * Plain holder of public fields plus a list of AppraiseItemBean entries, with no methods or
 * checks. noCard is a boxed Boolean, so it can be null as well as true or false.
 */
package com.torrivio.jining.databean;

import java.util.List;

public class AppraiseDataBean {
    public String realName;
    public String idcard;
    public Boolean noCard;
    public String patientCard;
    public List<AppraiseItemBean> templateList;
}
