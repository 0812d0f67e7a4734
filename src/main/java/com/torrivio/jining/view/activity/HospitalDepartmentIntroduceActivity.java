/*
 * Shows either a department introduction or a doctor introduction on one screen, chosen by the
 * integer "where_from" extra. onCreate reads the extras, initViews shows the matching card and
 * headings, and then the presenter is asked for the matching data. The view callbacks refreshData
 * and refreshDoctorData fill the shared brief and feature text views, while getDepartmentId and
 * getDoctorId expose the ids read from the extras. The register button checks the current
 * hospital's enabled functions and either shows a notice dialog or opens
 * HospitalDepartmentDoctorActivity, passing along the doctor name stored by refreshDoctorData.
 */
package com.torrivio.jining.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import appframe.app.MyApplication;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.torrivio.jining.R;
import com.torrivio.jining.base.BaseFragmentActivity;
import com.torrivio.jining.databean.DepartmentDetailInfo;
import com.torrivio.jining.databean.DoctorDetailInfo;
import com.torrivio.jining.databean.HospitalInfoBean;
import com.torrivio.jining.presenter.Impl.HospitalDepartmentIntroducePresenter;
import com.torrivio.jining.view.IHospitalDepartmentIntroduceView;
import com.torrivio.jining.view.widget.CircleImage;
import com.torrivio.jining.view.widget.CommonDialog;

