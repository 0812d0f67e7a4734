/*
 * Serializable payment item that carries its fee detail rows, with getFeeDate picking the first
 * non-empty timestamp.
 */
package com.torrivio.jining.databean;

import android.text.TextUtils;

import java.io.Serializable;
import java.util.List;

public class OutpatientPayItemBean implements Serializable {

    public String create_time;//创建时间
    public String id;//候诊时：orderId：就诊卡号_处方单号 ; 历史缴费：id
    public String trade_no;//订单号
    public String fee_date;//付费日期
    public String update_time;//更新时间
    public String real_name;//姓名
    public String fee_type;//付费类型
    public String order_amount;//总金额
    public String his_id;//终端交易流水号
    /**
     * Boxed Boolean, so it may be null as well as true or false.
     */
    public Boolean has_detail;//是否缴费，若未缴费则走候诊缴费  列表，若已缴费则走历史缴费列表
    public String detail_status;

    public String recipe_key;
    public String patient_card;
    public String visit_id;
    public List<OutpatientPayRecordDetailItemBean> feeDetail;

    /**
     * Falls back in the order fee_date, update_time, create_time. Example: with fee_date empty and
     * update_time set, it returns update_time. create_time is returned without checks, so the
     * result can still be null or empty.
     */
    public String getFeeDate() {
        if (!TextUtils.isEmpty(fee_date)) return fee_date;
        if (!TextUtils.isEmpty(update_time)) return update_time;
        return create_time;
    }
}
