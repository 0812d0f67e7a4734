/*
 * Lists one patient's appointment and registration records, with a patient picker and a filter by
 * hospital name. historyList holds the full result saved by saveHistoryList, while appointmentList
 * is the instance the adapter shows; showAppointmentList copies into it. Search text goes to the
 * presenter together with the full list, and empty text restores the full list. setPatient clears
 * the search and re-requests records. onActivityResult either takes a picked patient or reloads
 * the default one after a patient was added. The canBack extra decides whether back simply
 * finishes or returns to the main screen.
 */
package com.torrivio.jining.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import appframe.app.MyConstants;
import valleza.utils.UIUtils;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.torrivio.jining.R;
import com.torrivio.jining.base.BaseFragmentActivity;
import com.torrivio.jining.databean.PatientInfoBean;
import com.torrivio.jining.databean.SubscriptionRegisterInfoBean;
import com.torrivio.jining.presenter.Impl.HospitalAppointmentHistoryPresenter;
import com.torrivio.jining.view.IHospitalAppointmentHistoryView;
import com.torrivio.jining.view.adapter.AppointmentRegisterHistoryAdapter;
import com.torrivio.jining.view.widget.CommonDialog;
import com.torrivio.jining.view.widget.SelectPatientView;

import java.util.ArrayList;
import java.util.List;

/**
 * desc:  我的预约挂号
 */

public class HospitalAppointmentHistoryActivity extends BaseFragmentActivity<IHospitalAppointmentHistoryView, HospitalAppointmentHistoryPresenter> implements IHospitalAppointmentHistoryView {

    @BindView(R.id.tv_title)
    TextView mTitle;

    @BindView(R.id.lv_appointment_register_history)
    ListView mAppointmentRegisterHistory;

    @BindView(R.id.ll_search)
    View mSearchBtn;
    @BindView(R.id.rl_search)
    View mSearchContainer;
    @BindView(R.id.delete_btn)
    ImageView mDeleteSearchBtn;
    @BindView(R.id.search_et)
    EditText mSearchEt;
    @BindView(R.id.search_tx)
    TextView mSearchHint;

    /**
     * Shows the selected patient or the add-patient state, switched by setPatient.
     */
    private SelectPatientView patientSelectView;

    /**
     * Null when no patient is selected; onResume and the picker extra both check it.
     */
    private PatientInfoBean patient;
    /**
     * Full unfiltered records, the source for every search and for restoring the list when the
     * search text empties.
     */
    private List<SubscriptionRegisterInfoBean> historyList;

    private AppointmentRegisterHistoryAdapter historyAdapter;
    /**
     * Held by the adapter, so it is only cleared and refilled, never reassigned.
     */
    private List<SubscriptionRegisterInfoBean> appointmentList = new ArrayList<>();
    /**
     * Taken from the launching intent and returned by getSelectedPatientId; it stays null when the
     * extra is absent.
     */
    String patientId;
    //是否可以直接回退，否则回到主页
    boolean canBack = true;

    @Override
    protected HospitalAppointmentHistoryPresenter createPresenter() {
        return new HospitalAppointmentHistoryPresenter();
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_hospital_appointment_register_history);
        ButterKnife.bind(this);
        setupViews();

        // Extras are read before getDefaultPatient, so getSelectedPatientId already returns the
        // passed id when that request starts.
        Intent intent = getIntent();
        if (intent != null) {
            patientId = intent.getStringExtra("patientId");
            canBack = intent.getBooleanExtra("canBack", true);
        }
        mPresenter.getDefaultPatient();

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Skipped until a patient is set; setPatient makes the first request itself, and later
        // resumes refresh the list.
        if(patient != null){
            mPresenter.getAppointmentAndRegisterList(null,null,patient.patient_id,null);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        UIUtils.hideSoftKeyboard(mSearchEt);
    }

