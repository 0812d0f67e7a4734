/*
 * Lists outpatient fee items with a check box per row for choosing which to pay. Selection lives
 * in checkMap, keyed by row position, so recycled rows read their checked state back in
 * createView. switchCheck toggles an entry and redraws. setShowSelect switches between picking
 * mode and an all-selected mode without boxes, and getIsCheckMap hands the map to the caller. Taps
 * on a row's amount go to the OnFeeDetailListener.
 */
package com.torrivio.jining.view.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.torrivio.jining.R;
import com.torrivio.jining.base.MyBaseAdapter;
import com.torrivio.jining.databean.OutpatientPayItemBean;

import java.text.DecimalFormat;
import java.util.HashMap;
import java.util.List;

public class PhonePayAdapter extends MyBaseAdapter<OutpatientPayItemBean> {
    private Context context;
    /**
     * Keys are list positions starting at 0; createView unboxes the value, so every shown position
     * needs an entry, which the constructor and setShowSelect seed.
     */
    private HashMap<Integer, Boolean> checkMap = new HashMap<>();

    static class ViewHolder {
        @BindView(R.id.cb_pay_record_type)
        CheckBox mPayRecordType;
        @BindView(R.id.tv_pay_money)
        TextView mPayMoney;
        @BindView(R.id.tv_create_date)
        TextView mOrderGenerateDate;
        /**
         * Captured once from the check box as first laid out, in left, top, right, bottom order,
         * so they can be put back after selection mode hid them.
         */
        Drawable[] mBoxDrawables;

        public ViewHolder(View view) {
            ButterKnife.bind(this, view);
            mBoxDrawables = mPayRecordType.getCompoundDrawables();
        }
    }

    public PhonePayAdapter(Context context, List<OutpatientPayItemBean> list) {
        super(list);
        this.context = context;
        for (int i = 0, n = list.size(); i < n; i++) {
            checkMap.put(i, false);
        }
    }

    boolean showSelect = true;

    /**
     * With showSelect false every position below totalSize is marked checked; with true only
     * missing positions are added as unchecked and earlier choices stay. No redraw is requested
     * here.
     */
    public void setShowSelect(boolean showSelect, int totalSize) {
        this.showSelect = showSelect;
        if (!showSelect) {
            for (int i = 0; i < totalSize; i++) {
                checkMap.put(i, true);
            }
        } else {
            for (int i = 0; i < totalSize; i++) {
                if (!checkMap.containsKey(i)) {
                    checkMap.put(i, false);
                }
            }
        }
    }

    /**
     * A position not yet in the map becomes checked, as if it had been false.
     */
    public void switchCheck(int position) {
        if (checkMap.containsKey(position)) {
            checkMap.put(position, !checkMap.get(position));
        } else {
            checkMap.put(position, true);
        }
        PhonePayAdapter.this.notifyDataSetChanged();
    }

    @Override
    public View createView(final int position, View convertView, ViewGroup parent) {
        final PhonePayAdapter.ViewHolder holder;
        if (convertView == null) {
            convertView = View.inflate(context, R.layout.pay_record_item, null);
            holder = new PhonePayAdapter.ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (PhonePayAdapter.ViewHolder) convertView.getTag();
        }
        RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) holder.mOrderGenerateDate.getLayoutParams();
        // Rows form one card: with three items, position 0 gets the top piece, 1 the middle and 2
        // the bottom; a single item uses its own one-piece background.
        if (position == 0) {
            if (getCount() == 1) {
                convertView.setBackgroundResource(R.drawable.card_bg_down_only_1);
            } else {
                convertView.setBackgroundResource(R.drawable.card_bg_down_0);
            }
            // Margins are set in every branch because lp belongs to a recycled row; only the last
            // row gets the extra bottom margin.
            lp.setMargins(0, (int) context.getResources().getDimension(R.dimen.px29_margin), 0, 0);
        }
        else if (position < getCount() -1) {
            convertView.setBackgroundResource(R.drawable.card_bg_down_mid);
            lp.setMargins(0, (int) context.getResources().getDimension(R.dimen.px29_margin), 0, 0);
        } else {
            convertView.setBackgroundResource(R.drawable.card_bg_down_bottom);
            lp.setMargins(0, (int) context.getResources().getDimension(R.dimen.px29_margin), 0, (int) context.getResources().getDimension(R.dimen.px10_margin));
        }

        final OutpatientPayItemBean item = getItem(position);
        holder.mPayRecordType.setText(item.fee_type);
        holder.mPayMoney.setText(context.getString(R.string.pp_money_fee, new DecimalFormat("0.00").format(Double.parseDouble(item.order_amount))));
        holder.mOrderGenerateDate.setText(item.getFeeDate());


        holder.mPayRecordType.setChecked(checkMap.get(position));
        // Outside selection mode the box drawables are removed, leaving just the fee type text.
        if (!showSelect) {
            holder.mPayRecordType.setCompoundDrawables(null, null, null, null);
        } else {
            holder.mPayRecordType.setCompoundDrawables(holder.mBoxDrawables[0], holder.mBoxDrawables[1], holder.mBoxDrawables[2], holder.mBoxDrawables[3]);
        }

        // Only an explicit false for has_detail drops the arrow; null is treated as having detail.
        if (item.has_detail != null && !item.has_detail) {
            holder.mPayMoney.setClickable(false);
            holder.mPayMoney.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.shape_rec_trans_21, 0);
        } else {
            holder.mPayMoney.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.icon_arrow, 0);
            holder.mPayMoney.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // feeDetailListener must be set before such a tap.
                    feeDetailListener.onFeeDetailListener(position);
                }
            });
        }

        return convertView;
    }

    private OnFeeDetailListener feeDetailListener;

    public void setOnFeeDetailListener(OnFeeDetailListener onFeeDetailListener) {
        this.feeDetailListener = onFeeDetailListener;
    }

    public interface OnFeeDetailListener {
        void onFeeDetailListener(int position);
    }

    /**
     * Returns the adapter's own map, so the caller sees and alters the live selection.
     */
    public HashMap<Integer, Boolean> getIsCheckMap() {
        return checkMap;
    }
}
