package com.torrivio.jining.databean;

/**
 * All four values are strings, so amount and expenses need parsing before arithmetic.
 */
public class DrugInfoBean {
    public String drugName;//药品名称
    public String drugSpec;//规格
    public String drugAmount;//数量
    public String drugExpenses;//费用
}
