package com.torrivio.jining.databean;

/**
 * One result line of a report. Every value is kept as a raw string, and nothing is parsed here.
 */
public class TestReportItemBean {
    public String inspect_content;//检验项目
    public String inspect_result;//检验结果
    public String reference;//正常参考范围
    public String sample;//备注说明
    public String resultLev;//阴阳性检验结果
}
