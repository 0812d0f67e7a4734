/*
 * Lists visit times as single selectable text rows and keeps one of them selected. The constructor
 * preselects the first entry whose time text appears in clinic_time, and a tap moves the selection
 * and reports the tapped bean. bind turns the selection into each TextView's selected state, which
 * the selector drawables and colors render.
 */
package com.torrivio.jining.view.adapter;

import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.torrivio.jining.R;
import com.torrivio.jining.databean.VisitTimeBean;
import com.torrivio.jining.listener.OnTItemClickListener;

import java.util.List;

/**
 * 选择（上/下）午就诊时间adapter
 */
public class VisitTimeAdapter extends RecyclerView.Adapter<VisitTimeAdapter.VisitTimeViewHolder> {

    /**
     * Defaults to 0, so the first row is selected when nothing matches or there is nothing to
     * match against.
     */
    int selectedPosition=0;
    private List<VisitTimeBean> visitTimes;
    private OnTItemClickListener listener;

    public VisitTimeAdapter(String clinic_time,List<VisitTimeBean> data) {
        this.visitTimes = data;
        if (!TextUtils.isEmpty(clinic_time) && data != null) {
            int count = visitTimes.size();
            for (int i = 0; i < count; i++) {
                VisitTimeBean item = visitTimes.get(i);
                // Empty times are skipped because every string contains the empty string. Example:
                // with clinic_time "08:30-09:00" and times "08:00" then "08:30", index 1 is
                // chosen.
                if(!TextUtils.isEmpty(item.visit_time) && clinic_time.contains(item.visit_time)) {
                    selectedPosition = i;
                    break;
                }
            }
        }

    }

    public void setOnItemClickListener(OnTItemClickListener listener) {
        this.listener = listener;
    }

    @Override
    public VisitTimeViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        TextView textView = new TextView(parent.getContext());
        textView.setBackgroundResource(R.drawable.selector_select_visit_time);
        textView.setGravity(Gravity.CENTER);
        textView.setTextColor(ContextCompat.getColorStateList(parent.getContext(), R.color.selector_select_visit_time));
        // Padding and the 98 row height are raw pixels; only the text size comes from a dimension
        // resource.
        textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, parent.getContext().getResources().getDimensionPixelSize(R.dimen.px27_tx_size));
        textView.setPadding(15, 0, 15, 0);
        RecyclerView.LayoutParams layoutParams = new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT,98);
        textView.setLayoutParams(layoutParams);
        return new VisitTimeViewHolder(textView);
    }

    @Override
    public void onBindViewHolder(VisitTimeViewHolder holder, int position) {
        holder.bind(position,visitTimes.get(position).visit_time);
    }

    @Override
    public int getItemCount() {
        return visitTimes==null?0:visitTimes.size();
    }

    class VisitTimeViewHolder extends RecyclerView.ViewHolder {
        TextView textView;
        public VisitTimeViewHolder(View itemView) {
            super(itemView);
            textView = (TextView) itemView;
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    int index = getAdapterPosition();
                    if (index == RecyclerView.NO_POSITION) return;
                    selectedPosition = index;
                    if (listener != null) {
                        listener.onItemClick(index, visitTimes.get(index));
                    }
                    // Redrawing all rows lets bind clear the selected state of the previous row.
                    notifyDataSetChanged();
                }
            });
        }

        public void bind(int position, String text) {
            // The selected flag, not the text, is what switches the selector background and text
            // color.
            if (position == selectedPosition) {
                textView.setSelected(true);
            } else {
                textView.setSelected(false);
            }
            textView.setText(text);
        }
    }
}
