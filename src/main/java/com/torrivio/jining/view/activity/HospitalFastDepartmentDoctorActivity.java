/*
 * Shows one hospital department's or one doctor's bookable time slots in a quick-booking flow,
 * with the branch chosen by the clinic type in the "sub_reg_info" extra. onCreate reads that extra
 * and sets up a horizontal list backed by scheduleSources. Every onResume asks the presenter for
 * the department schedule, and the presenter answers through setFastAppointmentData. For the
 * expert clinic, the header and slots come from the matching doctor; when no doctor matches, the
 * list shows empty and the doctor's profile is fetched into showDoctorInfo. For the general
 * clinic, the department fills the header, and tapping a slot opens the details screen with the
 * slot and hospital data.
 */
package com.torrivio.jining.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import appframe.utils.DisplayHelperUtils;

import valleza.utils.DateUtils;
import valleza.utils.StringUtils;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.torrivio.jining.R;
import com.torrivio.jining.base.BaseFragmentActivity;
import com.torrivio.jining.databean.DepartmentDoctorScheduleInfoBean;
import com.torrivio.jining.databean.DepartmentScheduleInfoBean;
import com.torrivio.jining.databean.DepartmentScheduleSourceBean;
import com.torrivio.jining.databean.DoctorDetailInfo;
import com.torrivio.jining.databean.SubscriptionRegisterInfoBean;
import com.torrivio.jining.presenter.Impl.HospitalFastDepartmentDoctorPresenter;
import com.torrivio.jining.view.IHospitalFastDepartmentDoctorView;
import com.torrivio.jining.view.adapter.HospitalDepartmentDataPagerAdapter;
import com.torrivio.jining.view.widget.CircleImage;

import java.util.ArrayList;
import java.util.List;

/**
 * 预约挂号界面
 */
public class HospitalFastDepartmentDoctorActivity extends BaseFragmentActivity<IHospitalFastDepartmentDoctorView, HospitalFastDepartmentDoctorPresenter> implements IHospitalFastDepartmentDoctorView {


    @BindView(R.id.iv_doctor_logo)
    CircleImage mFastAppointLogo;
    @BindView(R.id.tv_doctor_name)
    TextView mFastAppointName;
    @BindView(R.id.doc_title)
    TextView mDoctorTitle;
    @BindView(R.id.tv_doctor_des)
    TextView mFeature;
    @BindView(R.id.rv_appointment_data)
    RecyclerView mScheduleList;
    @BindView(R.id.appointment_data_empty)
    View mEmptyView;
    @BindView(R.id.iv_arrow_des)
    ImageView mShowMoreArrow;
    @BindView(R.id.tv_title)
    TextView mTitle;

    /**
     * Read in onCreate from the "sub_reg_info" extra; onResume, setFastAppointmentData and both
     * slot click handlers read its ids, names and clinic type.
     */
    SubscriptionRegisterInfoBean subscriptionRegisterInfo;
    HospitalDepartmentDataPagerAdapter scheduleAdapter;
    /**
     * Pixel width the specialty or feature text may use: the screen width minus the two margin
     * dimensions. It is passed to the ellipsis helper as the line width.
     */
    float availableWidth;

    /**
     * The adapter is given this list at construction, so it is only cleared and refilled in place,
     * never reassigned, and each refill is followed by notifyDataSetChanged.
     */
    List<DepartmentScheduleSourceBean> scheduleSources = new ArrayList<>();

