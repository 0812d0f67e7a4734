/*
 * Shows department categories as list rows and marks at most one of them as selected. createView
 * reuses a recycled row through the holder in its tag, then styles the row from selectedItemIndex.
 * The selected row gets a visible line, a white background and blue text; every other row gets a
 * hidden line, a transparent background and the guide text color. setSelectedItemIndex stores a
 * new index and refreshes the list so each visible row is restyled.
 */
package com.torrivio.jining.view.adapter;

import android.content.Context;
import android.graphics.Color;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.torrivio.jining.R;
import com.torrivio.jining.base.MyBaseAdapter;
import com.torrivio.jining.databean.DepartmentCategory;
import com.torrivio.jining.view.widget.CircleImage;

import java.util.ArrayList;

//科室一级目录适配器
public class HospitalFirstDepartmentAdapter extends MyBaseAdapter<DepartmentCategory> {
    private Context context;
    /**
     * Row position to highlight; the default -1 matches no position, so no row starts highlighted.
     */
    private int selectedItemIndex = -1;

    public HospitalFirstDepartmentAdapter(Context context, ArrayList<DepartmentCategory> itemsList) {
        super(itemsList);
        this.context = context;
    }

    @Override
    public View createView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;

        // A null convertView means there is no row to recycle, so one is inflated and its holder
        // is kept in the tag so later reuse skips the view lookups.
        if (convertView == null) {
            convertView = View.inflate(context, R.layout.hospital_first_department_item, null);
            holder = new ViewHolder(convertView);

            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        DepartmentCategory item = getItem(position);
        // Both branches set all three properties, since a recycled row may still carry the other
        // state; with index 2, only position 2 shows the line.
        if (selectedItemIndex == position) {
            holder.mViewLine.setVisibility(View.VISIBLE);
            holder.mDepartmentItem.setBackgroundColor(Color.WHITE);
            holder.mDepartmentName.setTextColor(ContextCompat.getColor(context, R.color.blue_00A1FE));
        } else {
            holder.mViewLine.setVisibility(View.GONE);
            holder.mDepartmentItem.setBackgroundColor(Color.TRANSPARENT);
            holder.mDepartmentName.setTextColor(ContextCompat.getColor(context, R.color.guider_text_color));
        }

        // The icon is hidden on every row, whatever its selection state.
        holder.mDepartmentIcon.setVisibility(View.GONE);

        holder.mDepartmentName.setText(item.category_name);

        return convertView;
    }

    static class ViewHolder {
        @BindView(R.id.view_line)
        View mViewLine;
        @BindView(R.id.doctor_department_icon)
        CircleImage mDepartmentIcon;
        @BindView(R.id.doctor_department)
        TextView mDepartmentName;
        @BindView(R.id.ll_department_item)
        LinearLayout mDepartmentItem;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Any int is accepted; a value outside the positions, such as -1, clears the highlight.
     */
    public void setSelectedItemIndex(int selectedItemIndex) {
        this.selectedItemIndex = selectedItemIndex;
        notifyDataSetChanged();
    }
}
