/*
 * Turns subscription and registration records into expandable list rows. For each record it picks
 * a status label, colour and icon by record type, shows the queue number only when present, builds
 * the visit time and fee text, and wires three taps. Two of the taps go to one shared item
 * listener along with the row position. The third flips the record's own expanded flag and redraws
 * the list, so the expanded state lives in the data and not in the recycled views.
 */
package com.torrivio.jining.view.adapter;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import valleza.utils.StringUtils;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.torrivio.jining.R;
import com.torrivio.jining.Utils.StateBean;
import com.torrivio.jining.Utils.StateUtils;
import com.torrivio.jining.base.MyBaseAdapter;
import com.torrivio.jining.databean.SubscriptionRegisterInfoBean;

import java.util.List;

public class AppointmentRegisterHistoryAdapter extends MyBaseAdapter<SubscriptionRegisterInfoBean> {
    private Context context;

    public AppointmentRegisterHistoryAdapter(Context context, List<SubscriptionRegisterInfoBean> list) {
        super(list);
        this.context = context;
    }

    @Override
    public View createView(final int position, View convertView, ViewGroup parent) {
        ViewHolder vh = null;
        if (convertView == null) {
            // A row is inflated only when no recycled view is given, and its holder is kept in the
            // tag for reuse.
            convertView = View.inflate(context, R.layout.appointment_register_history_item, null);
            vh = new ViewHolder(convertView);
            convertView.setTag(vh);
        } else {
            vh = (ViewHolder) convertView.getTag();
        }

        final SubscriptionRegisterInfoBean appointment = getItem(position);
        //挂号状态
        if ("2".equals(appointment.type)) {
            StateBean regState = StateUtils.getRegisterStateString(context, appointment.status);
            vh.mRegisterType.setText(regState.stateStr);
            vh.mRegisterType.setTextColor(ContextCompat.getColor(context, regState.textColorIds));
            vh.mRegisterType.setCompoundDrawablesWithIntrinsicBounds(regState.drawableLeftIds, 0, 0, 0);
            vh.mFastAppoint.setText(R.string.fast_register);
            vh.mSubRegDepartmentHint.setText(R.string.register_depart);
        } else if ("1".equals(appointment.type)) {
            //预约单状态
            StateBean subRegState = StateUtils.getSubscriptionStateString(context, appointment.status);
            vh.mRegisterType.setText(subRegState.stateStr);
            vh.mRegisterType.setTextColor(ContextCompat.getColor(context, subRegState.textColorIds));
            vh.mRegisterType.setCompoundDrawablesWithIntrinsicBounds(subRegState.drawableLeftIds, 0, 0, 0);
            vh.mFastAppoint.setText(R.string.fast_appointment);
            vh.mSubRegDepartmentHint.setText(R.string.subscription_depart);
        }

        // isEmpty also covers null, so a record without a queue number hides the whole holder, and
        // GONE also removes the space it took.
        if (!TextUtils.isEmpty(appointment.getQueueNumber())) {
            vh.mQueueNumHolder.setVisibility(View.VISIBLE);
            vh.mQueueNum.setText(appointment.getQueueNumber());
        } else {
            vh.mQueueNumHolder.setVisibility(View.GONE);
        }

        vh.mPatientName.setText(appointment.real_name);
        vh.mPatientDepartment.setText(appointment.department_name);
        // The subscription time span is used over the clinic one when it is set. A non-empty
        // visit_time replaces both clinic_time and the span. For example, an empty visit_time with
        // clinic_time 08:00 and span AM gives 08:00 AM.
        String timeSpan = TextUtils.isEmpty(appointment.sub_time_quantum) ? appointment.clinic_time_quantum : appointment.sub_time_quantum;
        String clinicSubTime = TextUtils.isEmpty(appointment.visit_time) ? appointment.clinic_time + " " + timeSpan : appointment.visit_time;
        vh.mPatientDiagnosisTime.setText(appointment.clinic_date + " " + appointment.clinic_week + " " + clinicSubTime);
        // An empty doctor name leaves only the clinic type followed by a space.
        vh.mPatientDepartmentType.setText(appointment.clinic_type + " " + (TextUtils.isEmpty(appointment.doctor_name) ? "" : appointment.doctor_name));
        String priceText = context.getString(R.string.hc_money, appointment.sub_diagnostic_fee);
        // The highlight range runs from index 0 to priceText.length() - 1 of the formatted fee, so
        // for a six-character text that is 0 to 5.
        vh.mPatientRegisterFee.setText(StringUtils.getHighLightText(priceText, ContextCompat.getColor(context, R.color.orange_FB6E52),
                0, priceText.length() - 1));
        vh.mHospitalName.setText(appointment.getFullHospitalName());
        // Listeners are attached again on each call so a recycled row reports its current
        // position. itemViewClickListener must be set through setOnClickDesListener before any
        // tap, as it is called without a null check.
        vh.mFastAppoint.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                itemViewClickListener.onClickFastAppoint(position);
            }
        });

        vh.mDes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                itemViewClickListener.onClickDes(position);
            }
        });

        vh.mOpenBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Flipping the flag on the record and then notifying makes the list rebuild its
                // rows, so the block below applies the new state.
                appointment.isExtended = !appointment.isExtended;
                notifyDataSetChanged();
            }
        });

        // Both branches set the visibility and the button label every time, since a recycled view
        // may still show another record's state.
        if (appointment.isExtended) {
            vh.mExtendHolder.setVisibility(View.VISIBLE);
            vh.mOpenBtn.setText(R.string.close);
        } else {
            vh.mExtendHolder.setVisibility(View.GONE);
            vh.mOpenBtn.setText(R.string.open);
        }
        return convertView;
    }

    static class ViewHolder {
        @BindView(R.id.tv_register_type)
        TextView mRegisterType;
        @BindView(R.id.tv_check_des)
        TextView mDes;
        @BindView(R.id.tv_patient_name_content)
        TextView mPatientName;
        @BindView(R.id.tv_patient_department)
        TextView mSubRegDepartmentHint;
        @BindView(R.id.tv_patient_department_content)
        TextView mPatientDepartment;
        @BindView(R.id.tv_patient_diagnosis_time_content)
        TextView mPatientDiagnosisTime;
        @BindView(R.id.tv_patient_department_type_content)
        TextView mPatientDepartmentType;
        @BindView(R.id.tv_patient_register_fee_content)
        TextView mPatientRegisterFee;
        @BindView(R.id.tv_hospital_name)
        TextView mHospitalName;
        @BindView(R.id.tv_fast_appoint)
        TextView mFastAppoint;
        @BindView(R.id.open_menu)
        Button mOpenBtn;
        @BindView(R.id.rl_extend_holder)
        View mExtendHolder;
        @BindView(R.id.content_holder)
        View mContentHolder;
        @BindView(R.id.queue_num_holder)
        View mQueueNumHolder;
        @BindView(R.id.queue_num)
        TextView mQueueNum;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Receives the row position for taps on the quick-appointment view and on the description
     * view.
     */
    public interface OnItemViewClickListener {
        void onClickFastAppoint(int location);

        void onClickDes(int location);
    }

    private OnItemViewClickListener itemViewClickListener;

    public void setOnClickDesListener(OnItemViewClickListener clickListener) {
        this.itemViewClickListener = clickListener;
    }
}
