/*
 * Shows one row of hospital statistics per item: six figures in a horizontally scrollable strip,
 * plus a tappable hospital name. Each inflated row's scroll view is added to the scrollViews list
 * that the caller passes in and shares. A new row starts at the scroll offset of the most recently
 * registered strip. Taps on the name are passed by position to the listener set with setOnclicked.
 */
package com.torrivio.jining.view.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.torrivio.jining.R;
import com.torrivio.jining.base.MyBaseAdapter;
import com.torrivio.jining.databean.DataSaticsBean;
import com.torrivio.jining.view.widget.CHScrollView;

import java.util.List;

public class DataListAdapter extends MyBaseAdapter<DataSaticsBean> {

    private Context context;
    /**
     * The click handler calls this listener without a null check, so it must be set before any
     * hospital name is tapped.
     */
    setOnclick clickListener;
    public void setOnclicked(setOnclick clickListener){
        this.clickListener = clickListener;
    }
    List<CHScrollView> scrollViews;
    ListView listView;
    public DataListAdapter(Context context, List<DataSaticsBean> list, List<CHScrollView> scrollViews, ListView listView) {
        super(list);
        this.context=context;
        this.scrollViews=scrollViews;
        this.listView=listView;
    }

    @Override
    public View createView(final int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder = null;
        if(null == convertView) {
            convertView = View.inflate(context, R.layout.item_data,null);
            viewHolder = new ViewHolder(convertView);
            // Registration happens only when a row is inflated, so each scroll view enters
            // scrollViews once, however often its row is recycled.
            addHViews(viewHolder.itemScroll);
            convertView.setTag(viewHolder);
        }else{
            viewHolder = (ViewHolder) convertView.getTag();
        }
        DataSaticsBean data = getItem(position);
        viewHolder.hospitalName.setText(data.hospital_name);
        viewHolder.hospitalName.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clickListener.onClicked(position);
            }
        });
        viewHolder.tvFirst.setText(data.subscription_count);
        viewHolder.tvSecond.setText(data.register_count);
        viewHolder.tvThird.setText(data.outpatient_count);
        viewHolder.tvFourth.setText(data.inhospital_count);
        viewHolder.tvFifth.setText(data.outpatient_amount);
        viewHolder.tvSix.setText(data.inhospital_amount);

        return convertView;
    }

    /**
     * Brings a new strip to the horizontal offset of the last strip added, then registers it. For
     * example, if the last strip is at scrollX 120, the new one is scrolled to 120. If it is at 0,
     * nothing is posted, because a new strip already starts at 0.
     */
    public void addHViews(final CHScrollView hScrollView) {
        if (!scrollViews.isEmpty()) {
            int size = scrollViews.size();
            CHScrollView scrollView = scrollViews.get(size - 1);
            final int scrollX = scrollView.getScrollX();
            if (scrollX != 0) {
                // The scroll is deferred through the ListView's message queue instead of being
                // applied while the row is still being built. scrollX is captured now, not read
                // when the runnable runs.
                listView.post(new Runnable() {
                    @Override
                    public void run() {
                        hScrollView.scrollTo(scrollX, 0);
                    }
                });
            }
        }
        scrollViews.add(hScrollView);
    }

    static class ViewHolder {
        @BindView(R.id.hospital_name)
        TextView hospitalName;
        @BindView(R.id.tv_first)
        TextView tvFirst;
        @BindView(R.id.tv_second)
        TextView tvSecond;
        @BindView(R.id.tv_third)
        TextView tvThird;
        @BindView(R.id.tv_fourth)
        TextView tvFourth;
        @BindView(R.id.tv_fifth)
        TextView tvFifth;
        @BindView(R.id.tv_six)
        TextView tvSix;
        @BindView(R.id.item_scroll)
        CHScrollView itemScroll;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
    /**
     * Callback for taps on a row's hospital name; it receives the row position.
     */
    public interface setOnclick{
        void onClicked(int position);
    }
}
