/*
 * Shows a list of city names in a RecyclerView, one centered, styled TextView per row, and reports
 * taps to a listener by row position. The list is held by reference, so a caller that changes it
 * must call the adapter's notify methods. The listener can be set or replaced at any time, because
 * each click reads the field at the moment it happens.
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
import com.torrivio.jining.databean.CityInfoBean;
import com.torrivio.jining.listener.OnItemClickListener;

import java.util.List;

public class CityListAdapter extends RecyclerView.Adapter<CityListAdapter.CityViewHolder> {

    private List<CityInfoBean> cityList;
    private OnItemClickListener onItemClickListener;
    
    public CityListAdapter(List<CityInfoBean> cityList) {
        this.cityList = cityList;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    @Override
    public CityViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Rows are built in code with no layout file; the TextView itself is the whole item view,
        // which is why CityViewHolder casts itemView back to TextView.
        TextView textView = new TextView(parent.getContext());
        textView.setBackgroundResource(R.drawable.shape_rec_lightblue_r6);
        textView.setGravity(Gravity.CENTER);
        textView.setTextColor(ContextCompat.getColor(parent.getContext(), R.color.blue_00A1FE));
        // The dimension is read as whole pixels and passed with COMPLEX_UNIT_PX, so the size is
        // not scaled a second time.
        textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, parent.getContext().getResources().getDimensionPixelSize(R.dimen.px25_tx_size));
        // The height of 80 is in raw pixels, not dp, so the row's physical height depends on
        // screen density.
        textView.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 80));
        return new CityViewHolder(textView);
    }

    @Override
    public void onBindViewHolder(CityViewHolder holder, int position) {
        holder.setCityName(cityList.get(position).city_name);
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so onBindViewHolder is never called against it.
        return cityList == null ? 0:cityList.size();
    }

    /**
     * Declared as an inner, non-static class so the click handler can read the adapter's current
     * onItemClickListener.
     */
    class CityViewHolder extends RecyclerView.ViewHolder{
        TextView textView;

        public CityViewHolder(View itemView) {
            super(itemView);
            textView = (TextView) itemView;
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // getAdapterPosition returns NO_POSITION when the holder no longer maps to a
                    // row, for example while it is being removed; such taps are ignored.
                    if (onItemClickListener!=null && getAdapterPosition() != RecyclerView.NO_POSITION){
                        onItemClickListener.onItemClick(getAdapterPosition());
                    }
                }
            });
        }

        public void setCityName(String cityName){
            textView.setText(cityName);
        }
    }
}
