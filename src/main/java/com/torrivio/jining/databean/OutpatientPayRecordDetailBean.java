package com.torrivio.jining.databean;

import java.io.Serializable;
import java.util.List;

/**
 * Detail of one payment. type and status hold the coded strings listed beside them.
 */
public class OutpatientPayRecordDetailBean implements Serializable {
    public List<OutpatientPayRecordDetailItemBean> list;
    public String window;//缴费窗口
    public String address;//缴费窗口地址
    public String type;// A处方 B划价 C收据

    public String status;//是否交费 1000已交费 1001已退费

    public String serialNo;//交易流水号
    public String hos_cardno;
}
