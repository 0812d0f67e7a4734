/*
 * Fills payment record rows, one per OrderInfoBean, in a recycled list. createView reuses the
 * row's holder through the view tag and fills type, amount, date and hospital. It then decides
 * from data_src, has_detail and order_status which markers and whether the detail button appear. A
 * tap on the detail button passes the row position to the listener registered through setClick.
 */
package com.torrivio.jining.view.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.torrivio.jining.R;
import com.torrivio.jining.base.MyBaseAdapter;
import com.torrivio.jining.databean.OrderInfoBean;

import java.text.DecimalFormat;
import java.util.List;

/**
 * 缴费记录adapter
 */

public class PayRecordAdapter extends MyBaseAdapter<OrderInfoBean> {

    static class ViewHolder {
        @BindView(R.id.tv_pay_record_type)
        TextView mPayRecordType;
        @BindView(R.id.tv_pay_money)
        TextView mPayMoney;
        @BindView(R.id.tv_create_date)
        TextView mPatientPayDate;
        @BindView(R.id.tv_hospital_name)
        TextView mPayHospital;
        @BindView(R.id.pay_error)
        View mPayErrorView;// 缴费失败标志位
        @BindView(R.id.card_recharge_hint)
        View mCardRechargeHint;
        @BindView(R.id.btn_detail)
        TextView btnDetail;
        public ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    private Context context;
    /**
     * Must be set with setClick before a row with a visible detail button is tapped, since the
     * click handler calls it directly.
     */
    private PayRecordAdapter.click clickListener;

    public interface click {
        void onClicked(int position);
    }

    public void setClick(PayRecordAdapter.click clickListener) {
        this.clickListener = clickListener;
    }

    public PayRecordAdapter(Context context, List<OrderInfoBean> list) {
        super(list);
        this.context = context;
    }


    @Override
    public View createView(final int position, View convertView, ViewGroup parent) {
        final PayRecordAdapter.ViewHolder holder;
        // A null convertView means a fresh row: inflate it and keep its holder in the tag so later
        // recycled passes skip the view lookups.
        if (convertView == null) {
            convertView = View.inflate(context, R.layout.pay_record_history_item, null);
            holder = new PayRecordAdapter.ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (PayRecordAdapter.ViewHolder) convertView.getTag();
        }


        final OrderInfoBean item = getItem(position);
        holder.mPayRecordType.setText(item.fee_type);
        // order_amount is a numeric string; the "0.00" pattern pads to two decimals, so "12.5"
        // shows as 12.50, and a non-numeric value makes parseDouble throw NumberFormatException.
        holder.mPayMoney.setText(context.getString(R.string.mph_money_fee, new DecimalFormat("0.00").format(Double.parseDouble(item.order_amount))));
        holder.mPatientPayDate.setText(item.create_time);
        holder.mPayHospital.setText(item.hospital_name);
        // Both branches set visibility because the recycled row still carries the previous item's
        // state.
        if ("eCardPay".equals(item.data_src)) {
            holder.mCardRechargeHint.setVisibility(View.VISIBLE);
        } else {
            holder.mCardRechargeHint.setVisibility(View.GONE);
        }

        if ("prepaySrc".equals(item.data_src) || "eCardPay".equals(item.data_src)) {
            //预缴费、就诊卡充值无缴费明细
            holder.btnDetail.setVisibility(View.GONE);
        } else {
            // has_detail is a nullable Boolean: only an explicit false hides the button, and null
            // counts as having detail.
            if (item.has_detail != null && !item.has_detail) {
                holder.btnDetail.setVisibility(View.GONE);
                holder.btnDetail.setClickable(false);
            } else {
                holder.btnDetail.setVisibility(View.VISIBLE);
                // setOnClickListener also makes the view clickable again, undoing a
                // setClickable(false) left on a recycled row; the captured position is the one
                // this row was last bound to.
                holder.btnDetail.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        clickListener.onClicked(position);
                    }
                });
            }
        }


        //用订单状态判断支付失败还是支付成功
        if (!TextUtils.isEmpty(item.order_status) && item.order_status.equals("7")) {
            // A null or empty status counts as success; only the exact string "7" shows the
            // failure mark.
            holder.mPayErrorView.setVisibility(View.VISIBLE);
        } else {
            holder.mPayErrorView.setVisibility(View.GONE);
        }
        return convertView;
    }
}
