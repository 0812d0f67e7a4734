/*
 * Shows one department schedule entry per item: the trimmed date, the weekday and a checkable
 * status button. Entries with has_num "1" get an enabled button. That button is checked and
 * labeled for same-day registration when the date equals today's date, and otherwise unchecked and
 * labeled for an appointment. Other entries get a disabled, unchecked no-number button. Tapping
 * the button sends the position to the listener set with setOnItemClickListener, and a tap
 * anywhere in the row is forwarded to the button only while the button is enabled.
 */
package com.torrivio.jining.view.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;
import android.widget.TextView;

import valleza.utils.DateUtils;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.torrivio.jining.R;
import com.torrivio.jining.databean.DepartmentScheduleSourceBean;

import java.util.List;

public class HospitalDepartmentDataPagerAdapter extends RecyclerView.Adapter<HospitalDepartmentDataPagerAdapter.ViewHolder> {

    private Context context;
    List<DepartmentScheduleSourceBean> beans;
    private setOnRecyclerViewItemClickListener itemClickListener;

    public HospitalDepartmentDataPagerAdapter(Context context, List<DepartmentScheduleSourceBean> beans) {
        this.context = context;
        this.beans = beans;
    }


    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View convertView = View.inflate(context, R.layout.hospital_department_data_pager_item, null);
        return new ViewHolder(convertView);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        DepartmentScheduleSourceBean registrationBean = beans.get(position);
        // substring(5) drops the first five characters, so a value shaped yyyy-MM-dd is shown as
        // MM-dd.
        holder.mDepartmentData.setText(registrationBean.clinic_date.substring(5));
        holder.mDepartmentWeek.setText(registrationBean.getClinicWeekDay());
        holder.mDepartmentType.setEnabled(true);
        if (registrationBean.has_num.equals("1")) {
            holder.mDepartmentType.setEnabled(true);
            // The dates are compared as strings, so a match needs clinic_date in the same format
            // that DateUtils.getCurrentDate returns.
            if (registrationBean.clinic_date.equals(DateUtils.getCurrentDate()))
            {
                holder.mDepartmentType.setText("挂号");
                holder.mDepartmentType.setChecked(true);
            }else{
                holder.mDepartmentType.setText("预约");
                holder.mDepartmentType.setChecked(false);
            }
        } else {
            holder.mDepartmentType.setEnabled(false);
            holder.mDepartmentType.setText("无号");
            holder.mDepartmentType.setChecked(false);
        }
        holder.mDepartmentType.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                itemClickListener.onRecyclerViewItemClick(position);
            }
        });

        // Row taps go through performClick, so the button's own listener handles both paths, and a
        // disabled button ignores row taps.
        holder.mContentView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (holder.mDepartmentType.isEnabled()) {
                    holder.mDepartmentType.performClick();
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return beans.size();
    }

    /**
     * Callers subclass this abstract class to receive the clicked position.
     */
    public abstract static class setOnRecyclerViewItemClickListener {
        public abstract void onRecyclerViewItemClick(int position);
    }

    public void setOnItemClickListener(setOnRecyclerViewItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_department_data)
        TextView mDepartmentData;
        @BindView(R.id.tv_department_week)
        TextView mDepartmentWeek;
        @BindView(R.id.tv_department_type)
        CheckedTextView mDepartmentType;
        @BindView(R.id.ll_select_department_data)
        View mContentView;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
