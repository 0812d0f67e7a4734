/*
 * Logic-free fee detail row of String fields, price and amount included; not Serializable.
 */
package com.torrivio.jining.databean;

public class OutpatientPayItemFeeDetailBean {
    public String item_spec;
    public String item_name;
    public String units;// 单位
    public String exec_dept_name;
    public String create_date;
    public String price;
    public String his_id;//流水号
    public String charges;//收费类别
    public String amount;
}
