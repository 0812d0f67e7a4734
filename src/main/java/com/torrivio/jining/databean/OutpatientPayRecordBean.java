/*
 * Serializable group of OutpatientPayItemBean entries under one clinic number; isSelectPay
 * defaults to false.
 */
package com.torrivio.jining.databean;

import java.io.Serializable;
import java.util.List;

public class OutpatientPayRecordBean implements Serializable {

    public List<OutpatientPayItemBean> list;//一张卡上待缴费的充值单列表
    public String clinic_no;
    public boolean isSelectPay;//记录生成后是否被选中  主要传递到处方单缴费流程页面中使用
}
