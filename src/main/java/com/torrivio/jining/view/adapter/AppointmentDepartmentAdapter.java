/*
 * Turns a list of department schedule entries into rows that show each entry's clinic date. A tap
 * on the appointment view of a row is passed to one registered listener along with the row
 * position. Rows are recycled through a holder kept in the view tag.
 */
package com.torrivio.jining.view.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.torrivio.jining.R;
import com.torrivio.jining.base.MyBaseAdapter;
import com.torrivio.jining.databean.DepartmentScheduleSourceBean;

import java.util.List;

public class AppointmentDepartmentAdapter extends MyBaseAdapter<DepartmentScheduleSourceBean> {
    private Context context;

    public AppointmentDepartmentAdapter(Context context, List<DepartmentScheduleSourceBean> appointmentDepartmentInfoList) {
        super(appointmentDepartmentInfoList);
        this.context = context;
    }

    @Override
    public View createView(final int position, View convertView, ViewGroup parent) {
        ViewHolder vh = null;
        if (convertView == null) {
            // A new row is inflated only when no recycled view is supplied, and its holder is
            // stored as the tag so later calls reuse it.
            convertView = View.inflate(context, R.layout.department_item, null);
            vh = new ViewHolder(convertView);
            convertView.setTag(vh);
        } else {
            vh = (ViewHolder) convertView.getTag();
        }

        DepartmentScheduleSourceBean appointmentDepartment = getItem(position);
        vh.mTime.setText(appointmentDepartment.clinic_date);

        // The listener is set again on every call so a recycled row reports its current position,
        // not the one it was first built for. A listener must be set through
        // setAppointmentOnClickListener before any tap, as it is called without a null check.
        vh.mAppointment.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                appointmentClickListener.setAppointmentOnClickListener(position);
            }
        });
        return convertView;
    }

    class ViewHolder {

        @BindView(R.id.tv_department_appointment_time)
        TextView mTime;
        @BindView(R.id.tv_remind_number)
        TextView mRemindNumber;
        @BindView(R.id.tv_appointment)
        TextView mAppointment;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);

        }
    }


    public interface AppointmentOnClickListener {
        void setAppointmentOnClickListener(int location);
    }

    private AppointmentOnClickListener appointmentClickListener;

    public void setAppointmentOnClickListener(AppointmentOnClickListener appointmentClickListener) {
        this.appointmentClickListener = appointmentClickListener;
    }


}
