/*
 * Logic-free order detail with pharmacy contact, delivery and expense fields plus a list of
 * PharmacyDetailDrugBean rows. The status fields are String codes, so compare them as text.
 */
package com.torrivio.jining.databean;

import java.util.List;

public class PharmacyDetailBean {
    public String delivery_status;//0：未配送 1：已配送
    public String pharmacy_order_id;
    public String create_time;
    public String name;
    public String addr;//药房地址
    public String phone;//药房电话
    public String distributiond_type;
    public String distributiond_addr;
    public String phamacy_order_status;//0: 待支付 1：待取药 2：已取药 3：已关闭
    public String discount_expense;
    public String total_expense;
    public List<PharmacyDetailDrugBean> list;
    public String distributiond_fee;//配送费用

}
