/*
 * Lists the doctors of a department, one row per DepartmentDoctorScheduleInfoBean, showing photo,
 * name, title, department, a specialty line and a horizontal strip of schedule entries. createView
 * reuses the ViewHolder kept in the row's tag and rebinds every view from the current bean. The
 * expand/collapse state of the specialty text lives in the bean's shouldEllipsisSpecialty flag, so
 * it survives view recycling. Taps inside a strip reach the listener set through
 * setOnItemRecyclerClickListener with both the row index and the entry index.
 */
package com.torrivio.jining.view.adapter;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import appframe.utils.DisplayHelperUtils;

import valleza.utils.StringUtils;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.torrivio.jining.R;
import com.torrivio.jining.base.MyBaseAdapter;
import com.torrivio.jining.databean.DepartmentDoctorScheduleInfoBean;
import com.torrivio.jining.view.widget.RecyclerViewDecoration;

import java.util.List;

/**
 * Class description：根据科室获取医生列表
 */

public class DoctorAdapter extends MyBaseAdapter<DepartmentDoctorScheduleInfoBean> {
    private Context context;
    private int selectedPosition = -1;
    private RecyclerViewItemClickListener itemClickListener;
    /**
     * Width given to the specialty text: screen width minus the two margin dimensions, computed
     * once in the constructor and passed to the truncation helper.
     */
    float contentWidth;

    public DoctorAdapter(Context context, List<DepartmentDoctorScheduleInfoBean> data){
        super(data);
        this.context = context;
        contentWidth = DisplayHelperUtils.getScreenWidth() - context.getResources().getDimensionPixelSize(R.dimen.px29_margin)
                - context.getResources().getDimensionPixelSize(R.dimen.px24_margin);
    }

    @Override
    public View createView(int position, View convertView, ViewGroup parent) {
        // Final copy of the row position, so the schedule click callback below can report which
        // doctor row was tapped.
        final int childPosition = position;
        ViewHolder holder = null;
        if(convertView==null){
            convertView = View.inflate(context, R.layout.doctors_item, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        }else{
            holder = (ViewHolder) convertView.getTag();
        }
        final DepartmentDoctorScheduleInfoBean item = getItem(position);
        // The label prefix is exactly three characters, which the highlight below relies on; an
        // empty specialty is replaced by a placeholder word so the line is never blank.
        String itemDes = "擅长：" + (TextUtils.isEmpty(item.doctor_specialty) ? "暂无" : item.doctor_specialty);
        // When the flag is set, the text is cut by StringUtils.getShowMoreSubString for two lines
        // of contentWidth and the arrow points down; otherwise the full text stays and the arrow
        // points up.
        if (item.shouldEllipsisSpecialty){
            itemDes = StringUtils.getShowMoreSubString(holder.mDoctorDes, itemDes, contentWidth, 2, DisplayHelperUtils.getScreenWidth() / 3);
            holder.mShowMoreArrow.setImageResource(R.drawable.icon_arrow_down);
        }else {
            holder.mShowMoreArrow.setImageResource(R.drawable.icon_arrow_up);
        }

        View.OnClickListener listener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //科室介绍状态修改
                item.shouldEllipsisSpecialty = !item.shouldEllipsisSpecialty;
                // The full refresh runs createView again for this row, which then chooses the
                // truncated or the full text from the toggled flag.
                DoctorAdapter.this.notifyDataSetChanged();
            }
        };
        holder.mShowMoreArrow.setOnClickListener(listener);
        holder.mDoctorDes.setOnClickListener(listener);

        // Characters 0 to 3 are exactly the three-character label prefix added above, so only the
        // label turns blue.
        holder.mDoctorDes.setText(StringUtils.getHighLightText(itemDes, ContextCompat.getColor(context,
                R.color.blue_00A1FE), 0, 3));
        holder.mDoctorName.setText(item.doctor_name);
        holder.mDepartment.setText(item.department_name);
        if (TextUtils.isEmpty(item.cli_job_title)) {
            holder.mDoctorTitle.setVisibility(View.INVISIBLE);
        } else {
            holder.mDoctorTitle.setVisibility(View.VISIBLE);
            holder.mDoctorTitle.setText(item.cli_job_title);
        }


