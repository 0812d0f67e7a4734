/*
 * Drug count, amount and name held as Strings; no behaviour.
 */
package com.torrivio.jining.databean;

public class PharmacyDetailDrugBean {
	//          数量
	public String drug_count;
//      费用（元）
	public String drug_amount;
//      药品名称
	public String drug_name;
}
