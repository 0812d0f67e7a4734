/*
 * Payment parameters plus a body and trade number; like OrderChannelInfoBean, but without
 * packageid, signType or toString.
 */
package com.torrivio.jining.databean;

public class PharmacyUnifiedOrderBean {
    public String appid;

    public String partnerid;
    public String prepayid;
    public String noncestr;
    public String timestamp;
    public String sign;

    public String body;
    public String trade_no;
}