    private void setupViews() {
        // Must exist before setPatient runs, which calls it on both the null and the non-null
        // path.
        patientSelectView = new SelectPatientView(this);

        mTitle.setText(R.string.uc_my_appointment_register);
        // 显示返回到主页的图标
        showBackToMain();

        mSearchEt.setHint(R.string.input_hospital_name_hint);
        mSearchHint.setText(R.string.input_hospital_name_hint);

        // The adapter wraps appointmentList, so the positions in the callbacks below index that
        // list.
        historyAdapter = new AppointmentRegisterHistoryAdapter(this, appointmentList);
        mAppointmentRegisterHistory.setAdapter(historyAdapter);
        historyAdapter.setOnClickDesListener(new AppointmentRegisterHistoryAdapter.OnItemViewClickListener() {
            @Override
            public void onClickDes(int position) {
                Intent intent = new Intent(HospitalAppointmentHistoryActivity.this, AppointmentRegisterDesActivity.class);
                // Indexes the shown, possibly filtered list, so a tap during a search opens the
                // record that was tapped.
                intent.putExtra("sub_reg_info", appointmentList.get(position));
                intent.putExtra("where_from", 100104);
                startActivity(intent);
            }

            @Override
            public void onClickFastAppoint(int position) {
                SubscriptionRegisterInfoBean bean = appointmentList.get(position);
                // Only hands the record to the presenter; nothing opens here, and the outcome
                // comes through the view callbacks.
                mPresenter.hospitalCanSubReg(bean);
            }
        });
        mSearchEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                System.out.println("afterTextChanged:" + s);
                // Non-empty text filters the full historyList (null if no records were saved).
                // Empty text shows that full list again. Clearing via delete_btn takes the empty
                // branch.
                if (!TextUtils.isEmpty(s.toString())) {
                    mPresenter.searchByHospitalName(historyList, s.toString());
                    mDeleteSearchBtn.setVisibility(View.VISIBLE);
                } else {
                    mDeleteSearchBtn.setVisibility(View.GONE);
                    showAppointmentList(historyList);
                }
            }
        });
    }

    @Override
    public void onBackPressed() {
        // canBack defaults to true; with false, back goes to the main screen instead of the
        // previous one.
        if(canBack)
            super.onBackPressed();
        else{
            Intent intent = new Intent(this, MainPagerActivity.class);
            // CLEAR_TOP closes the activities above an existing MainPagerActivity in the task
            // instead of stacking a new copy on top.
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(intent);
            finish();
        }
    }

    @OnClick({R.id.tv_title_left, R.id.ll_search, R.id.delete_btn, R.id.iv_patient_select,R.id.add_patient_content})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_title_left:
                onBackPressed();
                break;
            case R.id.delete_btn:
                // Setting empty text fires afterTextChanged, which hides this button and restores
                // the full list.
                mSearchEt.setText("");
                UIUtils.hideSoftKeyboard(mSearchEt);
                break;
            case R.id.ll_search:
                // Swaps the search entry button for the input container and focuses it with the
                // keyboard.
                mSearchBtn.setVisibility(View.GONE);
                mSearchContainer.setVisibility(View.VISIBLE);
                UIUtils.showSoftInputKeyboard(mSearchEt);
                break;
            case R.id.iv_patient_select:
                Intent intent2 = new Intent(this, CommonPatientActivity.class);
                intent2.putExtra("bindChannel", "6");
                // The current patient id is passed only when one is selected.
                if (patient != null) intent2.putExtra("patientId", patient.patient_id);
                intent2.putExtra("where_from", 10010101);
                startActivityForResult(intent2, 1);
                break;
            case R.id.add_patient_content:
                Intent intent = new Intent(this, CommonPatientEditActivity.class);
                intent.putExtra("bindChannel", "1");
                intent.putExtra("where_from", 10010201);
                // This request code marks the add-patient flow; any other successful result is
                // treated as a picked patient.
                startActivityForResult(intent, MyConstants.REQUEST_CODE_ADD_PATIENT);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Cancelled or failed results change nothing.
        if (resultCode == RESULT_OK) {
            if (requestCode == MyConstants.REQUEST_CODE_ADD_PATIENT) {
                mPresenter.getDefaultPatient();
            } else {
                if (data != null) {
                    // A missing extra yields null, which setPatient turns into the no-patient
                    // state.
                    PatientInfoBean patient = (PatientInfoBean) data.getSerializableExtra("patientDetailsInfo");
                    setPatient(patient);
                }
            }
        }
    }

    @Override
    public String getSelectedPatientId() {
        return patientId;
    }

    @Override
    public void saveHistoryList(List<SubscriptionRegisterInfoBean> historyList) {
        this.historyList = historyList;
    }

    @Override
    public void setPatient(PatientInfoBean patient) {
        //先清空搜索的条件
        mSearchEt.setText("");

        // Setting empty text above fires the search watcher, which briefly shows the old
        // historyList; this branch then empties it.
        if (patient == null) {
            //显示新增就诊人
            this.patient = null;
            this.historyList = null;
            showAppointmentList(null);
            patientSelectView.setNoPatient();
            return;
        }
        this.patient = patient;
        //显示就诊人
        patientSelectView.setPatient(patient);
        //重新请求预约挂号记录
        mPresenter.getAppointmentAndRegisterList(null,null,this.patient.patient_id,null);
    }

    @Override
    public void showAppointmentList(List<SubscriptionRegisterInfoBean> subRegInfos) {
        // Cleared first, so a null argument leaves an empty list and the rl_empty view appears.
        appointmentList.clear();
        if (null != subRegInfos) {
            appointmentList.addAll(subRegInfos);
        }
        // Skips the redraw if called before setupViews has created the adapter.
        if (null != historyAdapter) {
            //设置空布局
            mAppointmentRegisterHistory.setEmptyView(findViewById(R.id.rl_empty));
            historyAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void go2FastAppointment(SubscriptionRegisterInfoBean subRegInfo) {
        //跳转到快速预约挂号的科室医生页面
        Intent intent = new Intent();
        intent.setClass(this, HospitalFastDepartmentDoctorActivity.class);
        intent.putExtra("sub_reg_info", subRegInfo);
        startActivity(intent);
    }

    @Override
    public void showRemindDialog(String reminderMsg) {
        // Null or empty messages are replaced by a fixed default text.
        if(TextUtils.isEmpty(reminderMsg))
            reminderMsg = "该医院暂未开通此功能";

        new CommonDialog.Builder(getContext())
                .setTitle(reminderMsg)
                .setTitleTextAlignment(Gravity.CENTER)
                .setPositiveButton("知道啦",null)
                .create()
                .show();
    }
}
