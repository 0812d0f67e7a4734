/*
 * Shows recommended departments in a RecyclerView, one row per OutpatientSourceBean. setData swaps
 * in a new list and redraws, and onBindViewHolder passes each row its index and bean. A tap on
 * either row button hands the current position and bean to the OnTItemClickListener given at
 * construction.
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
import butterknife.OnClick;

import com.torrivio.jining.R;
import com.torrivio.jining.databean.OutpatientSourceBean;
import com.torrivio.jining.listener.OnTItemClickListener;

import java.util.List;

public class RecommendDepartListAdapter extends RecyclerView.Adapter<RecommendDepartListAdapter.DepartViewHolder> {

    List<OutpatientSourceBean> data;
    OnTItemClickListener<OutpatientSourceBean> listener;

    public RecommendDepartListAdapter(OnTItemClickListener<OutpatientSourceBean> listener) {
        this.listener = listener;
    }

    public void setData(List<OutpatientSourceBean> data) {
        this.data = data;
        notifyDataSetChanged();
    }

    @Override
    public DepartViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new DepartViewHolder(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_recommend_depart, parent, false));
    }

    @Override
    public void onBindViewHolder(DepartViewHolder holder, int i) {
        holder.bindData(i,data.get(i));
    }

    @Override
    public int getItemCount() {
        // A null list, before setData is called, shows no rows.
        return data == null ? 0 : data.size();
    }

    class DepartViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.recommend_depart_position)
        TextView mRecommendPosition;
        @BindView(R.id.department_address)
        TextView mDepartmentAddress;
        @BindView(R.id.department_name)
        TextView mDepartmentName;
        @BindView(R.id.department_logo)
        ImageView mDepartmentLogo;

        public DepartViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        public void bindData( int position, OutpatientSourceBean data) {

            // The label counts from one with a leading space, so position 0 is filled in as " 1".
            mRecommendPosition.setText(mRecommendPosition.getContext().getString(R.string.recommend_depart, " " +(position+1)));
            mDepartmentAddress.setText(data.department_address);
            mDepartmentName.setText(data.department_name);
        }


        @OnClick({R.id.to_sub, R.id.to_register})
        public void onClick() {
            // Without a listener taps do nothing.
            if (listener != null) {
                // The adapter position is read at tap time, not captured at bind time, so it stays
                // right after items move.
                int position = getAdapterPosition();
                // NO_POSITION means the row is being removed or a layout is pending, so there is
                // no item to report.
                if (position == RecyclerView.NO_POSITION) {
                    return;
                }
                listener.onItemClick(position,data.get(position));
            }
        }
    }
}
