package com.torrivio.jining.databean;

import java.util.List;

/**
 * The meaning of the result, date and name fields depends on the report type, which this bean does
 * not hold.
 */
public class ReportDetailBean {
    public String report_name;//报告名称
    public String report_result;//检查结果 或者 病理结果（注意区分type）
    public String inspect_date;//检查日期 或者 送检时间
    public String report_date;//报告时间
    public String inspect_name;//检查项目名称 或者 检查标题（注意区分type）
    public String real_name;
    public String age;
    public String gender;
    public String report_message;//报告留言

    public List<TestReportItemBean> itemList;

}
