/*
 * Serializable holder of ids, a trade number and an order amount, all kept as Strings.
 */
package com.torrivio.jining.databean;

import java.io.Serializable;

public class PharmacyCreateOrderBean implements Serializable {
    public String id;
    public String trade_no;
    public String pharmacy_id;
    public String user_id;
    public String order_amount;//订单金额
}
