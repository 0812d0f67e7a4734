/*
 * Lists hospital areas as plain centered text rows in a RecyclerView. Taps are reported to an
 * OnTItemClickListener with the tapped position and that area's bean. Each row is a TextView built
 * in code with a fixed color, a text size from a pixel dimension, full width and a fixed height.
 * The listener can be given at construction or replaced later through setOnItemClickListener. The
 * holder reads the field at tap time, so the current listener is always the one called.
 */
package com.torrivio.jining.view.adapter;

import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.torrivio.jining.R;
import com.torrivio.jining.databean.HospitalAreaInfoBean;
import com.torrivio.jining.listener.OnTItemClickListener;

import java.util.List;

public class HospitalAreaAdapter extends RecyclerView.Adapter<HospitalAreaAdapter.AreaViewHolder> {


    List<HospitalAreaInfoBean> areas;
    OnTItemClickListener<HospitalAreaInfoBean> itemClickListener;

    public HospitalAreaAdapter(List<HospitalAreaInfoBean> areas, OnTItemClickListener<HospitalAreaInfoBean> l) {
        super();
        this.areas = areas;
        this.itemClickListener = l;
    }

    public void setOnItemClickListener(OnTItemClickListener<HospitalAreaInfoBean> l) {
        this.itemClickListener = l;
    }

    @Override
    public AreaViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        TextView textView = new TextView(parent.getContext());
        textView.setGravity(Gravity.CENTER);
        textView.setTextColor(ContextCompat.getColor(parent.getContext(), R.color.tx_color_22AEFE));
        // COMPLEX_UNIT_PX is used because getDimensionPixelSize already returns pixels. The
        // default sp unit would scale the value a second time.
        textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, parent.getContext().getResources().getDimensionPixelSize(R.dimen.px33_tx_size));
        int layoutHeight = parent.getContext().getResources().getDimensionPixelSize(R.dimen.px78_size);
        RecyclerView.LayoutParams layoutParams = new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, layoutHeight);
        textView.setLayoutParams(layoutParams);
        return new AreaViewHolder(textView);
    }

    @Override
    public void onBindViewHolder(AreaViewHolder holder, int position) {
        HospitalAreaInfoBean areaInfoBean = areas.get(position);
        holder.label.setText(areaInfoBean.area_name);
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so no rows are bound.
        return areas == null ? 0 : areas.size();
    }

    class AreaViewHolder extends RecyclerView.ViewHolder {
        public TextView label;

        public AreaViewHolder(View itemView) {
            super(itemView);
            label = (TextView) itemView;
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The position is read at tap time rather than captured at bind, so inserts or
                    // removals made since binding still map to the right bean. NO_POSITION, for a
                    // pending layout or a removed item, skips the callback.
                    int adapterPosition = getAdapterPosition();
                    if (itemClickListener != null && adapterPosition != RecyclerView.NO_POSITION) {
                        itemClickListener.onItemClick(adapterPosition, areas.get(adapterPosition));
                    }
                }
            });
        }
    }
}