        // Loading into the same ImageView makes Glide drop the request started for the row's
        // previous doctor; the placeholder shows until the new photo arrives.
        Glide.with(context)
                .load(null == item.photo ? "" : item.photo)
                .dontAnimate()//防止图片完全加载出来前，会有一个图片从小变大的动画效果。
                .placeholder(R.drawable.pic_default_doctor)
                .into(holder.mDoctorLogo);


        if (item.hasNum()) {
            // A new adapter is built on every bind, so a recycled row shows the current doctor's
            // scheduleSourceList and not the previous one.
            final HospitalDepartmentDataPagerAdapter pagerAdapter = new HospitalDepartmentDataPagerAdapter(context, item.scheduleSourceList);
            holder.mAppointmentData.setAdapter(pagerAdapter);
            holder.mAppointmentData.setVisibility(View.VISIBLE);
            holder.mEmpty.setVisibility(View.GONE);

            pagerAdapter.setOnItemClickListener(new HospitalDepartmentDataPagerAdapter.setOnRecyclerViewItemClickListener() {
                @Override
                public void onRecyclerViewItemClick(int position) {
                    itemClickListener.onRecyclerViewItemClick(childPosition, position);
                }
            });


        } else {
            // Both visibilities are set in each branch because the row may be reused from a doctor
            // in the other state.
            holder.mAppointmentData.setVisibility(View.GONE);
            holder.mEmpty.setVisibility(View.VISIBLE);
        }

        return convertView;
    }

    class ViewHolder {
        @BindView(R.id.iv_doctor_logo)
        ImageView mDoctorLogo;

        @BindView(R.id.tv_doctor_name)
        TextView mDoctorName;

        @BindView(R.id.doc_title)
        TextView mDoctorTitle;

        @BindView(R.id.tv_doctor_des)
        TextView mDoctorDes;

        @BindView(R.id.rv_appointment_data)
        RecyclerView mAppointmentData;

        @BindView(R.id.appointment_data_empty)
        TextView mEmpty;

        @BindView(R.id.iv_arrow_des)
        ImageView mShowMoreArrow;

        @BindView(R.id.tv_department)
        TextView mDepartment;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);

            // The layout manager and decoration are set once per inflated row; doing this in
            // createView would add another decoration on every rebind.
            LinearLayoutManager layoutManager = new LinearLayoutManager(context);
            layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
            mAppointmentData.setLayoutManager(layoutManager);

            RecyclerViewDecoration horizontalDecoration = new RecyclerViewDecoration(context);
            mAppointmentData.addItemDecoration(horizontalDecoration);
        }
    }

    //为不同截取宽度，需要重新测量
    public String getSubString(TextView mTv_des, String content,int maxLines){
        // Estimates the line count as measured text width divided by the view's layout width, and
        // truncates past maxLines plus half a line. Example, maxLines 2: limit 2.5; 40 characters
        // measuring 500 px in a 100 px view give r = 5, so k = 40 / (5 / 2.5) = 20, and the first
        // 20 characters plus "..." are returned.
        String subString;
        double r = mTv_des.getPaint().measureText(content) / mTv_des.getLayoutParams().width;
        double limit = maxLines + 0.5;
        if (r > limit) {
            int k = (int) (content.length() / (r / limit));
            subString = content.substring(0, k) + "...";
        }else {
            subString = content;
        }

        return subString;
    }


    public void setOnItemRecyclerClickListener(RecyclerViewItemClickListener listener){
        this.itemClickListener = listener;
    }

    /**
     * 监听
     */
    public abstract static class RecyclerViewItemClickListener{

        public abstract void onRecyclerViewItemClick(int childPosition, int position);
    }
}
