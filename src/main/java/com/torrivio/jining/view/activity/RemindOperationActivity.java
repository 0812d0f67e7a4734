/*
 * Collects the fields of a queue reminder and hands submission to RemindOperationPresenter, which
 * pulls each value back through the IRemindOperationView getters. A department must be chosen
 * before a doctor, because the doctor picker is sent the department name. The doctor result also
 * supplies the current queue number and the queue id. refreshData reopens QueueRemindActivity on
 * its second tab and closes this form.
 */
package com.torrivio.jining.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.torrivio.jining.R;
import com.torrivio.jining.base.BaseFragmentActivity;
import com.torrivio.jining.databean.PatientInfoBean;
import com.torrivio.jining.presenter.Impl.RemindOperationPresenter;
import com.torrivio.jining.view.IRemindOperationView;

/**
 * Form for adding a queue reminder. Patient, department and doctor are picked on other screens and
 * come back through onActivityResult; the presenter reads the values through the getters below.
 */
public class RemindOperationActivity extends BaseFragmentActivity<IRemindOperationView, RemindOperationPresenter> implements IRemindOperationView {


    @BindView(R.id.tv_title_left)
    TextView mTitleLeft;
    @BindView(R.id.tv_title)
    TextView mTitle;
    @BindView(R.id.et_patient_name)
    EditText mPatientName;
    @BindView(R.id.et_patient_id_card)
    EditText mPatientIdCard;
    @BindView(R.id.tv_department_name)
    TextView mDepartmentName;
    @BindView(R.id.tv_doctor_name)
    TextView mDoctorName;
    @BindView(R.id.tv_current_number)
    TextView mCurrentNumber;
    @BindView(R.id.tv_you_number)
    EditText mYouNumber;
    @BindView(R.id.et_advance_number)
    EditText mAdvanceNumber;
    /**
     * Same instance that createPresenter returns; onClick uses it to submit.
     */
    private RemindOperationPresenter presenter;
    /**
     * These values come from the picker screens and stay null until the matching result arrives;
     * the getters return them as they are.
     */
    private String departmentName;
    private String doctorName;
    private String queueNowNum;
    private String queueId;

    @Override
    protected RemindOperationPresenter createPresenter() {
        presenter = new RemindOperationPresenter();
        return presenter;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_remind_operation);
        ButterKnife.bind(this);
        initViews();
    }

    private void initViews() {
        mTitle.setText(R.string.qr_department_add_operation);
        showBackToMain();
    }

    @OnClick({R.id.tv_title_left, R.id.iv_patient_select_list, R.id.rl_department_name, R.id.rl_doctor_name, R.id.btn_submit_remind})
    public void onClick(View view) {
        // Request codes here must match the cases in onActivityResult: 1 for the patient, 2 for
        // the doctor, 3 for the department.
        Intent intent = new Intent();
        switch (view.getId()) {
            case R.id.tv_title_left:

                finish();
                break;
            case R.id.iv_patient_select_list:
                intent.setClass(this, CommonPatientActivity.class);
                intent.putExtra("where_from", 10010101);
                startActivityForResult(intent, 1);

                break;
            case R.id.rl_department_name:
                intent.setClass(this, HospitalDepartmentActivity.class);
                intent.putExtra("where_from", 1002);
                startActivityForResult(intent, 3);
                break;
            case R.id.rl_doctor_name:
                intent.setClass(this, DepartmentOperationActivity.class);
                intent.putExtra("where_from", 1003);
                // departmentName is set only by a request-3 result, so a doctor cannot be picked
                // before a department. In that case the toast is shown and no screen opens.
                if (TextUtils.isEmpty(departmentName)) {
                    showToast(getString(R.string.operation_department_empty));
                    return;
                }
                // The department is sent as the text shown in mDepartmentName, which case 3 fills
                // with the same departmentName.
                intent.putExtra("departmentName", mDepartmentName.getText().toString());
                startActivityForResult(intent, 2);

                break;

            case R.id.btn_submit_remind:
                // The presenter reads the form through the getters below, so nothing is checked
                // here before the request.
                presenter.sendAddRemindRequest();
                break;
            default:
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A result without data leaves the form unchanged. resultCode is not checked, so any
        // result carrying data is applied.
        if (data == null) return;
        switch (requestCode) {
            case 1:
                // The patient comes back as a Serializable PatientInfoBean; only its name and id
                // card fill the form.
                PatientInfoBean patient = (PatientInfoBean) data.getSerializableExtra("patientDetailsInfo");
                mPatientName.setText(patient.real_name);
                mPatientIdCard.setText(patient.id_card);
                break;
            case 2:
                // The doctor picker returns the queue's current number and id along with the
                // doctor name. All three are kept for the getters, and two of them are shown.
                doctorName = data.getStringExtra("doctorName");
                queueNowNum = data.getStringExtra("currentNum");
                queueId = data.getStringExtra("queueId");
                mDoctorName.setText(doctorName);
                mCurrentNumber.setText(queueNowNum);
                break;
            case 3:
                // Choosing a department again replaces the name but keeps any doctor chosen
                // before.
                departmentName = data.getStringExtra("departmentName");
                mDepartmentName.setText(departmentName);
                break;
        }

    }


    @Override
    public void showLoading() {
        showLoadingProgressDialog();
    }

    @Override
    public void closeLoading() {
        closeLoadingProgressDialog();
    }

    @Override
    public String getPatientCard() {
        return "";
    }

    @Override
    public String getDepartmentName() {
        return departmentName;
    }

    @Override
    public String getDoctorName() {
        return doctorName;
    }

    @Override
    public String getPatientNum() {
        // Read from the edit text at call time, unlike the picker values, so it reflects the
        // latest typing.
        return mYouNumber.getText().toString();
    }

    @Override
    public String getQueueNowNum() {
        return queueNowNum;
    }

    @Override
    public String getAttentionNum() {
        // Also read live, from mAdvanceNumber at call time.
        return mAdvanceNumber.getText().toString();
    }

    @Override
    public String getQueueId() {
        return queueId;
    }

    @Override
    public String getRealName() {
        return null;
    }

    @Override
    public void refreshData() {
        // Opens QueueRemindActivity on page 1, the second tab, and finishes this form so that back
        // does not return to it.
        Intent intent = new Intent(this, QueueRemindActivity.class);
        intent.putExtra("index", 1);
        startActivity(intent);
        finish();
    }
}
