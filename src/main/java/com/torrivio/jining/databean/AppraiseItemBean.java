/*
 * Five public String fields with no methods, each starting as null.
 */
package com.torrivio.jining.databean;

public class AppraiseItemBean {
    public String item_type;
    public String item_name;
    public String appraise_name;
    public String item_id;
    public String appraise_id;
}
