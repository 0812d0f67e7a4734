/*
 * Shows one day's clinic schedule for either a department (general clinic) or a single doctor
 * (specialist clinic), and submits a registration or an appointment for a chosen slot and patient.
 * onCreate reads the mode, schedule source, hospital and register-or-appointment flag from the
 * Intent. It then builds the header with initViews, and request4Data asks the presenter for the
 * day's schedule and the default patient. The presenter answers through the view callbacks, which
 * store the rows in scheduleList, set isVisitTimeMode and feed ScheduleListAdapter; in time mode a
 * row tap loads exact visit times, and the picked one is kept in visitTime. submitAppointment
 * combines the adapter selection, patientInfo and visitTime, and presenter errors open
 * record-lookup or card-binding dialogs that onPause dismisses.
 */
package com.torrivio.jining.view.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import appframe.app.MyConstants;
import valleza.utils.StringUtils;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.torrivio.jining.R;
import com.torrivio.jining.Utils.SpannableStringUtils;
import com.torrivio.jining.base.BaseFragmentActivity;
import com.torrivio.jining.databean.DepartmentCommonScheduleDetailBean;
import com.torrivio.jining.databean.DepartmentDoctorScheduleInfoBean;
import com.torrivio.jining.databean.DepartmentGeneralScheduleBean;
import com.torrivio.jining.databean.DepartmentScheduleInfoBean;
import com.torrivio.jining.databean.DepartmentScheduleSourceBean;
import com.torrivio.jining.databean.HospitalInfoBean;
import com.torrivio.jining.databean.PatientInfoBean;
import com.torrivio.jining.databean.SubscriptionRegisterInfoBean;
import com.torrivio.jining.databean.VisitTimeBean;
import com.torrivio.jining.listener.OnTItemClickListener;
import com.torrivio.jining.presenter.Impl.HospitalDepartmentDoctorDetailsPresenter;
import com.torrivio.jining.view.IHospitalDepartmentDoctorDetailsView;
import com.torrivio.jining.view.adapter.ScheduleListAdapter;
import com.torrivio.jining.view.widget.AddPatientCardDialog;
import com.torrivio.jining.view.widget.CircleImage;
import com.torrivio.jining.view.widget.ListViewDecoration;
import com.torrivio.jining.view.widget.SectionItemDecoration;
import com.torrivio.jining.view.widget.SelectPatientView;
import com.torrivio.jining.view.widget.SelectVisitTimeDialog;

import java.util.ArrayList;
import java.util.List;

/**
 * Implements IHospitalDepartmentDoctorDetailsView so the presenter created in createPresenter can
 * push schedules, patients, visit times and errors back through the overridden callbacks below.
 */
