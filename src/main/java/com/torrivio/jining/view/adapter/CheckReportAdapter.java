/*
 * Lists reports as rows that show the report name, patient, date and a review state. Status "0"
 * shows the under-review text and hides the arrow. Any other status shows the reviewed text and
 * the arrow. Rows are reused through a holder kept in the view tag.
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
import com.torrivio.jining.databean.ReportBean;

import java.util.List;

public class CheckReportAdapter extends MyBaseAdapter<ReportBean> {

    private Context context;

    public CheckReportAdapter(Context context, List<ReportBean> checkReportList) {
        super(checkReportList);
        this.context = context;
    }

    @Override
    public View createView(int position, View convertView, ViewGroup parent) {
        ViewHolder vh = null;
        if (convertView == null) {
            // A row is inflated only when no recycled view is passed, and its holder is saved as
            // the tag.
            convertView = View.inflate(context, R.layout.check_report_item, null);

            vh = new ViewHolder(convertView);
            convertView.setTag(vh);
        } else {
            vh = (ViewHolder) convertView.getTag();
        }

        ReportBean checkReport = getItem(position);
        vh.mReportTypeName.setText(checkReport.report_name);
        vh.mReportPatientName.setText(checkReport.real_name);
        vh.mReportDate.setText(checkReport.report_date);
        // status must not be null, because equals is called on it. Both branches set the arrow
        // visibility, so a recycled row never keeps another report's state.
        if (checkReport.status.equals("0")) {//0代表未审核
            vh.mReportState.setText(context.getString(R.string.cr_check_report_under_review));
            vh.mRightArrow.setVisibility(View.GONE);
        } else {
            vh.mReportState.setText(context.getString(R.string.cr_check_report_review));
            vh.mRightArrow.setVisibility(View.VISIBLE);
        }
        return convertView;
    }

    /**
     * Static, so it keeps no reference to the adapter. Its five fields are filled by
     * ButterKnife.bind.
     */
    static class ViewHolder {

        @BindView(R.id.tv_report_type_name)
        TextView mReportTypeName;
        @BindView(R.id.tv_report_patient_name)
        TextView mReportPatientName;
        @BindView(R.id.tv_report_data_content)
        TextView mReportDate;
        @BindView(R.id.tv_report_state_content)
        TextView mReportState;
        @BindView(R.id.right_arrow)
        ImageView mRightArrow;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
