/*
 * Serializable holder of five public String fields with no logic.
 */
package com.torrivio.jining.databean;

import java.io.Serializable;

public class CCBorderBean implements Serializable {
	/**
	 * Fixed serialization version; changing it makes previously serialized instances fail to
	 * deserialize.
	 */
	public static final long serialVersionUID = 1L;
	/**
	 * 商户号*/
	public String merchantId;
	/**
	 * 分期期次*/
	public String installNum;
	/**
	 * 分期标识*/
	public String posId;
	/**
	 * 银行机构号*/
	public String bankId;
	/**
	 * 发布号*/
	public String pubNo;
}
