/*
 * Serializable fee row used as the element type of OutpatientPayItemBean.feeDetail. All values,
 * price and amount included, are Strings, and the class has no behaviour.
 */
package com.torrivio.jining.databean;

import java.io.Serializable;

public class OutpatientPayRecordDetailItemBean implements Serializable{
    /*
    * ypfl药品分类 item_spec规格 item_name项目名称 charges费用类别 price项目单价 units单位 amount项目数量
    * */
    public String ypfl;
    public String item_spec;
    public String item_name;
    public String exec_dept_name;
    public String create_date;
    public String price;
    public String his_id;
    public String charges;
    public String amount;
    public String units;

}
