/*
 * Shows each day-expense item as a row with its fee type, its formatted amount and its count. Rows
 * are reused through a holder stored in the view tag.
 */
package com.torrivio.jining.view.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.torrivio.jining.R;
import com.torrivio.jining.base.MyBaseAdapter;
import com.torrivio.jining.databean.HospitalizationDayExpenseItem;

import java.util.List;

public class ChargeListAdapter extends MyBaseAdapter<HospitalizationDayExpenseItem> {

    private Context context;

    public ChargeListAdapter(Context context, List<HospitalizationDayExpenseItem> hospitalizationDayExpenseItemList) {
        super(hospitalizationDayExpenseItemList);
        this.context = context;
    }

    @Override
    public View createView(int position, View convertView, ViewGroup parent) {
        ViewHolder vh = null;
        if (convertView == null) {
            // A row is inflated only when none is recycled, and the new holder is saved as the tag
            // for later calls.
            convertView = View.inflate(context, R.layout.charge_list_item, null);
            vh = new ViewHolder(convertView);
            convertView.setTag(vh);
        } else {
            vh = (ViewHolder) convertView.getTag();
        }

        HospitalizationDayExpenseItem charge = getItem(position);
        vh.mChargeItemType.setText(charge.fee_type);
        // Appending an empty string turns amount into text before it is put into the hc_money
        // format.
        vh.mChargeSum.setText(context.getString(R.string.hc_money, charge.amount + ""));
        vh.mChargeFreeSum.setText(charge.count);
        return convertView;
    }

    /**
     * Static, so holders keep no reference to the adapter. The three fields are filled by
     * ButterKnife.bind in the constructor.
     */
    static class ViewHolder {
        @BindView(R.id.tv_charge_item_type)
        TextView mChargeItemType;
        @BindView(R.id.tv_charge_sum)
        TextView mChargeSum;
        @BindView(R.id.tv_charge_free_sum)
        TextView mChargeFreeSum;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