public class HospitalDepartmentIntroduceActivity extends BaseFragmentActivity<IHospitalDepartmentIntroduceView,HospitalDepartmentIntroducePresenter>
implements IHospitalDepartmentIntroduceView{

    @BindView(R.id.tv_title)
    TextView mTitle;

    @BindView(R.id.tv_title_close)
    TextView mClose;

    @BindView(R.id.iv_department_logo)
    CircleImage mDepartmentLogo;

    @BindView(R.id.tv_department_name)
    TextView mDepartmentName;

    @BindView(R.id.tv_department_address)
    TextView mDepartmentAddress;

    @BindView(R.id.tv_department_cost)
    TextView mDepartmentCost;

    @BindView(R.id.tv_department_brief_content)
    TextView mDepartmentBriefContent;

    @BindView(R.id.tv_department_feature_content)
    TextView mDepartmentFeatureContent;

    @BindView(R.id.btn_go_appointment_register)
    Button mGoAppointmentRegister;

    @BindView(R.id.iv_doctor_logo)
    CircleImage mDoctorLogo;
    @BindView(R.id.tv_doctor_name)
    TextView mDoctorName;
    @BindView(R.id.tv_doctor_type)
    TextView mDoctorType;
    @BindView(R.id.tv_doctor_cost)
    TextView mDoctorCost;
    @BindView(R.id.tv_department_brief)
    TextView mDepartmentBrief;
    @BindView(R.id.tv_department_feature)
    TextView mDepartmentFeature;

    @BindView(R.id.include_department)
    View mDepartment;
    @BindView(R.id.include_doctor)
    View mDoctor;

    /**
     * Read from the launching intent in onCreate; either may be null, since getStringExtra returns
     * null for a missing key.
     */
    private String departmentId;
    private String doctorId;
    /**
     * Filled only by refreshDoctorData, so it stays null until doctor data has been delivered.
     */
    private String doctorName;
    /**
     * Selects the mode; it is 0 when the extra is absent, and then initViews and onCreate take
     * neither branch.
     */
    private int whereFrom;

    @Override
    protected HospitalDepartmentIntroducePresenter createPresenter() {
        return new HospitalDepartmentIntroducePresenter();
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_hospital_department_introduce);

        // Binding has to follow setContentView because it searches the hierarchy that call
        // created; initViews below dereferences the bound fields.
        ButterKnife.bind(this);

        Intent intent = getIntent();
        if(intent!=null){
            whereFrom = intent.getIntExtra("where_from",0);
            departmentId = intent.getStringExtra("departmentId");
            doctorId = intent.getStringExtra("doctorId");
        }
        initViews();
        // The request goes out after initViews has set up the layout for the same mode; with any
        // other value no request is made.
        if(whereFrom == 200201){
            mPresenter.getDepartmentIntroduce();
        }else if(whereFrom == 200301){
            mPresenter.getDoctorIntroduce();
        }
    }

    private void initViews() {
        if(whereFrom == 200201){
            mTitle.setText("科室介绍");
            // The two include cards share one screen. Only one stays visible, and the brief and
            // feature heading views are relabelled to suit the mode.
            mDoctor.setVisibility(View.GONE);
            mDepartment.setVisibility(View.VISIBLE);
            mDepartmentBrief.setText("科室简介");
            mDepartmentFeature.setText("科室特色");
        }else if(whereFrom == 200301){
            mTitle.setText("医生介绍");
            mDoctor.setVisibility(View.VISIBLE);
            mDepartment.setVisibility(View.GONE);
            mDepartmentBrief.setText("简介");
            mDepartmentFeature.setText("擅长");
        }
        // The close button is hidden and showBackToMain runs in both modes, regardless of
        // whereFrom.
        mClose.setVisibility(View.GONE);
        showBackToMain();
    }

    @OnClick({R.id.tv_title_left,R.id.tv_title_close,R.id.btn_go_appointment_register})
    public void onClick(View view){
        switch (view.getId()){
            case R.id.tv_title_left:
                finish();
                break;
            case R.id.tv_title_close:
                Intent intent = new Intent(this, MainPagerActivity.class);
                intent.putExtra("departmentId",1);
                startActivity(intent);
                break;
            case R.id.btn_go_appointment_register:
                HospitalInfoBean hospitalInfo = MyApplication.getInstance().getCurrentHospital();
                // The dialog appears only when the hospital lacks all three function keys; any one
                // of "subAndReg", "subscription" or "register" lets the navigation through.
                if(!hospitalInfo.isFunctionExist("subAndReg") && !hospitalInfo.isFunctionExist("subscription") && !hospitalInfo.isFunctionExist("register")){
                    CommonDialog commonDialog = new CommonDialog.Builder(getContext())
                            .setTitle("该医院暂未开通此功能")
                            .setTitleTextAlignment(Gravity.CENTER_HORIZONTAL|Gravity.CENTER_VERTICAL)
                            .setPositiveButton("知道啦",null)
                            .create();
                    commonDialog.show();
                }else{
                    Intent intent1 = new Intent();
                    intent1.setClass(this,HospitalDepartmentDoctorActivity.class);
                    // The outgoing keys mix "department_id" and "doctor_name" with camelCase
                    // "hospitalId" and "hospitalName"; the receiving activity must read these
                    // exact keys.
                    intent1.putExtra("department_id",departmentId);

                    intent1.putExtra("hospitalInfo",hospitalInfo);
                    intent1.putExtra("hospitalId",hospitalInfo.hospital_id);
                    intent1.putExtra("hospitalName",hospitalInfo.hospital_name);
                    // Only the doctor mode forwards where_from and the doctor name; in department
                    // mode the receiver gets neither extra.
                    if(whereFrom == 200301){
                        intent1.putExtra("where_from",200301);
                        intent1.putExtra("doctor_name",doctorName);
                    }
                    startActivity(intent1);
                }
                break;
        }
    }
    /**
     * View-interface getters that return the ids onCreate stored, possibly null.
     */
    @Override
    public String getDepartmentId() {
        return departmentId;
    }

    @Override
    public String getDoctorId() {
        return doctorId;
    }

    /**
     * Fills the department card. The cost line is fixed text rather than a value from
     * departmentInfo, and a null logo becomes an empty string before going to Glide, with the
     * department placeholder drawable set.
     */
    @Override
    public void refreshData(DepartmentDetailInfo departmentInfo) {
        mDepartmentName.setText(departmentInfo.department_name);
        mDepartmentAddress.setText(departmentInfo.department_address);
        mDepartmentFeatureContent.setText(departmentInfo.department_feature);
        mDepartmentBriefContent.setText(departmentInfo.department_summary);
        mDepartmentCost.setText("普通门诊");
        Glide.with(this).load(departmentInfo.department_logo ==null?"":departmentInfo.department_logo).dontAnimate()
                .placeholder(R.drawable.pic_general_department_medium)
                .into(mDepartmentLogo);
    }

    /**
     * Fills the doctor card and reuses the brief and feature content views for the summary and
     * specialty. It also stores doctor_name for the register button; an empty or null job title
     * hides the type line rather than showing blank text.
     */
    @Override
    public void refreshDoctorData(DoctorDetailInfo doctorInfo) {
        doctorName = doctorInfo.doctor_name;
        mDoctorName.setText(doctorInfo.doctor_name);
        if(TextUtils.isEmpty(doctorInfo.cli_job_title)){
            mDoctorType.setVisibility(View.GONE);
        }else{
            mDoctorType.setVisibility(View.VISIBLE);
            mDoctorType.setText(doctorInfo.cli_job_title);
        }
        mDepartmentFeatureContent.setText(doctorInfo.doctor_specialty);
        mDepartmentBriefContent.setText(doctorInfo.doctor_summary);
        mDoctorCost.setText("专家门诊");
        Glide.with(this).load(doctorInfo.photo ==null?"":doctorInfo.photo).dontAnimate()
                .placeholder(R.drawable.pic_default_doctor)
                .into(mDoctorLogo);
    }
}
