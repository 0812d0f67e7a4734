/*
 * Entry screen for card prepayment. The user picks a hospital and a patient and then asks the
 * presenter to look up the card balance; go2ICCardPayActivity opens ICCardPayActivity with that
 * balance, the patient and the hospital id. Hospital and patient choices come back through
 * onActivityResult and update hospitalId, hospitalName or patient, which later calls read. When
 * the presenter reports a missing card number, handleUniqueError opens a dialog whose input goes
 * back to the presenter. The back action returns to the main pager instead of the previous screen.
 */
package com.torrivio.jining.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckedTextView;

import appframe.app.MyApplication;
import appframe.app.MyConstants;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.torrivio.jining.R;
import com.torrivio.jining.Utils.SpannableStringUtils;
import com.torrivio.jining.base.BaseFragmentActivity;
import com.torrivio.jining.databean.ECardBalanceBean;
import com.torrivio.jining.databean.PatientInfoBean;
import com.torrivio.jining.presenter.Impl.ICCardPrePaidPresenter;
import com.torrivio.jining.view.IICCardPrePaidView;
import com.torrivio.jining.view.widget.AddPatientCardDialog;
import com.torrivio.jining.view.widget.SelectPatientView;

public class ICCardPrePaidActivity extends BaseFragmentActivity<IICCardPrePaidView, ICCardPrePaidPresenter> implements IICCardPrePaidView {
    @BindView(R.id.selected_hospital_name)
    CheckedTextView mHospitalName;
    //选择就诊人视图
    private SelectPatientView selectPatientView;
    String hospitalId;
    /**
     * Null until the presenter or the patient list supplies one; the pay button and the card
     * dialog both read it.
     */
    private PatientInfoBean patient;
    /**
     * Kept so that onPause and a new dialog can dismiss the one currently showing.
     */
    AddPatientCardDialog addPatientCardDialog;
    String hospitalName;
    @Override
    protected ICCardPrePaidPresenter createPresenter() {
        return new ICCardPrePaidPresenter();
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ic_card_pre_paid);
        ButterKnife.bind(this);

        // Extras take priority; missing or empty values fall back to the application's current
        // hospital below.
        if(getIntent() != null){
            hospitalName = getIntent().getStringExtra("hospitalName");
            hospitalId = getIntent().getStringExtra("hospitalId");
        }

        if (TextUtils.isEmpty(hospitalName)){
            hospitalName = MyApplication.getInstance().getCurrentHospital().getFullHospitalName();
        }
        if (TextUtils.isEmpty(hospitalId)){
            hospitalId = MyApplication.getInstance().getCurrentHospital().hospital_id;
        }

