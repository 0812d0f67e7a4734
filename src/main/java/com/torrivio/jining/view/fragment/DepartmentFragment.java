/*
 * Shows a hospital department's header, with name, logo and a collapsible feature line, and a
 * horizontal list of schedule dates, and opens the doctor details screen when a date is tapped.
 * The host must be HospitalDepartmentDoctorActivity, because the department id and hospital info
 * are read from it by casting. setDepartmentsAppointment takes the data in and stores the schedule
 * and hospital values that the click handler later sends as intent extras. bindFeature calls
 * itself again on each tap to switch between the shortened and the full feature text.
 */
package com.torrivio.jining.view.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import appframe.utils.DisplayHelperUtils;

import valleza.utils.DateUtils;
import valleza.utils.StringUtils;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.torrivio.jining.R;
import com.torrivio.jining.base.BaseFragment;
import com.torrivio.jining.databean.DepartmentScheduleInfoBean;
import com.torrivio.jining.databean.DepartmentScheduleSourceBean;
import com.torrivio.jining.presenter.Impl.DepartmentFragmentPresenter;
import com.torrivio.jining.view.IDepartmentFragment;
import com.torrivio.jining.view.activity.HospitalDepartmentDoctorActivity;
import com.torrivio.jining.view.activity.HospitalDepartmentDoctorDetailsActivity;
import com.torrivio.jining.view.adapter.HospitalDepartmentDataPagerAdapter;
import com.torrivio.jining.view.widget.CircleImage;

import java.util.ArrayList;

public class DepartmentFragment extends BaseFragment<IDepartmentFragment, DepartmentFragmentPresenter> implements IDepartmentFragment
{

    @BindView(R.id.iv_department_logo)
    CircleImage mDepartmentLogo;
    @BindView(R.id.tv_department_name)
    TextView mDepartmentName;
    @BindView(R.id.tv_department_address)
    TextView mDepartmentAddress;
    @BindView(R.id.depart_feature)
    TextView mDepartmentFeature;
    @BindView(R.id.appointment_data_empty)
    TextView mAppointmentDataEmpty;
    @BindView(R.id.rv_appointment_data)
    RecyclerView mAppointmentListData;
    @BindView(R.id.iv_arrow_des)
    ImageView mShowMoreArrow;

    /**
     * Copy of the schedule list the adapter shows; the click handler looks tapped positions up
     * here.
     */
    private ArrayList<DepartmentScheduleSourceBean> scheduleSources = new ArrayList<>();
    DepartmentScheduleInfoBean scheduleInfo;

    String hospitalId;
    String hospitalName;

