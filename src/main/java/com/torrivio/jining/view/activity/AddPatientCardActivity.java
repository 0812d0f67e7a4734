/*
 * Adds a patient card: the user picks a hospital in a separate screen, types the card number, and
 * submits. The patient comes from the launching intent and the hospital from the picker's result.
 * Both, plus the typed number, go to the presenter's addPatientCard; on success a toast is shown
 * and the screen closes.
 */
package com.torrivio.jining.view.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.torrivio.jining.R;
import com.torrivio.jining.base.BaseFragmentActivity;
import com.torrivio.jining.databean.HospitalInfoBean;
import com.torrivio.jining.databean.PatientInfoBean;
import com.torrivio.jining.presenter.Impl.PatientCardAddPresenter;
import com.torrivio.jining.view.IPatientCardAddView;

/**
 * 绑卡界面
 */
public class AddPatientCardActivity extends BaseFragmentActivity<IPatientCardAddView,PatientCardAddPresenter> implements IPatientCardAddView {

    @BindView(R.id.tv_title)
    TextView mTitle;

    @BindView(R.id.et_patient_card)
    EditText mPatientCardInput;

    @BindView(R.id.hospital_name)
    TextView mHospitalName;

    /**
     * Read from the patientDetailsInfo extra in onCreate; its patient_id is sent on submit.
     */
    PatientInfoBean mPatientInfo;
    /**
     * Stays null until the picker returns a hospital, and while null it blocks submission.
     */
    HospitalInfoBean mSelectedHospital;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_patient_card);

        ButterKnife.bind(this);

        mPatientInfo = (PatientInfoBean) getIntent().getSerializableExtra("patientDetailsInfo");
        mTitle.setText(R.string.add_patient_card);
        showBackToMain();
    }

    @OnClick({R.id.tv_title_left,R.id.hospital_name,R.id.add_card})
    public void onClick(View view){
        switch(view.getId()){
            case R.id.tv_title_left:
                finish();
                break;
            case R.id.hospital_name:
                Intent intent = new Intent(AddPatientCardActivity.this,SelectHospitalActivity.class);

                // Marks the purpose of this launch for the picker; the result arrives in
                // onActivityResult.
                intent.putExtra("where_from", "select_hospital_for_data");
                startActivityForResult(intent, 1);
                break;
            case R.id.add_card:
                if(null == mSelectedHospital){
                    showToast("请选择医院");
                    return;
                }
                // The card number is passed exactly as typed, with no trimming or empty check
                // here.
                mPresenter.addPatientCard(mPatientInfo.patient_id,mSelectedHospital.hospital_id,mPatientCardInput.getText().toString());
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Any OK result replaces the selection, since the request code is not checked; a missing
        // hospitalInfo extra sets it to null.
        if (resultCode == Activity.RESULT_OK) {
            if (data != null) {
                mSelectedHospital = (HospitalInfoBean) data.getSerializableExtra("hospitalInfo");
                if (mSelectedHospital != null) {
                    mHospitalName.setText(mSelectedHospital.hospital_name);
                }
            }
        }
    }

    @Override
    protected PatientCardAddPresenter createPresenter() {
        return new PatientCardAddPresenter();
    }

    @Override
    public void addCardSuccess() {
        showToast("添加就诊卡成功");

        finish();
    }
}
