/*
 * Holds payment request parameters plus a body, trade number and sign type. toString renders a
 * labelled multi-line dump of some of them.
 */
package com.torrivio.jining.databean;

public class OrderChannelInfoBean {
    public String appid;
    public String partnerid;
    public String prepayid;
    public String packageid;
    public String noncestr;
    public String timestamp;
    public String sign;

    public String body;
    public String trade_no;//订单号
    public String signType;

    @Override
    public String toString() {
        // Prints only appid, partnerid, prepayid, noncestr, timestamp and sign. packageid, body,
        // trade_no and signType are left out, and null fields print as "null".
        return "微信支付请求参数---------" +
                "\nappid:" + appid +
                "\npartnerid:" + partnerid +
                "\nprepayid:" + prepayid +
                "\nnoncestr:" + noncestr +
                "\ntimestamp:" + timestamp +
                "\nsign:" + sign +
                "\n-------------";
    }
}
