/*
 * Holds payment request values as public string fields. Amounts are kept as text, so their number
 * format is up to the caller.
 */
package appframe.network.request;

public class CommonPayParams {
    public String data_src;
    public String his_id;
    public String id;
    public String order_amount;
    public String trade_no;
    public String qry_type;
    public String hospital_area_id;
    public String hospital_id;
    public String pay_type;
    /**
     * Kept apart from order_amount; neither field is derived from the other.
     */
    public String totle_amt;

    /**
     * 就诊卡号或门诊号或住院号
     */
    public String patient_id;
    /**
     * 补缴
     */
    public String visit_id;
    public String biz_id;
    public String serial_number;
    public String real_name;
    public String id_card;
    public String clinic_no;
    public String fee_date;

}
