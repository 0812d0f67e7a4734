/*
 * Serializable pharmacy order list row with String status codes and amounts.
 */
package com.torrivio.jining.databean;

import java.io.Serializable;

public class PharmacyDrugListBean implements Serializable {
    public String take_over_status;//0/1 待取药/已取药

    public String pharmacy_id;

    public String pharmacy_name;

    public String trade_no; //去取药的时候使用

    public String pharmacy_order_id;

    public String total_expense;

    public String discount_expense;

    public String id;
    public String create_time;
    public String delivery_status;

    /**
     * Primitive, so it defaults to false when not set and can never be null.
     */
    public boolean is_first_refund;//true时显示 首次退款的dialog，提示再次退款不需确认

}
