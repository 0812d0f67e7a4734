/*
 * Lists the drugs of one pharmacy order, one PharmacyDetailDrugBean per row. createView reuses the
 * ViewHolder kept in the row's tag and rewrites all four text views on every call, so recycled
 * rows never show stale values.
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
import com.torrivio.jining.databean.PharmacyDetailDrugBean;

import java.util.List;

public class DrugsDetailAdapter extends MyBaseAdapter<PharmacyDetailDrugBean>{
    private Context context;

    public DrugsDetailAdapter(Context context, List<PharmacyDetailDrugBean> data){
        super(data);
        this.context = context;

    }

    @Override
    public View createView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        if(convertView==null){
            convertView = View.inflate(context, R.layout.item_drugs_detail, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        }else{
            holder = (ViewHolder) convertView.getTag();
        }

        final PharmacyDetailDrugBean item = getItem(position);
        holder.drugName.setText(item.drug_name);
        // Formatting is plain string concatenation: a drug_count of 3 shows as "x3", and a
        // drug_amount of 12.5 shows as "12.5元" with the yuan character appended.
        holder.drugCount.setText("x"+item.drug_count);
        holder.drugAmount.setText(item.drug_amount+"元");
        holder.txt_price.setText(item.drug_amount+"元");

        return convertView;
    }

    static class ViewHolder {
        @BindView(R.id.drug_name)
        TextView drugName;
        @BindView(R.id.drug_count)
        TextView drugCount;
        @BindView(R.id.drug_amount)
        TextView drugAmount;
        @BindView(R.id.txt_price)
        TextView txt_price;

        /**
         * Only binds the views; all content is set in createView.
         */
        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    }
