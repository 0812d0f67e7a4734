/*
 * Shows symptoms as rows of an icon and a name, and reports a tapped row's index and bean to the
 * listener given at construction. The list and listener are held as passed, and a null list shows
 * no rows.
 */
package com.torrivio.jining.view.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.torrivio.jining.R;
import com.torrivio.jining.Utils.Common;
import com.torrivio.jining.databean.PatientPartSymptomBean;
import com.torrivio.jining.listener.OnTItemClickListener;

import java.util.List;

public class SymptomListAdapter extends RecyclerView.Adapter<SymptomListAdapter.SymptomViewHolder> {

    List<PatientPartSymptomBean> symptoms;
    OnTItemClickListener<PatientPartSymptomBean> itemClickListener;

    public SymptomListAdapter(List<PatientPartSymptomBean> data, OnTItemClickListener<PatientPartSymptomBean> itemClickListener) {
        this.itemClickListener = itemClickListener;
        this.symptoms = data;
    }

    @Override
    public SymptomViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new SymptomViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_symptom, parent, false));
    }

    @Override
    public void onBindViewHolder(SymptomViewHolder holder, int position) {
        // Binding reads the element by position, so the held list must match what the adapter was
        // last told about.
        holder.bind(symptoms.get(position));
    }

    @Override
    public int getItemCount() {
        return symptoms==null?0:symptoms.size();
    }

    class SymptomViewHolder extends RecyclerView.ViewHolder{
        /**
         * Holds the same view that was passed to the base constructor, which also keeps it as
         * itemView.
         */
        View itemView;
        @BindView(R.id.item_icon) ImageView mSymptomIcon;
        @BindView(R.id.tv_title) TextView mSymptomName;
        public SymptomViewHolder(View itemView) {
            super(itemView);
            this.itemView = itemView;
            ButterKnife.bind(this,itemView);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Without a listener, taps do nothing. NO_POSITION, returned when the holder
                    // no longer maps to a row, stops the lookup from reading index -1.
                    if (itemClickListener!=null){
                        int index = getAdapterPosition();
                        if (index == RecyclerView.NO_POSITION) return;
                        itemClickListener.onItemClick(index,symptoms.get(index));
                    }
                }
            });
        }
        public void bind(PatientPartSymptomBean symptomBean) {
            // The background comes from Common.getRandomBgDrawable on each bind, so it is set
            // again whenever a holder is rebound.
            mSymptomIcon.setBackgroundResource(Common.getRandomBgDrawable());
            mSymptomName.setText(symptomBean.symptom_name);
        }
    }
}
