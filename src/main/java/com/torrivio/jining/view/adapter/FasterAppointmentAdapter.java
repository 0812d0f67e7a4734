/*
 * Fills rows for a list of registration entries, showing department, clinic type, doctor name and
 * a picture, plus a button whose label depends on the entry type. The picture source and
 * placeholder are chosen by clinic type. Tapping the button reports the row position to the
 * listener set through setFastAppointmentOnClick. The click calls that listener directly, so it
 * has to be set before the first tap.
 */
package com.torrivio.jining.view.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.torrivio.jining.R;
import com.torrivio.jining.base.MyBaseAdapter;
import com.torrivio.jining.databean.SubscriptionRegisterInfoBean;
import com.torrivio.jining.view.widget.CircleImage;

import java.util.List;

public class FasterAppointmentAdapter extends MyBaseAdapter<SubscriptionRegisterInfoBean> {

    private Context context;
    private FastAppointmentOnClickListener onClickListener;

    public FasterAppointmentAdapter(Context context, List<SubscriptionRegisterInfoBean> data) {
        super(data);
        this.context = context;
    }

    @Override
    public View createView(final int position, View convertView, ViewGroup viewGroup) {
        ViewHolder holder = null;
        if (convertView == null) {
            convertView = View.inflate(context, R.layout.faster_appointment_item, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        SubscriptionRegisterInfoBean subscriptionRegisterInfoBean = getItem(position);

        holder.mDepartmentName.setText(subscriptionRegisterInfoBean.department_name);
        holder.mDepartmentType.setText(subscriptionRegisterInfoBean.clinic_type);
        holder.mDoctorName.setText(subscriptionRegisterInfoBean.doctor_name == null ? "" : subscriptionRegisterInfoBean.doctor_name);
        // Type "2" labels the button fast_register and type "1" labels it fast_appointment. Any
        // other value sets no text, so a recycled row keeps the label of the entry it showed
        // before.
        if ("2".equals(subscriptionRegisterInfoBean.type)) {
            holder.mFasterAppointment.setText(R.string.fast_register);
        } else if ("1".equals(subscriptionRegisterInfoBean.type)) {
            holder.mFasterAppointment.setText(R.string.fast_appointment);
        }

        // One literal loads the doctor photo with the doctor placeholder, and the other loads the
        // department logo with the department placeholder; a null url becomes an empty string. Any
        // other type loads null, which replaces the previous Glide request on this recycled view.
        if (subscriptionRegisterInfoBean.clinic_type.equals("专家门诊")) {
            Glide.with(context).load(subscriptionRegisterInfoBean.photo == null ? "" : subscriptionRegisterInfoBean.photo).dontAnimate().placeholder(R.drawable.pic_default_doctor).into(holder.mDoctorLogo);
        } else if (subscriptionRegisterInfoBean.clinic_type.equals("普通门诊")) {
            Glide.with(context).load(subscriptionRegisterInfoBean.department_logo == null ? "" : subscriptionRegisterInfoBean.department_logo).dontAnimate().placeholder(R.drawable.pic_default_department).into(holder.mDoctorLogo);
        } else {
            Glide.with(context).load((String) null).into(holder.mDoctorLogo);
        }
        // A new listener on each bind captures this position and replaces the view's previous one.
        holder.mFasterAppointment.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onClickListener.fastAppointmentOnClickListener(position);
            }
        });

        // The last row hides its divider. Other rows set it visible again because a recycled view
        // may arrive hidden. With 5 items, only position 4 hides it.
        if (position == getCount() - 1) {
            holder.mDivider.setVisibility(View.GONE);
        } else {
            holder.mDivider.setVisibility(View.VISIBLE);
        }
        return convertView;
    }

    /**
     * Callback for the row button; it receives the position of the tapped row.
     */
    public interface FastAppointmentOnClickListener {
        void fastAppointmentOnClickListener(int position);
    }

    public void setFastAppointmentOnClick(FastAppointmentOnClickListener onClickListener) {
        this.onClickListener = onClickListener;
    }

    static class ViewHolder {
        @BindView(R.id.iv_doctor_logo)
        CircleImage mDoctorLogo;
        @BindView(R.id.tv_department_name)
        TextView mDepartmentName;
        @BindView(R.id.tv_department_type)
        TextView mDepartmentType;
        @BindView(R.id.tv_doctor_name)
        TextView mDoctorName;
        @BindView(R.id.btn_faster_appointment)
        Button mFasterAppointment;
        @BindView(R.id.divider_line)
        View mDivider;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