        selectPatientView = new SelectPatientView(this);
        selectPatientView.setMarginBottom(R.dimen.px39_margin,R.dimen.px29_margin);
        // The default patient arrives later through setPatient.
        mPresenter.getDefaultPatient();
        mHospitalName.setText(hospitalName);
    }
    @Override
    protected void onResume() {
        super.onResume();
        // The view is checked while this screen is in front. Clicking the hospital name unchecks
        // it before opening the picker, and the next onResume checks it again.
        mHospitalName.setChecked(true);
    }
    @Override
    protected void onPause() {
        super.onPause();
        // Dismissing here stops the dialog from staying up over a paused screen, and clearing the
        // field lets the next showAddPatientCardDialog start fresh.
        if (addPatientCardDialog != null && addPatientCardDialog.isShowing()){
            addPatientCardDialog.dismiss();
            addPatientCardDialog = null;
        }
    }
    @Override
    public void onBackPressed() {
        Intent i_main = new Intent(ICCardPrePaidActivity.this,
                MainPagerActivity.class);
        // FLAG_ACTIVITY_CLEAR_TOP brings an existing MainPagerActivity forward and closes the
        // activities above it; finish removes this one in every case.
        i_main.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(i_main);
        finish();
    }

    @OnClick({ R.id.btn_ic_card_pay, R.id.back_btn, R.id.iv_patient_select, R.id.add_patient_content, R.id.selected_hospital_name})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back_btn:
                onBackPressed();
                break;
            case R.id.btn_ic_card_pay:
                // Without a selected patient, no balance query is sent and a toast asks the user
                // to choose one.
                if (patient != null) {
                    mPresenter.queryECardBalance(hospitalId, patient);
                }else {
                    showToast("请先选择就诊人！");
                }
                break;
            case R.id.selected_hospital_name://跳转到医院选择页面
                mHospitalName.setChecked(false);
                Intent toSelectIntent = new Intent(this, SelectHospitalActivity.class);
                toSelectIntent.putExtra("function_code", "eCardPay");
                startActivityForResult(toSelectIntent, 2);
                break;
            case R.id.iv_patient_select:
                //跳转就诊人列表，选择就诊人
                Intent intent2 = new Intent(this, CommonPatientActivity.class);
                intent2.putExtra("bindChannel", "6");
                // The current patient's id is passed only when one is selected.
                if(patient!=null){
                    intent2.putExtra("patientId", patient.patient_id);
                }
                intent2.putExtra("where_from", 10010101);
                startActivityForResult(intent2, 1);
                break;
            case R.id.add_patient_content:
                //没有就诊人先添加就诊人
                Intent intent = new Intent(this, CommonPatientEditActivity.class);
                intent.putExtra("bindChannel", "1");
                intent.putExtra("where_from", 10010201);
                startActivityForResult(intent, MyConstants.REQUEST_CODE_ADD_PATIENT);
                break;
        }
    }

    @Override
    public void go2ICCardPayActivity(ECardBalanceBean mItem) {
        Intent intent = new Intent(ICCardPrePaidActivity.this, ICCardPayActivity.class);
        // These three keys are the ones ICCardPayActivity.onCreate reads.
        intent.putExtra("eCard", mItem);
        intent.putExtra("patientDetailsInfo",patient);
        intent.putExtra("hospitalId",hospitalId);
        startActivity(intent);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (resultCode == RESULT_OK){
            // The add-patient code reloads the default patient. Code 1 takes the patient chosen in
            // the list, and code 2 reads again the hospital that the picker stored in the
            // application.
            if (requestCode == MyConstants.REQUEST_CODE_ADD_PATIENT){
                //在添加就诊人界面成功添加了一个默认就诊人后，返回后刷新默认就诊人
                mPresenter.getDefaultPatient();
            } else if (requestCode == 1){
                // An OK result without data keeps the current patient.
                if (data == null)
                    return;
                //选择默认就诊人
                setPatient((PatientInfoBean) data
                        .getSerializableExtra("patientDetailsInfo"));
            }else if (requestCode == 2){
                //选择了医院，更新院区名称和id
                hospitalName = MyApplication.getInstance().getCurrentHospital().getFullHospitalName();
                hospitalId = MyApplication.getInstance().getCurrentHospital().hospital_id;
                mHospitalName.setText(hospitalName);
            }
        }
    }

    @Override
    public void setPatient(PatientInfoBean patientInfo) {
        // Null clears the patient and switches the view to its no-patient state, so the pay button
        // then only shows a toast.
        if (patientInfo == null){
            this.patient = null;
            selectPatientView.setNoPatient();
        }else {
            this.patient = patientInfo;
            selectPatientView.setPatient(patientInfo);
        }


    }
    
    @Override
    public void onBindSocialCard() {
        showToast(SpannableStringUtils.getBindCardHint());
        // Applies the same patient object again so the selector view redraws it.
        setPatient(patient);
    }

    @Override
    public void handleUniqueError(int errorCode) {
        String hospitalId = this.hospitalId;
        String hospitalName = this.hospitalName;
        // Codes 5, 6 and 7 all open the card dialog and pass the code through; the code decides
        // which numbers the dialog asks for. Any other code is ignored.
        switch (errorCode){
            case 5://需要填写就诊卡号
            case 7://需要填写就诊卡号和社保卡号
                showAddPatientCardDialog(hospitalId, hospitalName, errorCode);
                break;

            case 6://需要填写社保卡号
                showAddPatientCardDialog(hospitalId, hospitalName, errorCode);
                break;
        }
    }

    private void showAddPatientCardDialog(final String hospitalId, String hospitalName, final int errorCode) {
        // Only one dialog at a time: one that is showing is dismissed before the field is
        // replaced.
        if (addPatientCardDialog!=null && addPatientCardDialog.isShowing()){
            addPatientCardDialog.dismiss();
        }
        addPatientCardDialog = new AddPatientCardDialog(this, hospitalName, errorCode);
        addPatientCardDialog.setOnDialogViewClickListener(new AddPatientCardDialog.OnDialogViewClickListener() {
            @Override
            public void onClick(View view) {
                switch (view.getId()){
                    case R.id.confirm_btn:

                        String patientCardNo = addPatientCardDialog.getPatientCardNo();
                        String socialCardId = addPatientCardDialog.getSocialCardNo();

                        // Each branch returns before dismiss when a required number is empty, so
                        // the dialog stays open for correction.
                        if (errorCode == 5){//只需就诊卡号
                            if (TextUtils.isEmpty(patientCardNo)){
                                showToast(R.string.patient_card_not_null);
                                return;
                            }
                            mPresenter.addPatientCard(patient.patient_id, hospitalId, addPatientCardDialog.getPatientCardNo());
                        }else if (errorCode == 6){//只需社保卡号
                            if (TextUtils.isEmpty(socialCardId)){
                                showToast(R.string.social_card_not_null);
                                return;
                            }
                            // The social card number is written into the patient object itself, so
                            // it is also the patient_card that later screens receive with this
                            // patient.
                            patient.patient_card = socialCardId;
                            mPresenter.addPatientSocialCard(hospitalId, patient);
                        }else {//就诊卡号和社保卡号都需要
                            if (TextUtils.isEmpty(patientCardNo)){
                                showToast(R.string.patient_card_not_null);
                                return;
                            }
                            if (TextUtils.isEmpty(socialCardId)){
                                showToast(R.string.social_card_not_null);
                                return;
                            }
                            patient.patient_card = socialCardId;
                            // Code 7, like any other code that reaches this branch, sends both
                            // updates, the patient card first.
                            mPresenter.addPatientCard(patient.patient_id, hospitalId, addPatientCardDialog.getPatientCardNo());
                            mPresenter.addPatientSocialCard(hospitalId, patient);
                        }

                        addPatientCardDialog.dismiss();
                        break;
                }
            }
        });
        addPatientCardDialog.show();
    }
}