    @Override
    protected HospitalFastDepartmentDoctorPresenter createPresenter() {
        return new HospitalFastDepartmentDoctorPresenter();
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_hospital_fast_department_doctor);
        ButterKnife.bind(this);
        //最长有效宽度
        availableWidth = DisplayHelperUtils.getScreenWidth()
                - getResources().getDimensionPixelSize(R.dimen.px29_margin)
                - getResources().getDimensionPixelSize(R.dimen.px24_margin);
        //首先拿到来自医院预约挂号的科室信息
        Intent intent = getIntent();
        if (intent != null) {
            subscriptionRegisterInfo = (SubscriptionRegisterInfoBean) intent.getSerializableExtra("sub_reg_info");
        }
        //初始化
        initViews();
    }

    @Override
    protected void onResume() {
        // Runs on every resume, not just once, so the slots are reloaded when the user comes back
        // from the details screen.
        super.onResume();
        //获取科室排班信息
        mPresenter.getDepartmentPeriodSchedule(subscriptionRegisterInfo.hospital_id, subscriptionRegisterInfo.hospital_area_id, subscriptionRegisterInfo.department_id);
    }

    private void initViews() {
        mTitle.setText("预约挂号");
        showBackToMain();

        LinearLayoutManager appointmentDataManager = new LinearLayoutManager(this);
        // Horizontal orientation makes the slots scroll sideways as one row.
        appointmentDataManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        mScheduleList.setLayoutManager(appointmentDataManager);

        scheduleAdapter = new HospitalDepartmentDataPagerAdapter(this, scheduleSources);
        mScheduleList.setAdapter(scheduleAdapter);
    }

    @Override
    public void setFastAppointmentData(DepartmentScheduleInfoBean item) {
        // The clinic type string picks the branch; a value equal to neither literal leaves the
        // header and list as they were.
        if (subscriptionRegisterInfo.clinic_type.equals("专家门诊")) {
            if (item.doctorList != null && item.doctorList.size() > 0) {
                int sum = item.doctorList.size();
                // Linear scan: the first doctor whose doctor_id equals the requested one is bound
                // and the method returns, so later entries with the same id are ignored.
                for (int i = 0; i < sum; i++) {
                    DepartmentDoctorScheduleInfoBean doctorSchedule = item.doctorList.get(i);
                    //只显示和传过来的医生一样的号
                    if (doctorSchedule.doctor_id.equals(subscriptionRegisterInfo.doctor_id)) {
                        bindDoctorSchedule(item, doctorSchedule);
                        return;
                    }
                }
            }
            // Reached when doctorList is null or empty, or no doctor_id matched. The header is
            // filled later by showDoctorInfo; the slot list is emptied now.
            mPresenter.getDoctorIntroduce(subscriptionRegisterInfo.doctor_id);
            //如果上面得不到具体的值，那就是需要去拉取一下数据。。。。
            scheduleSources.clear();
            mScheduleList.setVisibility(View.GONE);
            mEmptyView.setVisibility(View.VISIBLE);
            if (scheduleAdapter != null) {
                scheduleAdapter.notifyDataSetChanged();
            }

        } else if (subscriptionRegisterInfo.clinic_type.equals("普通门诊")) {
            bindDepartmentSchedule(item);
        }

    }


    @Override
    public void showDoctorInfo(DoctorDetailInfo item) {
        // showDoctorSpecialty takes a schedule bean, so a fresh one carries only the specialty
        // text. Its ellipsis flag starts at the bean's default, and toggles change only this
        // temporary bean.
        DepartmentDoctorScheduleInfoBean doctorInfo = new DepartmentDoctorScheduleInfoBean();
        doctorInfo.doctor_specialty = item.doctor_specialty;
        showDoctorSpecialty(doctorInfo);
        mFastAppointName.setText(item.doctor_name);
        if (TextUtils.isEmpty(item.cli_job_title)) {
            mDoctorTitle.setVisibility(View.INVISIBLE);
        } else {
            mDoctorTitle.setVisibility(View.VISIBLE);
            mDoctorTitle.setText(item.cli_job_title);
        }
        Glide.with(this)
                .load(item.photo)
                .dontAnimate()
                .placeholder(R.drawable.pic_default_doctor)
                .into(mFastAppointLogo);
    }

    /**
     * Fills the header from one doctor's entry, then replaces scheduleSources with that doctor's
     * slots. The click listener is installed only when there are slots; otherwise the empty view
     * replaces the list.
     */
    private void bindDoctorSchedule(final DepartmentScheduleInfoBean departmentSchedule, final DepartmentDoctorScheduleInfoBean doctorSchedule) {
        showDoctorSpecialty(doctorSchedule);
        mFastAppointName.setText(doctorSchedule.doctor_name);
        if (TextUtils.isEmpty(doctorSchedule.cli_job_title)) {
            mDoctorTitle.setVisibility(View.INVISIBLE);
        } else {
            mDoctorTitle.setVisibility(View.VISIBLE);
            mDoctorTitle.setText(doctorSchedule.cli_job_title);
        }
        Glide.with(this)
                .load(doctorSchedule.photo)
                .dontAnimate()
                .placeholder(R.drawable.pic_default_doctor)
                .into(mFastAppointLogo);

        //初始化为空
        scheduleSources.clear();
        if (doctorSchedule.scheduleSourceList != null && doctorSchedule.scheduleSourceList.size() > 0) {
            scheduleSources.addAll(doctorSchedule.scheduleSourceList);
            mScheduleList.setVisibility(View.VISIBLE);
            mEmptyView.setVisibility(View.GONE);

            scheduleAdapter.setOnItemClickListener(new HospitalDepartmentDataPagerAdapter.setOnRecyclerViewItemClickListener() {
                @Override
                public void onRecyclerViewItemClick(int position) {
                    //查看表科号信息
                    DepartmentScheduleSourceBean item = scheduleSources.get(position);
                    Intent intent = new Intent(HospitalFastDepartmentDoctorActivity.this, HospitalDepartmentDoctorDetailsActivity.class);
                    intent.putExtra("doctorScheduleInfo", doctorSchedule);
                    intent.putExtra("scheduleSourceBean", item);
                    // "register" when the slot's clinic_date equals today's date from DateUtils,
                    // otherwise "appointment". For example, a slot dated today is sent as
                    // "register" and a slot dated tomorrow as "appointment".
                    intent.putExtra("registerOrAppointment", item.clinic_date.equals(DateUtils.getCurrentDate()) ? "register" : "appointment");
                    intent.putExtra("departmentId", departmentSchedule.department_id);
                    intent.putExtra("hospitalId", subscriptionRegisterInfo.hospital_id);
                    intent.putExtra("hospitalName",subscriptionRegisterInfo.hospital_name);
                    intent.putExtra("where_from", 100101);
                    HospitalFastDepartmentDoctorActivity.this.startActivity(intent);
                }
            });
        } else {
            mScheduleList.setVisibility(View.GONE);
            mEmptyView.setVisibility(View.VISIBLE);
        }

        if (scheduleAdapter != null) {
            scheduleAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Builds the label "擅长：" plus the specialty, or "暂无" when it is empty. When the bean's flag is
     * set, the helper trims the text to two lines of availableWidth with a third of the screen
     * width reserved, and the arrow points down; otherwise the full text shows with an up arrow.
     * The expanded or collapsed state lives in the bean, and each tap flips it and redraws through
     * this method.
     */
    private void showDoctorSpecialty(final DepartmentDoctorScheduleInfoBean doctorSchedule) {
        String str = "擅长：" + (TextUtils.isEmpty(doctorSchedule.doctor_specialty) ? "暂无" : doctorSchedule.doctor_specialty);
        if (doctorSchedule.shouldEllipsisSpecialty) {

            str = StringUtils.getShowMoreSubString(mFeature,
                    str,
                    availableWidth,
                    2,
                    DisplayHelperUtils.getScreenWidth() / 3);
            mShowMoreArrow.setImageResource(R.drawable.icon_arrow_down);

        } else {

            mShowMoreArrow.setImageResource(R.drawable.icon_arrow_up);
        }

        View.OnClickListener showMoreClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                doctorSchedule.shouldEllipsisSpecialty = !doctorSchedule.shouldEllipsisSpecialty;
                showDoctorSpecialty(doctorSchedule);
            }
        };
        // The arrow and the text share one listener, so tapping either toggles the state.
        mShowMoreArrow.setOnClickListener(showMoreClickListener);
        mFeature.setOnClickListener(showMoreClickListener);
        // The prefix "擅长：" is three characters, so highlighting 0 to 3 colours exactly the label.
        mFeature.setText(StringUtils.getHighLightText(str, ContextCompat.getColor(this, R.color.blue_00A1FE), 0, 3));
    }

    /**
     * Same expand and collapse logic as showDoctorSpecialty, applied to the department feature.
     * The label comes from the clinic_feature string resource, and the state is kept in the
     * department bean's shouldEllipsisSpecialty.
     */
    private void showDepartmentFeature(final DepartmentScheduleInfoBean departmentSchedule) {
        String str = getString(R.string.clinic_feature)
                + (TextUtils.isEmpty(departmentSchedule.department_feature) ?
                "暂无" : departmentSchedule.department_feature);
        if (departmentSchedule.shouldEllipsisSpecialty) {

            str = StringUtils.getShowMoreSubString(mFeature,
                    str,
                    availableWidth,
                    2,
                    DisplayHelperUtils.getScreenWidth() / 3);
            mShowMoreArrow.setImageResource(R.drawable.icon_arrow_down);

        } else {

            mShowMoreArrow.setImageResource(R.drawable.icon_arrow_up);
        }

        View.OnClickListener showMoreClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                departmentSchedule.shouldEllipsisSpecialty = !departmentSchedule.shouldEllipsisSpecialty;
                showDepartmentFeature(departmentSchedule);
            }
        };
        mShowMoreArrow.setOnClickListener(showMoreClickListener);
        mFeature.setOnClickListener(showMoreClickListener);
        // Colours the first five characters, where the clinic_feature label begins the text.
        mFeature.setText(StringUtils.getHighLightText(str, ContextCompat.getColor(this, R.color.blue_00A1FE), 0, 5));
    }

    /**
     * Header for the general clinic: department name and logo, with the doctor title hidden.
     * Unlike the doctor path, the slot listener is set before the data, whether or not any slots
     * exist.
     */
    private void bindDepartmentSchedule(final DepartmentScheduleInfoBean departmentSchedule) {
        mFastAppointName.setText(departmentSchedule.department_name);
        mDoctorTitle.setVisibility(View.INVISIBLE);
        showDepartmentFeature(departmentSchedule);
        Glide.with(this)
                .load(departmentSchedule.department_logo)
                .dontAnimate()
                .placeholder(R.drawable.pic_default_department)
                .into(mFastAppointLogo);

        scheduleAdapter.setOnItemClickListener(new HospitalDepartmentDataPagerAdapter.setOnRecyclerViewItemClickListener() {
            @Override
            public void onRecyclerViewItemClick(int position) {
                //查看表科号信息
                DepartmentScheduleSourceBean item = scheduleSources.get(position);
                Intent intent = new Intent(HospitalFastDepartmentDoctorActivity.this, HospitalDepartmentDoctorDetailsActivity.class);
                intent.putExtra("scheduleSourceBean", item);
                // The department bean goes under "departdoctorScheduleInfo", not the doctor path's
                // "doctorScheduleInfo", and where_from carries a different value.
                intent.putExtra("departdoctorScheduleInfo", departmentSchedule);
                intent.putExtra("registerOrAppointment", item.clinic_date.equals(DateUtils.getCurrentDate()) ? "register" : "appointment");
                intent.putExtra("departmentId", departmentSchedule.department_id);
                intent.putExtra("hospitalId", subscriptionRegisterInfo.hospital_id);
                //再加一个医院名称
                intent.putExtra("hospitalName",subscriptionRegisterInfo.hospital_name);
                intent.putExtra("where_from", 100102);
                HospitalFastDepartmentDoctorActivity.this.startActivity(intent);
            }
        });

        //初始化为空
        scheduleSources.clear();
        // As in the doctor path, a null or empty list shows the empty view instead of the
        // RecyclerView.
        if (departmentSchedule.scheduleSourceList != null && departmentSchedule.scheduleSourceList.size() > 0) {
            mScheduleList.setVisibility(View.VISIBLE);
            mEmptyView.setVisibility(View.GONE);
            scheduleSources.addAll(departmentSchedule.scheduleSourceList);
        } else {
            mScheduleList.setVisibility(View.GONE);
            mEmptyView.setVisibility(View.VISIBLE);
        }

        if (scheduleAdapter != null) {
            scheduleAdapter.notifyDataSetChanged();
        }
    }


    /**
     * The title's left view closes this screen.
     */
    @OnClick(R.id.tv_title_left)
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_title_left:
                finish();
                break;
        }
    }


    /**
     * Hands the booking info to the presenter through the view interface. It is null when the
     * activity started without the extra.
     */
    @Override
    public SubscriptionRegisterInfoBean getSubscriptionRegisterInfo() {
        return subscriptionRegisterInfo;
    }


}
