/*
 * Hosts a two-page pager: a DoctorFragment on page 0, tied to the expert-outpatient tab, and a
 * DepartmentFragment on page 1, tied to the general-clinic tab. On every resume it asks the
 * presenter for the department's period schedule. saveDepartmentScheduleInfo stores the returned
 * bean and passes it, with the hospital id and name, to both fragments. Tab taps move the pager,
 * and the page listener keeps the two checked tabs in step with the visible page.
 */
package com.torrivio.jining.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckedTextView;

import appframe.app.MyApplication;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.torrivio.jining.R;
import com.torrivio.jining.base.BaseFragmentActivity;
import com.torrivio.jining.databean.DepartmentScheduleInfoBean;
import com.torrivio.jining.databean.HospitalInfoBean;
import com.torrivio.jining.presenter.Impl.HospitalDepartmentDoctorPresenter;
import com.torrivio.jining.view.IHospitalDepartmentDoctorView;
import com.torrivio.jining.view.adapter.QueueRemindAdapter;
import com.torrivio.jining.view.fragment.DepartmentFragment;
import com.torrivio.jining.view.fragment.DoctorFragment;

import java.util.ArrayList;

public class HospitalDepartmentDoctorActivity extends BaseFragmentActivity<IHospitalDepartmentDoctorView, HospitalDepartmentDoctorPresenter> implements IHospitalDepartmentDoctorView {
    @BindView(R.id.general_clinic)
    CheckedTextView mGeneralClinic;

    @BindView(R.id.expert_outpatient)
    CheckedTextView mExpertOutpatient;

    @BindView(R.id.vp_hospital_department_doctor_pager)
    ViewPager mHospitalDepartmentDoctorPager;


    private String departmentId;
    private int whereFrom;
    private String doctorName;

    DoctorFragment doctorFragment;
    DepartmentFragment departmentFragment;
    /**
     * Last schedule delivered through saveDepartmentScheduleInfo; null until the first delivery.
     */
    DepartmentScheduleInfoBean scheduleInfo;

    /**
     * Source of the hospital area id for the schedule request; it may be null when the extra is
     * absent.
     */
    public HospitalInfoBean mHospitalInfo;
    String hospitalId;
    String hospitalName;

    @Override
    protected HospitalDepartmentDoctorPresenter createPresenter() {
        return new HospitalDepartmentDoctorPresenter();
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_hospital_department_doctor);
        ButterKnife.bind(this);
        Intent intent = getIntent();
        if (intent != null) {
            departmentId = intent.getStringExtra("department_id");
            hospitalId = intent.getStringExtra("hospitalId");
            hospitalName = intent.getStringExtra("hospitalName");
            mHospitalInfo = (HospitalInfoBean)intent.getSerializableExtra("hospitalInfo");
            whereFrom = intent.getIntExtra("where_from", 0);
            doctorName = intent.getStringExtra("doctor_name");
        }
        // Falls back to the application's current hospital when the extra is missing or empty, so
        // the schedule request always has a hospital id.
        if(TextUtils.isEmpty(hospitalId)){
            hospitalId = MyApplication.getInstance().getCurrentHospital().hospital_id;
        }
        initPager();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // With no hospital info, the area id is sent as null.
        String area_id = mHospitalInfo == null ? null : mHospitalInfo.getHospitalAreaId();
        // Any nonzero "where_from" passes the doctor name extra, which may be null; otherwise the
        // name filter is an empty string.
        if(whereFrom != 0){
           mPresenter.getDepartmentPeriodSchedule(hospitalId,area_id,departmentId, doctorName);
        }else {
            mPresenter.getDepartmentPeriodSchedule(hospitalId,area_id, departmentId, "" );
        }
    }

    private void initPager(){
        showBackToMain();
        // Both fragments are created here from onCreate, before onResume issues the request, so
        // saveDepartmentScheduleInfo can call them directly.
        doctorFragment = new DoctorFragment();

        departmentFragment = new DepartmentFragment();

        // List order sets page indexes: doctorFragment is page 0 and departmentFragment is page 1,
        // matching the tab cases below.
        ArrayList<Fragment> mData = new ArrayList<>();
        mData.add(doctorFragment);
        mData.add(departmentFragment);

        FragmentManager fragmentManager = getSupportFragmentManager();
        QueueRemindAdapter queueRemindAdapter = new QueueRemindAdapter(fragmentManager,mData);

        mHospitalDepartmentDoctorPager.setAdapter(queueRemindAdapter);
        // With only two pages, a limit of 1 keeps both fragments loaded whichever page is shown.
        mHospitalDepartmentDoctorPager.setOffscreenPageLimit(1); //预加载
        mHospitalDepartmentDoctorPager.setCurrentItem(0,false);

        mHospitalDepartmentDoctorPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int index) {
                // Page 0 checks the expert tab and page 1 checks the general tab, so exactly one
                // tab is checked.
                switch (index){
                    case 0:
                        mExpertOutpatient.setChecked(true);
                        mGeneralClinic.setChecked(false);
                        break;
                    case 1:
                        mExpertOutpatient.setChecked(false);
                        mGeneralClinic.setChecked(true);
                        break;
                }
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });

    }

    @OnClick({R.id.back_btn,R.id.general_clinic,R.id.expert_outpatient})
    public void onClick(View v){
        switch (v.getId()){
            case R.id.back_btn:
                finish();
                break;
            case R.id.expert_outpatient:
                // The tab's checked state is updated by the page listener when the page actually
                // changes, not here.
                mHospitalDepartmentDoctorPager.setCurrentItem(0,false);
                break;
            case R.id.general_clinic:
                mHospitalDepartmentDoctorPager.setCurrentItem(1,false);
                break;
        }
    }

    public String getDepartmentId(){
        return departmentId;
    }

    @Override
    public void saveDepartmentScheduleInfo(DepartmentScheduleInfoBean bean) {
        this.scheduleInfo = bean;
        // The same bean goes to both fragments, so both pages show one consistent schedule.
        doctorFragment.setHospitalRegisterAndAppointment(bean,hospitalId,hospitalName);
        departmentFragment.setDepartmentsAppointment(bean,hospitalId, hospitalName);

    }

    @Override
    public DepartmentScheduleInfoBean getDepartmentScheduleInfo() {
        return scheduleInfo;
    }
}
