/*
 * Drives a RecyclerView of clinic registration records. onCreateViewHolder inflates one item
 * layout per holder, and onBindViewHolder hands the record at that position to the holder's
 * bindData. bindData formats the record into string resources. Each holder's click handler reports
 * the current position and record to an optional OnTItemClickListener. The record list is held by
 * reference, as passed to the constructor.
 */
package com.torrivio.jining.view.adapter;

import android.content.res.Resources;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.torrivio.jining.R;
import com.torrivio.jining.databean.OutpatientClinicNoBean;
import com.torrivio.jining.listener.OnTItemClickListener;

import java.util.List;

public class OutpatientClinicNoListAdapter extends RecyclerView.Adapter<OutpatientClinicNoListAdapter.OutpatientFeeItemView>{

    //结果数据
    List<OutpatientClinicNoBean> beans;
    //Item Click listener
    OnTItemClickListener<OutpatientClinicNoBean> itemClickListener;

    public OutpatientClinicNoListAdapter(List<OutpatientClinicNoBean> beans) {
        this.beans = beans;
    }

    public void setOnItemClickListener(OnTItemClickListener<OutpatientClinicNoBean> itemClickListener){
        this.itemClickListener = itemClickListener;
    }

    @Override
    public OutpatientFeeItemView onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater fl = LayoutInflater.from(parent.getContext());
        // Passing parent with attach false lets the layout params resolve against the
        // RecyclerView, while the RecyclerView itself adds the view.
        return new OutpatientFeeItemView(fl.inflate(R.layout.item_outpatient_no,parent,false));
    }

    @Override
    public void onBindViewHolder(OutpatientFeeItemView holder, int position) {
        holder.bindData(beans.get(position));
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so the adapter can be set before any data arrives.
        return beans == null ? 0 : beans.size();
    }

    class OutpatientFeeItemView extends RecyclerView.ViewHolder{

        @BindView(R.id.patient_name)
        TextView patientName;

        @BindView(R.id.depart)
        TextView department;

        @BindView(R.id.doctor)
        TextView doctor;

        @BindView(R.id.register_time)
        TextView registerTime;



        public OutpatientFeeItemView(View itemView) {
            super(itemView);
            ButterKnife.bind(OutpatientFeeItemView.this,itemView);

            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Clicks are ignored when no listener has been set.
                    if (itemClickListener != null){
                        // getAdapterPosition gives NO_POSITION while the item is being removed or
                        // a layout is pending, and indexing beans with it would throw.
                        int pos = getAdapterPosition();
                        if (pos == RecyclerView.NO_POSITION){
                            return;
                        }
                        itemClickListener.onItemClick(pos,beans.get(pos));
                    }
                }
            });
        }

        public void bindData(OutpatientClinicNoBean bean){
            Resources r = patientName.getContext().getResources();
            patientName.setText(bean.real_name);
            // Each value gets a leading space before it goes into the resource format, so the
            // department name "ENT" is passed as " ENT".
            department.setText(r.getString(R.string.depart_name," "+bean.department_name));
            doctor.setText(r.getString(R.string.doctor_name," "+bean.doctor_name));
            registerTime.setText(r.getString(R.string.register_time," "+bean.registration_time));
        }
    }


}
