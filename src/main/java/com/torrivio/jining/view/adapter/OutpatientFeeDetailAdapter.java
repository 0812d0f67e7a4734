/*
 * Lists the fee items of an outpatient payment and ends with one extra bar code row. setData swaps
 * in the items and refreshes the whole list. getItemCount adds one row for the code, and
 * getItemViewType gives that type only to the last position. onCreateViewHolder picks the layout
 * by type, and onBindViewHolder dispatches by holder class. With null items, only the code row
 * shows.
 */
package com.torrivio.jining.view.adapter;

import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import valleza.utils.StringUtils;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.torrivio.jining.R;
import com.torrivio.jining.databean.OutpatientPayRecordDetailItemBean;

import java.text.DecimalFormat;
import java.util.List;

public class OutpatientFeeDetailAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    List<OutpatientPayRecordDetailItemBean> items;
    String header;

    /**
     * Must run on the UI thread, because it calls notifyDataSetChanged right after replacing the
     * data.
     */
    public void setData(String patientName, List<OutpatientPayRecordDetailItemBean> items) {
        this.items = items;
        this.header = patientName;
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // View types are enum ordinals, so any value other than TYPE_FEE_DETAIL's gets the bar
        // code layout.
        if (viewType == ViewType.TYPE_FEE_DETAIL.ordinal()) {
            LayoutInflater inflate = LayoutInflater.from(parent.getContext());
            View feeView = inflate.inflate(R.layout.item_outpatient_fee_detail, parent, false);
            return new FeeDetailViewHolder(feeView);
        } else {
            LayoutInflater inflate = LayoutInflater.from(parent.getContext());
            View codeView = inflate.inflate(R.layout.item_bar_code, parent, false);
            return new BarCodeViewHolder(codeView);
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof FeeDetailViewHolder) {
            FeeDetailViewHolder vh = (FeeDetailViewHolder) holder;
            // Fee rows always sit below items.size(): with 3 items the count is 4, positions 0 to
            // 2 are fee rows and position 3 is the code row.
            vh.bindData(items.get(position));
        } else if (holder instanceof BarCodeViewHolder) {
            BarCodeViewHolder vh = (BarCodeViewHolder) holder;
            vh.bindBarCode();
        }
    }

    @Override
    public int getItemViewType(int position) {
        // With items null the count is 1, so position 0 is the code row and items is never
        // indexed.
        return position == getItemCount() - 1 ? ViewType.TYPE_CODE.ordinal() : ViewType.TYPE_FEE_DETAIL.ordinal();
    }

    @Override
    public int getItemCount() {
        return items != null ? 1 + items.size() : 1;
    }

    class FeeDetailViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.item_name)
        TextView mItemName;

        @BindView(R.id.price)
        TextView mPrice;

        @BindView(R.id.amount)
        TextView mAmount;

        public FeeDetailViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(FeeDetailViewHolder.this, itemView);
        }

        public void bindData(OutpatientPayRecordDetailItemBean item) {
            mItemName.setText(item.item_name);
            DecimalFormat df = new DecimalFormat("0.00");
            // The price goes through string concatenation and is parsed as a double, then
            // formatted to two decimals, e.g. 12.5 becomes "12.50". Price text that is not numeric
            // throws NumberFormatException.
            String priceWithPay = mPrice.getContext().getString(R.string.price_detial, df.format(Double.parseDouble("" + item.price)));
            int highLightColor = ContextCompat.getColor(mPrice.getContext(), R.color.orange_FB6E52);
            // The highlight range runs from index 3 to length minus 1 of the formatted string, so
            // its placement depends on the layout of the price_detial resource text.
            CharSequence humanSpan = StringUtils.getHighLightText(priceWithPay, highLightColor, 3, priceWithPay.length() - 1);
            mPrice.setText(humanSpan);
            mAmount.setText(mPrice.getContext().getString(R.string.amount_detail, item.amount));
        }
    }

    class BarCodeViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.iv_bar_code)
        public ImageView mBarCode;

        public BarCodeViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(BarCodeViewHolder.this, itemView);
        }

        public void bindBarCode(){

        }
    }

    /**
     * Their ordinals (TYPE_FEE_DETAIL 0, TYPE_CODE 1) are the int view types, so reordering the
     * constants changes which layout each type gets.
     */
    private enum ViewType {
        TYPE_FEE_DETAIL,
        TYPE_CODE
    }
}
