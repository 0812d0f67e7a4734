/*
 * Declares a RecyclerView adapter for search schedule rows that inflates the same row layout as
 * the department schedule adapter. Its holder binds the date, weekday and status views through
 * ButterKnife. A click listener of the nested abstract type can be stored through
 * setOnItemClickListener.
 */
package com.torrivio.jining.view.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.torrivio.jining.R;

public class HospitalDepartmentSearchDataPagerAdapter extends RecyclerView.Adapter<HospitalDepartmentSearchDataPagerAdapter.ViewHolder> {

    private Context context;

    private setOnRecyclerViewItemClickListener itemClickListener;

    @Override
    public HospitalDepartmentSearchDataPagerAdapter.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View convertView = View.inflate(context, R.layout.hospital_department_data_pager_item, null);
        return new ViewHolder(convertView);
    }

    @Override
    public void onBindViewHolder(HospitalDepartmentSearchDataPagerAdapter.ViewHolder holder, int position) {
    }

    @Override
    public int getItemCount() {
        return 0;
    }

    public abstract static class setOnRecyclerViewItemClickListener{
        public abstract void onRecyclerViewItemClick(int position);
    }

    public void setOnItemClickListener(setOnRecyclerViewItemClickListener itemClickListener)
    {
        this.itemClickListener = itemClickListener;
    }

    /**
     * The status view is typed TextView here. Because CheckedTextView is a TextView, the shared
     * layout's status view binds to this field as well.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_department_data)
        TextView mDepartmentData;
        @BindView(R.id.tv_department_week)
        TextView mDepartmentWeek;
        @BindView(R.id.tv_department_type)
        TextView mDepartmentType;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