public class HospitalDepartmentDoctorDetailsActivity extends BaseFragmentActivity<IHospitalDepartmentDoctorDetailsView, HospitalDepartmentDoctorDetailsPresenter>
        implements IHospitalDepartmentDoctorDetailsView {
    @BindView(R.id.tv_title_left)
    TextView mTitleLeft;
    @BindView(R.id.btn_submit_appoint)
    Button mSubmitAppointment;
    @BindView(R.id.tv_title)
    TextView mTitle;
    @BindView(R.id.iv_doctor_logo)
    CircleImage mDoctorLogo;
    @BindView(R.id.tv_doctor_name)
    TextView mDoctorName;
    @BindView(R.id.tv_doctor_type)
    TextView mDoctorType;
    @BindView(R.id.tv_doctor_cost)
    TextView mDoctorCost;

    @BindView(R.id.tv_department_cost)
    TextView mDepartmentCost;
    @BindView(R.id.tv_department_name)
    TextView mDepartmentName;
    @BindView(R.id.tv_department_address)
    TextView mDepartmentAddress;
    @BindView(R.id.iv_department_logo)
    ImageView mDepartmentLogo;
    /**
     * The doctor header and the department header (next field) are alternatives: initViews makes
     * exactly one visible for modes 100101 and 100102, and leaves both untouched for any other
     * whereFrom.
     */
    @BindView(R.id.include_doctor)
    View mDoctorView;
    @BindView(R.id.include_department)
    View mDepartmentView;
    @BindView(R.id.tv_clinic_time)
    TextView mClinicTime;
    @BindView(R.id.tv_clinic_week)
    TextView mClinicWeek;
    @BindView(R.id.schedule_list)
    RecyclerView mScheduleList;

    /**
     * Rebuilt on every card-binding error, and nulled by onPause once dismissed.
     */
    AddPatientCardDialog addPatientCardDialog;
    /**
     * Patient used for submission. It is null until the presenter or the patient picker supplies
     * one, and submitAppointment refuses to send while it is null or has an empty patient_id.
     */
    PatientInfoBean patientInfo;
    DepartmentScheduleInfoBean departmentScheduleInfo;
    DepartmentDoctorScheduleInfoBean doctorScheduleInfo;
    /**
     * Supplies clinic_date for the schedule query, the visit-time queries and the header. Read
     * without a null check, so the Intent must carry it.
     */
    DepartmentScheduleSourceBean scheduleSource;
    ScheduleListAdapter scheduleListAdapter;
    /**
     * Rows currently in the adapter. A null or empty list makes submitAppointment stop with a
     * no-source toast before any selection is read.
     */
    List<DepartmentCommonScheduleDetailBean> scheduleList;
    /**
     * Exact visit time picked in the dialog. While it is null, both register and appointment calls
     * send null for visit_time and source_no.
     */
    VisitTimeBean visitTime;
    SelectVisitTimeDialog selectVisitTimeDialog;
    AlertDialog alertDialog;
    private SelectPatientView selectPatientView;
    /**
     * 100102 selects the department layout and query, and 100101 selects the doctor layout and
     * query. Any other value leaves both header blocks as inflated and only fetches the default
     * patient.
     */
    private int whereFrom;
    /**
     * Compared with "register" through equals on this field, so the Intent must provide it; any
     * other non-null value is treated as an appointment.
     */
    private String registerOrAppointment;
    private String hospitalId;
    private String hospitalName;
    private HospitalInfoBean hospitalInfo;
    /**
     * Tells submitAppointment which adapter selection to read: the time-slot selection when true,
     * the period selection when false.
     */
    private boolean isVisitTimeMode =false;

    @Override
    protected HospitalDepartmentDoctorDetailsPresenter createPresenter() {
        return new HospitalDepartmentDoctorDetailsPresenter();
    }


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_department_doctor_details);
        ButterKnife.bind(this);

        // Reads every extra up front; which schedule bean is used later depends on where_from.
        Intent intent = getIntent();
        if (intent != null) {
            whereFrom = intent.getIntExtra("where_from", 0);
            scheduleSource = (DepartmentScheduleSourceBean) intent.getSerializableExtra("scheduleSourceBean");
            doctorScheduleInfo = (DepartmentDoctorScheduleInfoBean) intent.getSerializableExtra("doctorScheduleInfo");
            departmentScheduleInfo = (DepartmentScheduleInfoBean) intent.getSerializableExtra("departdoctorScheduleInfo");
            registerOrAppointment = intent.getStringExtra("registerOrAppointment");
            hospitalId = intent.getStringExtra("hospitalId");
            hospitalName = intent.getStringExtra("hospitalName");
            // Writes the received hospital id and name to standard output.
            System.out.println("预约&挂号--mHospitalId："+hospitalId+"-->mHospitalName:"+hospitalName);

            hospitalInfo = (HospitalInfoBean) intent.getSerializableExtra("hospitalInfo");
        }

        initViews();
        request4Data();
    }

    /**
     * Picks the query from the mode: department mode passes a null doctor and type "2", and doctor
     * mode passes the doctor id and type "3", both for scheduleSource.clinic_date. The matching
     * bean from the Intent must be present. The default patient is requested in every mode, even
     * when no schedule query runs.
     */
    public void request4Data() {

        if (this.whereFrom == 100102) {
            mPresenter.queryScheduleByDay(hospitalId, departmentScheduleInfo.department_id, null, scheduleSource.clinic_date, "2");
        } else if (this.whereFrom == 100101) {
            mPresenter.queryScheduleByDay(hospitalId, doctorScheduleInfo.department_id, doctorScheduleInfo.doctor_id, scheduleSource.clinic_date, "3");
        }
        mPresenter.getDefaultPatient();

    }

    /**
     * Must run before request4Data, because the presenter callbacks write into selectPatientView
     * and scheduleListAdapter, which are created here.
     */
    private void initViews() {
        selectPatientView = new SelectPatientView(this);
        selectPatientView.setMarginBottom(R.dimen.px39_margin, R.dimen.px29_margin);
        showBackToMain();

        mScheduleList.setLayoutManager(new LinearLayoutManager(this));
        scheduleListAdapter = new ScheduleListAdapter();
        mScheduleList.setAdapter(scheduleListAdapter);

        // Department mode shows the department block. Its section headers are added later by
        // showGeneralScheduleList, not here.
        if (this.whereFrom == 100102) {
            mTitle.setText(getString(R.string.common_outpatient_appointment)+(hospitalInfo == null ? "" : hospitalInfo.getExpandAreaName()));

            mDoctorView.setVisibility(View.GONE);
            mDepartmentView.setVisibility(View.VISIBLE);
            mDepartmentName.setText(departmentScheduleInfo.department_name);
            mDepartmentAddress.setText(departmentScheduleInfo.department_address);

            // A null logo is passed as an empty string; the placeholder drawable is set for the
            // image view.
            Glide.with(this).load(departmentScheduleInfo.department_logo==null?"":departmentScheduleInfo.department_logo).dontAnimate()
                    .placeholder(R.drawable.pic_general_department_medium)
                    .into(mDepartmentLogo);

        } else if (this.whereFrom == 100101) {
            // Doctor mode uses a plain ListViewDecoration instead of grouped section headers.
            mScheduleList.addItemDecoration(new ListViewDecoration(0));
            mTitle.setText(getString(R.string.expert_outpatient_appointment)+(hospitalInfo == null ? "" : hospitalInfo.getExpandAreaName()));
            mDoctorView.setVisibility(View.VISIBLE);
            mDepartmentView.setVisibility(View.GONE);
            mDoctorName.setText(doctorScheduleInfo.doctor_name);
            Glide.with(this).load(doctorScheduleInfo.photo==null?"":doctorScheduleInfo.photo).dontAnimate()
                    .placeholder(R.drawable.pic_default_doctor)
                    .into(mDoctorLogo);
            // An empty job title hides the type label entirely rather than showing a blank line.
            if (TextUtils.isEmpty(doctorScheduleInfo.cli_job_title)) {
                mDoctorType.setVisibility(View.GONE);
            } else {
                mDoctorType.setVisibility(View.VISIBLE);
                mDoctorType.setText(doctorScheduleInfo.cli_job_title);
            }
        }
        // The submit button text follows the flag: "确认挂号" for register, "确认预约" otherwise, matching
        // the branch submitAppointment takes.
        if (registerOrAppointment.equals("register")) {
            mSubmitAppointment.setText("确认挂号");
        } else {
            mSubmitAppointment.setText("确认预约");
        }
        // The date and weekday come from scheduleSource in both modes.
        mClinicTime.setText(scheduleSource.clinic_date);
        mClinicWeek.setText(scheduleSource.getClinicWeekDay());
    }

    @OnClick({R.id.tv_title_left, R.id.btn_submit_appoint, R.id.iv_patient_select, R.id.add_patient_content})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_title_left:
                //返回
                finish();
                break;
            case R.id.btn_submit_appoint:
                //确认按钮
                submitAppointment();
                break;
            // Opens the patient picker. bindChannel is "3" for register and "2" for appointment,
            // and the current patient id is passed when one is set. Request code 1 returns through
            // onActivityResult.
            case R.id.iv_patient_select:
                Intent intent = new Intent(this, CommonPatientActivity.class);
                if (registerOrAppointment.equals("register")) {
                    intent.putExtra("bindChannel", "3");
                } else {
                    intent.putExtra("bindChannel", "2");
                }
                if (patientInfo != null) {
                    intent.putExtra("patientId", patientInfo.patient_id);
                }
                intent.putExtra("where_from", 10010101);
                startActivityForResult(intent, 1);
                break;
            // Adding a patient uses bindChannel "1" and REQUEST_CODE_ADD_PATIENT. The result only
            // triggers a fresh default-patient fetch, not a read of the returned data.
            case R.id.add_patient_content:
                /*添加就诊人信息*/
                intent = new Intent(this, CommonPatientEditActivity.class);
                intent.putExtra("bindChannel", "1");
                intent.putExtra("where_from", 10010201);
                startActivityForResult(intent, MyConstants.REQUEST_CODE_ADD_PATIENT);
                break;
            default:
                break;
        }
    }

    /**
     * Validates in a fixed order, showing one toast per failure: an empty schedule list, then no
     * selected slot, then no patient. Only when all three pass does it call the presenter.
     */
    private void submitAppointment() {

        if (scheduleList == null || scheduleList.size() == 0) {
            showToast("当前排班已没有号源，请选择其他排班");
            return;
        }
        DepartmentCommonScheduleDetailBean selectedSchedule;
        // The selection getter must match how the adapter was last filled; isVisitTimeMode is set
        // together with each setData call.
        if(isVisitTimeMode){
            selectedSchedule = scheduleListAdapter.getSelectedVisitTimeSchedule();
        }else{
            selectedSchedule = scheduleListAdapter.getSelectedSchedule();
        }
        if (selectedSchedule == null) {
                showToast("请选择就诊时间");
        } else if (patientInfo == null || TextUtils.isEmpty(patientInfo.patient_id)) {
            showToast("请先选择就诊人！");
        } else {
            // Registration passes null as the fourth argument. Appointment passes a clinic type
            // derived from whereFrom, so any mode other than 100102 counts as specialist.
            if (registerOrAppointment.equals("register")) {
                mPresenter.addRegister(hospitalId, patientInfo.patient_id, selectedSchedule.schedule_id,
                        null, visitTime == null ? null : visitTime.visit_time, visitTime != null ? visitTime.source_no : null);
            } else {
                String clinicType = "";
                if (this.whereFrom == 100102) {
                    //普通门诊
                    clinicType = "clinic_general";
                } else {
                    //专家门诊
                    clinicType = "clinic_specialist";
                }
                mPresenter.addSubscription(hospitalId, patientInfo.patient_id, selectedSchedule.schedule_id, clinicType
                        , visitTime == null ? null : visitTime.visit_time, visitTime != null ? visitTime.source_no : null);
            }
        }
    }

    /**
     * Non-OK results are ignored. An OK add-patient result refetches the default patient. Any
     * other OK result carrying data, such as picker request 1, passes patientDetailsInfo to
     * setPatient; if that extra is absent, setPatient clears the patient.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (resultCode == RESULT_OK) {
            if (requestCode == MyConstants.REQUEST_CODE_ADD_PATIENT) {
                // 添加就诊人成功后，刷新接口获取默认就诊人信息。
                mPresenter.getDefaultPatient();
                return;
            }
            if (data != null) {
                setPatient((PatientInfoBean) data.getSerializableExtra("patientDetailsInfo"));
            }

        }
    }

    @Override
    public void go2ShowSubRegDetail(SubscriptionRegisterInfoBean info) {
        // Fills a missing type from the current flag, "2" for register and "1" for appointment.
        // These are the same codes showExistingRecordDialog sends for register and appointment
        // records.
        if(TextUtils.isEmpty(info.type)){
            //1是预约
            if (registerOrAppointment.equals("register")) {
                info.type = "2";
            }else {
                info.type = "1";
            }
        }
        // Opens the detail screen with where_from 100103, the record and the hospital id; this
        // screen stays on the back stack.
        Intent intent = new Intent(this, AppointmentRegisterDesActivity.class);
        intent.putExtra("where_from", 100103);
        intent.putExtra("sub_reg_info", info);
        intent.putExtra("hospitalId", hospitalId);
        startActivity(intent);
    }

    /**
     * Period-mode list: it resets isVisitTimeMode so submit reads getSelectedSchedule, and
     * installs no row listener.
     */
    @Override
    public void showDoctorScheduleInfo(List<DepartmentCommonScheduleDetailBean> scheduleList) {
        this.scheduleList = scheduleList;
        this.scheduleListAdapter.setData(scheduleList, ScheduleListAdapter.SCHEDULE_TYPE.TYPE_PERIOD);
        isVisitTimeMode=false;
        if (scheduleList != null && scheduleList.size() > 0) {
            // The fee is taken from the first row only. For example, rows priced "10" and "20"
            // show "10".
            String fee = scheduleList.get(0).money;
            // INVISIBLE keeps the label's space. The label becomes visible again only when the
            // first row has a non-empty fee.
            mDoctorCost.setVisibility(View.INVISIBLE);
            if (!TextUtils.isEmpty(fee)) {
                mDoctorCost.setVisibility(View.VISIBLE);
                String costText = getString(R.string.doctor_clinic_fee, fee);
                // Highlights the formatted fee text from index 4 up to length minus 1 in the
                // orange color. Both the doctor and the department labels are updated from the
                // same fee.
                mDoctorCost.setText(StringUtils.getHighLightText(costText, ContextCompat.getColor(this, R.color.orange_FB6E52), 4, costText.length() - 1));

                String generalCostText = getString(R.string.general_clinic_fee, fee);
                mDepartmentCost.setText(StringUtils.getHighLightText(generalCostText, ContextCompat.getColor(this, R.color.orange_FB6E52), 4, generalCostText.length() - 1));
            }

        }
    }

    /**
     * Flattens the groups into one row list, skipping groups with a null or empty scheduleList.
     * For example, groups of 3, 0 and 2 rows give 5 rows in group order.
     */
    @Override
    public void showGeneralScheduleList(boolean isVisitTimeMode, final List<DepartmentGeneralScheduleBean> scheduleGroups) {
        List<DepartmentCommonScheduleDetailBean> subscheduleList = new ArrayList<>();
        for (DepartmentGeneralScheduleBean generalScheduleBean : scheduleGroups) {
            if (generalScheduleBean.scheduleList != null && generalScheduleBean.scheduleList.size() > 0) {
                subscheduleList.addAll(generalScheduleBean.scheduleList);
            }
        }
        // The section decoration maps each flat adapter position back to its group, so headers
        // line up with the flattened order built above.
        mScheduleList.addItemDecoration(new SectionItemDecoration(this, new SectionItemDecoration.DecorationCallback() {
            @Override
            public int getGroupId(int position) {
                // Position 0 always maps to group 0. Other positions walk a running total: with
                // sizes 3, 0, 2, position 4 fails at totals 3 and 3, then returns group 2 at total
                // 5.
                if (position == 0)
                    return 0;//防止第一个
                int count = 0;
                for (int i = 0, clazzSize = scheduleGroups.size(); i < clazzSize; i++) {
                    DepartmentGeneralScheduleBean bean = scheduleGroups.get(i);
                    if (bean.scheduleList != null && bean.scheduleList.size() > 0) {
                        count += bean.scheduleList.size();
                    }
                    if (position < count) {
                        return i;
                    }
                }
                // Positions beyond the total row count fall back to group 0.
                return 0;
            }

            @Override
            public String getGroupTitle(int position) {

                // The title is the group's schedule_name, looked up through the same
                // position-to-group mapping.
                int group = getGroupId(position);
                //如果找不到组，则说明数据有问题
                return scheduleGroups.get(group).schedule_name;
            }

            @Override
            public String getGroupSubContent(int position) {
                // The sub line is the first row's money plus "元"; a group without rows shows an
                // empty string.
                int group = getGroupId(position);
                List<DepartmentCommonScheduleDetailBean> scheduleList = scheduleGroups.get(group).scheduleList;
                if (scheduleList != null && scheduleList.size() > 0) {
                    return scheduleList.get(0).money + "元";
                }
                return "";

            }
        }));
        // Stores the flattened list and the mode together, so submitAppointment reads the matching
        // adapter selection.
        this.scheduleList = subscheduleList;
        this.isVisitTimeMode = isVisitTimeMode;
        if (!isVisitTimeMode) {
            scheduleListAdapter.setData(scheduleList, ScheduleListAdapter.SCHEDULE_TYPE.TYPE_PERIOD);
        } else {
            // Time mode: a row tap queries visit times with the row's doctor_id, clinic_time and
            // resource_id, plus the department id from departmentScheduleInfo and a null doctor
            // code.
            scheduleListAdapter.setData(scheduleList, ScheduleListAdapter.SCHEDULE_TYPE.TYPE_TIME);
            scheduleListAdapter.setOnItemClickListener(new OnTItemClickListener<DepartmentCommonScheduleDetailBean>() {
                @Override
                public void onItemClick(int position, DepartmentCommonScheduleDetailBean data) {
                    onScheduleItemClick(position, data);
                }

                public void onScheduleItemClick(int position, DepartmentCommonScheduleDetailBean commonScheduleBean) {
                    if (commonScheduleBean != null) {
                        mPresenter.queryVisitTime(hospitalId, scheduleSource.clinic_date, null, commonScheduleBean.doctor_id, commonScheduleBean.clinic_time,
                                departmentScheduleInfo.department_id, commonScheduleBean.resource_id);
                    }
                }
            });
        }
        // Only the department fee label's visibility is reset here, though both fee texts are
        // rewritten when the first row has a fee.
        mDepartmentCost.setVisibility(View.INVISIBLE);
        if (scheduleList != null && scheduleList.size() > 0) {
            String fee = scheduleList.get(0).money;
            if (!TextUtils.isEmpty(fee)) {
                mDepartmentCost.setVisibility(View.VISIBLE);
                String costText = getString(R.string.doctor_clinic_fee, fee);
                mDoctorCost.setText(StringUtils.getHighLightText(costText, ContextCompat.getColor(this, R.color.orange_FB6E52), 4, costText.length() - 1));

                String generalCostText = getString(R.string.general_clinic_fee, fee);
                mDepartmentCost.setText(StringUtils.getHighLightText(generalCostText, ContextCompat.getColor(this, R.color.orange_FB6E52), 4, generalCostText.length() - 1));
            }
        }
    }

    /**
     * Doctor time mode: the listener is installed before setData. A row tap queries visit times
     * with doctor_code, doctor_id and department_id from doctorScheduleInfo, plus the row's
     * clinic_time and resource_id.
     */
    @Override
    public void showDoctorVisitTime(List<DepartmentCommonScheduleDetailBean> scheduleList) {
        this.scheduleList = scheduleList;
        isVisitTimeMode = true;
        scheduleListAdapter.setOnItemClickListener(new OnTItemClickListener<DepartmentCommonScheduleDetailBean>() {
            @Override
            public void onItemClick(int position, DepartmentCommonScheduleDetailBean data) {
                onScheduleItemClick(position, data);
            }

            public void onScheduleItemClick(int position, DepartmentCommonScheduleDetailBean commonScheduleBean) {
                if (commonScheduleBean != null) {
                    mPresenter.queryVisitTime(hospitalId, scheduleSource.clinic_date, doctorScheduleInfo.doctor_code, doctorScheduleInfo.doctor_id, commonScheduleBean.clinic_time,
                            doctorScheduleInfo.department_id, commonScheduleBean.resource_id);
                }
            }
        });
        scheduleListAdapter.setData(scheduleList, ScheduleListAdapter.SCHEDULE_TYPE.TYPE_TIME);
        // Same first-row fee rule as above, but it toggles the doctor fee label's visibility
        // instead.
        mDoctorCost.setVisibility(View.INVISIBLE);
        if (scheduleList != null && scheduleList.size() > 0) {
            String fee = scheduleList.get(0).money;
            if (!TextUtils.isEmpty(fee)) {
                mDoctorCost.setVisibility(View.VISIBLE);
                String costText = getString(R.string.doctor_clinic_fee, fee);
                mDoctorCost.setText(StringUtils.getHighLightText(costText, ContextCompat.getColor(this, R.color.orange_FB6E52), 4, costText.length() - 1));


                String generalCostText = getString(R.string.general_clinic_fee, fee);
                mDepartmentCost.setText(StringUtils.getHighLightText(generalCostText, ContextCompat.getColor(this, R.color.orange_FB6E52), 4, generalCostText.length() - 1));
            }

        }
    }

    @Override
    public void showSelectVisitTimeDialog(List<VisitTimeBean> visitTimeList) {
        // An empty or null list only shows a toast, and the previous visitTime stays as it was.
        if (visitTimeList != null && visitTimeList.size() > 0) {
            // Passes the currently chosen visit_time, or null, into the new dialog.
            String tempVisitTime = visitTime == null ? null : visitTime.visit_time;
            selectVisitTimeDialog = new SelectVisitTimeDialog(this, tempVisitTime, visitTimeList, new OnTItemClickListener<VisitTimeBean>() {
                @Override
                public void onItemClick(int position, VisitTimeBean data) {
                    onVisitTimeItemClick(position, data);
                }

                // Picking stores the time, hands it to the adapter and closes the dialog. That
                // stored visitTime is what submitAppointment sends.
                public void onVisitTimeItemClick(int position, VisitTimeBean data) {
                    visitTime = data;
                    scheduleListAdapter.setVisitTime(visitTime);
                    selectVisitTimeDialog.dismiss();

                }
            });
            selectVisitTimeDialog.show();
        } else {
            showToast("暂无可预约时间");
        }
    }

    /**
     * 设置默认就诊人
     *
     * @param patientInfo
     */
    @Override
    public void setPatient(PatientInfoBean patientInfo) {
        // A null patient switches the picker view to its no-patient state. Submit then stays
        // blocked until a patient is set.
        if (patientInfo == null) {
            this.patientInfo = null;
            selectPatientView.setNoPatient();
        } else {
            this.patientInfo = patientInfo;
            selectPatientView.setPatient(patientInfo);
        }
    }


    /**
     * Codes 1 and 2 open the record dialog with type "1", and codes 3 and 4 with type "2", passing
     * message as the record detail. Codes 5 to 7 open the card dialog with the same code, and any
     * other code is ignored.
     */
    @Override
    public void handlerAppointmentError(int type, String message) {
        //type 1 预约存在已支付预约 2 预约存在未支付预约 3  挂号存在已支付挂号 4 挂号存在未支付挂号 5 卡未绑定 6 医保未绑定 7 卡和医保都未绑定
        switch (type) {
            case 1:
                showExistingRecordDialog("您有当前科室已支付的预约记录，是否查看？", "1", message);
                break;
            case 2:
                showExistingRecordDialog("您已有当前科室未支付的的预约记录，是否查看？", "1", message);
                break;
            case 3:
                showExistingRecordDialog("您有当前科室已支付的挂号记录，是否查看？", "2", message);
                break;
            case 4:
                showExistingRecordDialog("您已有当前科室未支付的的挂号记录，是否查看？", "2", message);
                break;
            case 5:
                showAddPatientCardDialog(hospitalId, hospitalName, 5);
                break;
            case 6:
                showAddPatientCardDialog(hospitalId, hospitalName, 6);
                break;
            case 7:
                showAddPatientCardDialog(hospitalId, hospitalName, 7);
                break;
            default:
                break;
        }
    }

    /**
     * Shows the bind-card hint, then reapplies the current patient so the picker view redraws with
     * it.
     */
    @Override
    public void onBindSocialCard() {
        showToast(SpannableStringUtils.getBindCardHint());
        setPatient(patientInfo);
    }


    /**
     * Kept in alertDialog so onPause can dismiss it. "查看" asks the presenter for the record detail
     * using hospitalId, the type code and the server message; cancel only closes the dialog.
     */
    private void showExistingRecordDialog(String message, final String type, final String detail) {
        alertDialog = new AlertDialog.Builder(this).setTitle(R.string.hi_ad_title)
                .setMessage(message)
                .setPositiveButton("查看", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        mPresenter.queryRegSubDetail(hospitalId, type, detail);
                    }
                })
                .setNegativeButton(R.string.cancel, null)
                .create();
        alertDialog.show();
    }

    /**
     * Any dialog still showing is closed before the new one replaces it. The confirm handler reads
     * patientInfo without a null check, so a patient must already be set.
     */
    private void showAddPatientCardDialog(final String hospitalId, final String hospitalName, final int errorCode) {
        if (addPatientCardDialog!=null && addPatientCardDialog.isShowing()){
            addPatientCardDialog.dismiss();
        }
        addPatientCardDialog = new AddPatientCardDialog(this, hospitalName, errorCode);
        addPatientCardDialog.setOnDialogViewClickListener(new AddPatientCardDialog.OnDialogViewClickListener() {
            @Override
            public void onClick(View view) {
                if (view.getId() == R.id.confirm_btn) {
                    //errorCode 5 卡未绑定 6 医保未绑定 7 卡与医保未绑定
                    String patientCardNo = addPatientCardDialog.getPatientCardNo();
                    String socialCardNo = addPatientCardDialog.getSocialCardNo();
                    // Code 5 needs only the patient card number; an empty value shows a toast and
                    // returns, leaving the dialog open.
                    if (errorCode == 5) {
                        if (TextUtils.isEmpty(patientCardNo)) {
                            showToast(R.string.patient_card_not_null);
                            return;
                        }
                        mPresenter.addPatientCard(patientInfo.patient_id, hospitalId, addPatientCardDialog.getPatientCardNo());

                    } else if (errorCode == 6) {
                        if (TextUtils.isEmpty(socialCardNo)) {
                            showToast(R.string.social_card_not_null);
                            return;
                        }
                        // Code 6 writes the social card number into patient_card on the shared
                        // patientInfo, then sends the whole patient object.
                        patientInfo.patient_card = socialCardNo;
                        mPresenter.addPatientSocialCard(hospitalId, patientInfo);
                    } else {
                        if (TextUtils.isEmpty(patientCardNo)) {
                            showToast(R.string.patient_card_not_null);
                            return;
                        }
                        if (TextUtils.isEmpty(socialCardNo)) {
                            showToast(R.string.social_card_not_null);
                            return;
                        }
                        // Code 7 needs both numbers before either call is made. It then issues the
                        // patient-card call followed by the social-card call.
                        patientInfo.patient_card = socialCardNo;

                        mPresenter.addPatientCard(patientInfo.patient_id, hospitalId, addPatientCardDialog.getPatientCardNo());
                        mPresenter.addPatientSocialCard(hospitalId, patientInfo);
                    }
                    // Reached only after validation passes, so empty input keeps the dialog open
                    // for correction.
                    addPatientCardDialog.dismiss();
                }
            }
        });
        addPatientCardDialog.show();
    }

    /**
     * Dismisses and drops both kinds of dialog when the activity pauses; they are not reopened on
     * resume.
     */
    @Override
    protected void onPause() {
        super.onPause();
        if (alertDialog != null && alertDialog.isShowing()) {
            alertDialog.dismiss();
            alertDialog = null;
        }
        if (addPatientCardDialog != null && addPatientCardDialog.isShowing()) {
            addPatientCardDialog.dismiss();
            addPatientCardDialog = null;
        }
    }
}
