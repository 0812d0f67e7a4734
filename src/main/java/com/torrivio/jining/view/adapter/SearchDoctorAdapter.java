/*
 * Adapts a list of doctor schedule entries to reusable rows built from doctors_item. createView
 * inflates a row once, fixes which department fields are shown, and stores a ViewHolder in the
 * row's tag so recycled rows skip the lookup. Each holder also sets its nested list to scroll
 * sideways. getSubString shortens a text to roughly a given number of lines of a view's width.
 */
package com.torrivio.jining.view.adapter;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.torrivio.jining.R;
import com.torrivio.jining.base.MyBaseAdapter;
import com.torrivio.jining.databean.DepartmentDoctorScheduleInfoBean;
import com.torrivio.jining.view.widget.RecyclerViewDecoration;

import java.util.List;

@Deprecated
public class SearchDoctorAdapter extends MyBaseAdapter<DepartmentDoctorScheduleInfoBean> {
    private int selectedIndex=-1;
    private Context context;
    private setOnRecyclerViewItemClickListener itemClickListener;

    public SearchDoctorAdapter(Context context,List<DepartmentDoctorScheduleInfoBean> dataList) {
        super(dataList);
        this.context=context;
    }

    @Override
    public View createView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder=null;
        // Visibility is set only when a row is first inflated; a reused row keeps the settings
        // already applied to it.
        if (convertView==null){
            convertView = View.inflate(context, R.layout.doctors_item, null);
            holder=new ViewHolder(convertView);
            holder.mDepartmentType.setVisibility(View.GONE);
            holder.mDepartmentAddress.setVisibility(View.GONE);
            holder.mDepartmentName.setVisibility(View.VISIBLE);
            holder.mDoctorType.setVisibility(View.VISIBLE);
            // The tag carries the holder so the else branch can recover it without new lookups.
            convertView.setTag(holder);
        }else {
            holder=(ViewHolder)convertView.getTag();
        }
        return convertView;
    }

    class ViewHolder {
        @BindView(R.id.iv_doctor_logo)
        ImageView mDoctorLogo;
        @BindView(R.id.tv_doctor_name)
        TextView mDoctorName;
        @BindView(R.id.tv_doctor_type)
        TextView mDoctorType;
        @BindView(R.id.tv_department_type)
        TextView mDepartmentType;
        @BindView(R.id.tv_doctor_des)
        TextView mDoctorDes;
        @BindView(R.id.tv_department_name)
        TextView mDepartmentName;
        @BindView(R.id.tv_department_address)
        TextView mDepartmentAddress;
        @BindView(R.id.iv_arrow_des)
        ImageView mArrowDes;
        @BindView(R.id.rv_appointment_data)
        RecyclerView mAppointmentData;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
            // The nested list gets a horizontal layout manager and a RecyclerViewDecoration once
            // per holder, which means once per inflated row.
            LinearLayoutManager manager=new LinearLayoutManager(context);
            manager.setOrientation(LinearLayoutManager.HORIZONTAL);
            mAppointmentData.setLayoutManager(manager);
            RecyclerViewDecoration dividerItemDecoration = new RecyclerViewDecoration(context);
            mAppointmentData.addItemDecoration(dividerItemDecoration);
        }

        @BindView(R.id.appointment_data_empty)
        TextView mEmpty;
    }
    public String getSubString(TextView textView,String text,int maxLine){
        // Compares the text's drawn width with the view's declared width, against maxLine plus
        // half a line of slack. The cut assumes width spreads evenly across characters. Example: a
        // text width of 500 and a view width of 100 give 5.0; maxLine 2 gives 2.5, so index is
        // length/(5.0/2.5), and a 40-character text becomes its first 20 characters plus "...".
        float maxWidth=textView.getPaint().measureText(text);
        float width=textView.getLayoutParams().width;
        double multiple=maxWidth/width;
        double count=maxLine+0.5;
        if(multiple>count){
            int index=(int)(text.length()/(multiple/count));
            return text.substring(0,index)+"...";
        }else{
            return text;
        }
    }

    public void setOnItemClickListener(SearchDoctorAdapter.setOnRecyclerViewItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    public static  abstract class setOnRecyclerViewItemClickListener {
        public abstract void onRecyclerViewItemClick(int selectedPosition, int parentPosition);
    }
}
