package appframe.network.request;

/**
 * All amounts travel as strings, so the caller decides how values are formatted.
 */
public class PharmacyParams {
    public String amount;    // 处方总金额(单位:元)
    public String order_amount;    // 共支付金额
    public String order_id;    // 诊间订单号
    public String pay_type;    // 支付宝平台: ALPAY , 农行：ABC_e_COMMERICE ）
    public String pharmacy_id;    // 药房id
    public String id;    // HID
    public String pharmacy_order_id;    // 商城订单号
    public String trade_no; // 商城返回订单号
}
