/*
 * Feeds a list of hospitals to a RecyclerView, with each row showing a name and a logo. The list
 * may be given at construction or later through setData, which replaces it and redraws all rows;
 * until then the item count is 0. Each holder binds its views and loads its hospital in bindData.
 * It forwards row clicks, with the row's current adapter position, to the listener set by the
 * first constructor.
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

import com.bumptech.glide.Glide;
import com.torrivio.jining.R;
import com.torrivio.jining.databean.HospitalInfoBean;
import com.torrivio.jining.listener.OnItemClickListener;

import java.util.List;

public class HospitalListAdapter extends RecyclerView.Adapter<HospitalListAdapter.HospitalListViewHolder> {

    /**
     * Shared with the holders; null is allowed and counts as an empty list.
     */
    List<HospitalInfoBean> hospitals;
    OnItemClickListener itemClickListener;

    /**
     * Leaves hospitals null, so rows appear only after setData.
     */
    public HospitalListAdapter(OnItemClickListener listener) {
        this.itemClickListener = listener;
    }

    /**
     * Leaves itemClickListener null, so clicks are ignored.
     */
    public HospitalListAdapter(List<HospitalInfoBean> hospitals) {
        this.hospitals = hospitals;
    }

    /**
     * Keeps the caller's list itself and reports a full change, so every row is rebound.
     */
    public void setData(List<HospitalInfoBean> hospitals) {
        this.hospitals = hospitals;
        notifyDataSetChanged();
    }

    @Override
    public HospitalListViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The parent supplies layout params, while false leaves attaching the row to the
        // RecyclerView.
        return new HospitalListViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_hospital_list, parent, false));
    }

    @Override
    public void onBindViewHolder(HospitalListViewHolder holder, int position) {
        holder.bindData(hospitals.get(position));
    }

    /**
     * position must be below getItemCount, or the list lookup throws.
     */
    public HospitalInfoBean getItem(int position) {
        return hospitals.get(position);
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so no bind happens before data arrives.
        return hospitals == null ? 0 : hospitals.size();
    }

    /**
     * Not static, because its click handler reads the adapter's itemClickListener.
     */
    class HospitalListViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.hospital_icon)
        ImageView mHospitalIcon;
        @BindView(R.id.hospital_name)
        TextView mHospitalName;

        public HospitalListViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The listener is optional; only the listener constructor sets it.
                    // getAdapterPosition can be RecyclerView.NO_POSITION (-1) for a row that is
                    // removed but not yet laid out again; such a click is ignored.
                    if (itemClickListener != null && getAdapterPosition() != RecyclerView.NO_POSITION) {
                        itemClickListener.onItemClick(getAdapterPosition());
                    }
                }
            });
        }

        public void bindData(HospitalInfoBean bean) {
            mHospitalName.setText(bean.hospital_name);

            // A null logo is passed as an empty string, and the placeholder shows until an image
            // loads. dontAnimate turns off Glide's transition animation.
            Glide.with(mHospitalIcon.getContext()).load(bean.logo == null ? "" : bean.logo).dontAnimate().
                    placeholder(R.drawable.logo_acquiescence).into(mHospitalIcon);
        }
    }
}