    @Override
    public View initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = View.inflate(mContext, R.layout.fragment_department, null);
        System.out.println("initView---------------------------------");
        // Width left for the feature text: the screen width minus two margin dimensions, so a 1080
        // px screen with margins of 29 and 24 px gives 1027. bindFeature reads it, so initView
        // must run before data is bound.
        contentWidth = DisplayHelperUtils.getScreenWidth() -
                getResources().getDimensionPixelSize(R.dimen.px29_margin) -
                getResources().getDimensionPixelSize(R.dimen.px24_margin);
        return view;
    }

    @Override
    public DepartmentFragmentPresenter createPresenter() {
        return new DepartmentFragmentPresenter();
    }

    @Override
    public void initData() {
    }

    @Override
    public void initListener() {

    }

    float contentWidth;

    @Override
    public String getDepartmentId() {
        // Throws ClassCastException if another activity hosts the fragment.
        return ((HospitalDepartmentDoctorActivity) getActivity()).getDepartmentId();
    }

    @Override
    public void setDepartmentsAppointment(DepartmentScheduleInfoBean scheduleInfo, String hospitalId, String hospitalName) {
        this.scheduleInfo = scheduleInfo;
        this.hospitalId = hospitalId;
        this.hospitalName = hospitalName;
        //赋值
        mDepartmentName.setText(this.scheduleInfo.department_name);
        // A null logo URL becomes an empty string before loading, with the general department
        // picture set as the placeholder.
        Glide.with(this).load(scheduleInfo.department_logo == null ? "" : scheduleInfo.department_logo)
                .dontAnimate()
                .placeholder(R.drawable.pic_general_department_medium)
                .into(mDepartmentLogo);

        bindFeature(scheduleInfo);
        //处理挂号日期列表
        if (scheduleInfo.hasNum()) {
            LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
            layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
            mAppointmentListData.setLayoutManager(layoutManager);
            // Each call creates a new adapter over the bean's own scheduleSourceList.
            HospitalDepartmentDataPagerAdapter adapter = new HospitalDepartmentDataPagerAdapter(mContext, this.scheduleInfo.scheduleSourceList);
            mAppointmentListData.setAdapter(adapter);
            mAppointmentListData.setVisibility(View.VISIBLE);
            mAppointmentDataEmpty.setVisibility(View.GONE);

            //添加item点击事件
            adapter.setOnItemClickListener(new HospitalDepartmentDataPagerAdapter.setOnRecyclerViewItemClickListener() {
                @Override
                public void onRecyclerViewItemClick(int position) {
                    // The adapter holds the same elements in the same order as scheduleSources, so
                    // the position it reports picks out the tapped date.
                    DepartmentScheduleSourceBean e1 = scheduleSources.get(position);
                    //跳转步骤代码

                    Intent intent = new Intent(mContext, HospitalDepartmentDoctorDetailsActivity.class);
                    intent.putExtra("scheduleSourceBean", e1);
                    intent.putExtra("departdoctorScheduleInfo", DepartmentFragment.this.scheduleInfo);
                    intent.putExtra("hospitalId", DepartmentFragment.this.hospitalId);
                    intent.putExtra("hospitalName", DepartmentFragment.this.hospitalName);
                    if (((HospitalDepartmentDoctorActivity) getActivity()).mHospitalInfo != null)
                        intent.putExtra("hospitalInfo", ((HospitalDepartmentDoctorActivity) getActivity()).mHospitalInfo);

                    // A clinic date equal to today's date sends register; any other date sends
                    // appointment.
                    if (e1.clinic_date.equals(DateUtils.getCurrentDate())) {
                        intent.putExtra("registerOrAppointment", "register");
                    } else {
                        intent.putExtra("registerOrAppointment", "appointment");
                    }
                    // DoctorFragment sends 100101 under the same key; this tab sends 100102.
                    intent.putExtra("where_from", 100102);

                    startActivity(intent);
                }
            });

            // Refilled on each bind, so the click handler's positions match the latest schedule
            // list.
            scheduleSources.clear();
            scheduleSources.addAll(scheduleInfo.scheduleSourceList);
            if (adapter != null) {
                adapter.notifyDataSetChanged();
            }
        } else {
            mAppointmentListData.setVisibility(View.GONE);
            mAppointmentDataEmpty.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Builds the feature line as the clinic_feature label followed by the department's feature
     * text, or by the temporarily_non string when that text is null or empty.
     */
    private void bindFeature(DepartmentScheduleInfoBean scheduleInfo) {
        String department = getString(R.string.clinic_feature);
        String featureContent;
        if (TextUtils.isEmpty(scheduleInfo.department_feature)) {
            featureContent = department + getString(R.string.temporarily_non);
        } else {
            featureContent = department + scheduleInfo.department_feature;
        }
        // When shouldEllipsisSpecialty is true, the text is cut by
        // StringUtils.getShowMoreSubString, given contentWidth, 2 and a third of the screen width,
        // and the arrow points down. Otherwise the full text stays and the arrow points up.
        if (scheduleInfo.shouldEllipsisSpecialty) {
            featureContent = StringUtils.getShowMoreSubString(mDepartmentFeature, featureContent, contentWidth, 2, DisplayHelperUtils.getScreenWidth() / 3);
            mShowMoreArrow.setImageResource(R.drawable.icon_arrow_down);

        } else {
            mShowMoreArrow.setImageResource(R.drawable.icon_arrow_up);
        }

        // A tap on the arrow or on the text flips the flag on the bean and rebuilds the line.
        // Because the flag lives on the bean, the chosen state stays with that schedule object.
        View.OnClickListener listener = new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                scheduleInfo.shouldEllipsisSpecialty = !scheduleInfo.shouldEllipsisSpecialty;
                bindFeature(scheduleInfo);
            }
        };
        mShowMoreArrow.setOnClickListener(listener);
        mDepartmentFeature.setOnClickListener(listener);
        // The finished text goes through StringUtils.getHighLightText with the blue color and the
        // range 0 to 5.
        mDepartmentFeature.setText(StringUtils.getHighLightText(featureContent, ContextCompat.getColor(getActivity(), R.color.blue_00A1FE), 0, 5));
    }

}
