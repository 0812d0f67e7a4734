/*
 * Lists department entries as rows of names. It reuses the row layout of the first-level
 * department list, hides that layout's selection line and shows every name in one fixed color, so
 * no row looks selected. Rows are recycled through the holder kept in each view's tag.
 */
package com.torrivio.jining.view.adapter;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.torrivio.jining.R;
import com.torrivio.jining.base.MyBaseAdapter;
import com.torrivio.jining.databean.DepartmentInfoBean;

import java.util.ArrayList;

public class HospitalSecondDepartmentAdapter extends MyBaseAdapter<DepartmentInfoBean> {
    private Context context;

    public HospitalSecondDepartmentAdapter(Context context, ArrayList<DepartmentInfoBean> itemsList) {
        super(itemsList);
        this.context = context;
    }

    @Override
    public View createView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;

        if (convertView == null) {
            // Same layout as the first-level list, so the view ids in this holder match that
            // list's.
            convertView = View.inflate(context, R.layout.hospital_first_department_item, null);
            holder = new ViewHolder(convertView);

            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        // Set on every bind because the line is part of the shared layout; the bound icon is never
        // changed here and keeps its layout state.
        holder.mViewLine.setVisibility(View.GONE);
        DepartmentInfoBean item = getItem(position);
        holder.mDepartmentName.setText(item.department_name);
        // The color is set on each bind, so every row shows the same name color.
        holder.mDepartmentName.setTextColor(ContextCompat.getColor(context, R.color.tx_color_333333));

        return convertView;
    }

    static class ViewHolder {
        @BindView(R.id.view_line)
        View mViewLine;
        @BindView(R.id.doctor_department_icon)
        ImageView mDepartmentIcon;
        @BindView(R.id.doctor_department)
        TextView mDepartmentName;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
