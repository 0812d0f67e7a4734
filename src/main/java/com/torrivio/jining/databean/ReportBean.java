/*
 * Serializable, logic-free report record. Type, scope, status and gender are short String codes
 * rather than enums, so compare them as text.
 */
package com.torrivio.jining.databean;

import java.io.Serializable;

public class ReportBean implements Serializable{
    public String report_id;
    public String report_name;
    public String gender;//病人性别:M/男;F/女
    public String age;
    public String real_name;
    public String report_type;//1门急诊 2住院病历
    public String report_scope;//M病理;C心电图
    public String status;//Y过期 N未过期
    public String report_date;//检查时间
}
