/*
 * Lists schedule entries in a RecyclerView using one of two row layouts, chosen by the type given
 * to setData. In period mode, tapping a row checks its radio button, and getSelectedSchedule reads
 * the choice back. In time mode, a tap only records the row and calls the item listener; the row
 * shows detail text once setVisitTime has been called. Both holder types share the adapter's
 * selection fields.
 */
package com.torrivio.jining.view.adapter;

import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import valleza.utils.StringUtils;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.torrivio.jining.R;
import com.torrivio.jining.databean.DepartmentCommonScheduleDetailBean;
import com.torrivio.jining.databean.VisitTimeBean;
import com.torrivio.jining.listener.OnTItemClickListener;

import java.util.List;

public class ScheduleListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * The ordinals of these constants serve as RecyclerView view types, so getItemViewType and
     * onCreateViewHolder must stay in step.
     */
    public enum SCHEDULE_TYPE{TYPE_PERIOD, TYPE_TIME}

    SCHEDULE_TYPE scheduleType;

    /**
     * -1 means no row is chosen. Clicks in either holder type set it, and getSelectedSchedule and
     * setVisitTime read it.
     */
    int selectedPosition=-1;
    /**
     * Row that displays the visit-time details; it changes only when setVisitTime copies
     * selectedPosition into it.
     */
    int selectedVisitTimePosition =-1;
    VisitTimeBean visitTime;
    OnTItemClickListener<DepartmentCommonScheduleDetailBean> itemClickListener;
    private List<DepartmentCommonScheduleDetailBean> schedules ;

    /**
     * Swaps in a new list and display mode and redraws every row. The list reference is held as
     * passed, and the type decides the layout of every row.
     */
    public void setData(List<DepartmentCommonScheduleDetailBean> data, SCHEDULE_TYPE type){
        schedules = data;
        scheduleType = type;
        notifyDataSetChanged();
    }

    public void setOnItemClickListener(OnTItemClickListener<DepartmentCommonScheduleDetailBean> listener){
        this.itemClickListener = listener;
    }

    /**
     * Records the chosen time and marks the last clicked row as the one that shows it. If no row
     * has been clicked, -1 is copied and no row shows the details.
     */
    public void setVisitTime(VisitTimeBean visitTime) {
// 选取挂号时间
        this.visitTime = visitTime;
        selectedVisitTimePosition = selectedPosition;
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // viewType carries an enum ordinal from getItemViewType; anything other than TYPE_TIME
        // falls back to the period layout.
        if(viewType==SCHEDULE_TYPE.TYPE_TIME.ordinal()){
            return new ScheduleVisitTimeHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_schedule_visit_time_detial,parent,false));
        }
        return new ScheduleItemViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_schedule_detial, parent, false));
    }


    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if(holder instanceof ScheduleItemViewHolder){
            ((ScheduleItemViewHolder) holder).bind(position,schedules.get(position));
        }else if(holder instanceof ScheduleVisitTimeHolder){
            ((ScheduleVisitTimeHolder) holder).bind(position,schedules.get(position));
        }
    }
    @Override
    public int getItemViewType(int position) {
        // Every position gets the same type, so the list is all one layout. A null type, as before
        // setData, counts as period.
        if(scheduleType!=null&&scheduleType==SCHEDULE_TYPE.TYPE_TIME){
            return SCHEDULE_TYPE.TYPE_TIME.ordinal();
        }
        return SCHEDULE_TYPE.TYPE_PERIOD.ordinal();
    }

    public DepartmentCommonScheduleDetailBean getSelectedSchedule() {
        // Returns null while nothing is selected, otherwise the list element at that index.
        return  selectedPosition<0?null:schedules.get(selectedPosition);
    }
    public DepartmentCommonScheduleDetailBean getSelectedVisitTimeSchedule() {
        return  selectedVisitTimePosition<0?null:schedules.get(selectedVisitTimePosition);
    }

    @Override
    public int getItemCount() {
        return schedules==null?0:schedules.size();
    }

    /**
     * 根据挂号时间 选择时间段， 不需要再选号源
     */
    class ScheduleVisitTimeHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.clinic_time_container) View mTimePointContainer;
        @BindView(R.id.right_arrow) ImageView mRightArrow;
        @BindView(R.id.remain_number) TextView mRemainNumber;
        @BindView(R.id.time) TextView mClinicDetailTime;
        @BindView(R.id.half_day) TextView mHalfDay;

        public ScheduleVisitTimeHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    int pos = getAdapterPosition();
                    // NO_POSITION comes back when the holder no longer maps to an adapter row, so
                    // the click is dropped rather than indexing with -1.
                    if (pos == RecyclerView.NO_POSITION) return;
                    // There is no redraw here: these rows only change when setVisitTime is called.
                    selectedPosition = pos;
                    if(itemClickListener != null) {
                        itemClickListener.onItemClick(selectedPosition,schedules.get(selectedPosition));
                    }
                }
            });
        }

        public void bind(int position, DepartmentCommonScheduleDetailBean item) {
            // Holders are reused, so the else branch clears the detail texts and restores the
            // arrow that an earlier highlighted bind may have changed.
            if(visitTime != null && position == selectedVisitTimePosition) {
                mHalfDay.setText(item.clinic_time+"  " + item.clinic_time_quantum);
                mClinicDetailTime.setText(mHalfDay.getContext().getResources().getString(R.string.detail_time, visitTime.visit_time));
                mRemainNumber.setText(mRemainNumber.getContext().getString(R.string.remaining_num, item.clinic_distribution_no));
                mRightArrow.setVisibility(View.GONE);
            } else {
                mHalfDay.setText(item.clinic_time+"  " + item.clinic_time_quantum);
                mClinicDetailTime.setText("");
                mRemainNumber.setText("");
                mRightArrow.setVisibility(View.VISIBLE);

            }
        }
    }
    class ScheduleItemViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.select_item_button) RadioButton mSelectRadio;
        @BindView(R.id.num) TextView mNumTx;
        public ScheduleItemViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Redrawing every row lets bind uncheck the radio of the previously chosen
                    // row, so at most one stays checked.
                    selectedPosition = getAdapterPosition();
                    notifyDataSetChanged();
                }
            });
        }

        public void bind(int position, DepartmentCommonScheduleDetailBean item) {
            mSelectRadio.setText(item.clinic_time_quantum);
            String text = mNumTx.getContext().getString(R.string.remaining_num, item.clinic_distribution_no);
            // The highlight call gets the blue color and the range from index 2 to one before the
            // end; for a 10-character text that is 2 to 9.
            mNumTx.setText(StringUtils.getHighLightText(text, ContextCompat.getColor(mNumTx.getContext(),R.color.blue_00A1FE),2,text.length()-1));
            mSelectRadio.setChecked(position == selectedPosition);
        }
    }

}
