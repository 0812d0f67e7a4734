/*
 * Fills list rows for the result lines of a test report, recycling each row through a ViewHolder
 * kept in its tag. createView takes the item for the position from the base class and shows its
 * content, result and reference. An arrow icon is shown or hidden according to the text of
 * resultLev.
 */
package com.torrivio.jining.view.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.torrivio.jining.R;
import com.torrivio.jining.base.MyBaseAdapter;
import com.torrivio.jining.databean.TestReportItemBean;

import java.util.List;

/**
 * Description: 患者的报告单的checkBean的详细适配器
 */
public class PatientReportDetailsInfoAdapter extends MyBaseAdapter<TestReportItemBean> {
    private Context context;

    public PatientReportDetailsInfoAdapter(Context context, List<TestReportItemBean> list) {
        super(list);
        this.context = context;
    }

    @Override
    public View createView(int position, View convertView, ViewGroup parent) {

        ViewHolder holder;
        if (convertView == null) {
            // Rows are inflated with no parent, and only when no recycled view is offered.
            convertView = View.inflate(context, R.layout.check_report_details_item3, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        TestReportItemBean bean = getItem(position);
        holder.mCheckName.setText(bean.inspect_content);
        holder.mCheckValue.setText(bean.inspect_result);
        // resultLev must be non-null here. 高 (high) is tested first, so a level containing both
        // characters shows the up arrow.
        if (bean.resultLev.contains("高")){
            holder.mCheckStatus.setVisibility(View.VISIBLE);
            holder.mCheckStatus.setImageResource(R.drawable.icon_report_up_arrow);
        }else if (bean.resultLev.contains("低")){
            holder.mCheckStatus.setVisibility(View.VISIBLE);
            holder.mCheckStatus.setImageResource(R.drawable.icon_report_down_arrow);
        }else {
            // INVISIBLE keeps the icon's space so the columns stay aligned, and it hides an arrow
            // left over on a recycled row.
            holder.mCheckStatus.setVisibility(View.INVISIBLE);
        }
        holder.mCheckRef.setText(bean.reference);
        return convertView;
    }

    static class ViewHolder {
        @BindView(R.id.tv_check_name)
        TextView mCheckName;

        @BindView(R.id.tv_check_value)
        TextView mCheckValue;

        @BindView(R.id.iv_checked_status)
        ImageView mCheckStatus;

        @BindView(R.id.tv_check_ref)
        TextView mCheckRef;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
