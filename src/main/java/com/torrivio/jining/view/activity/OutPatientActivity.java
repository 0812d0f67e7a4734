/*
 * The outpatient payment entry screen. It shows the current hospital and a selected patient, and
 * starts a payment lookup for that patient. On creation it builds a SelectPatientView and asks the
 * presenter for the default patient, which comes back through refreshPatient. The check button
 * queries either a clinic-number list or the pay record directly, depending on whether
 * SpecialHospitalContent lists the current hospital id; results arrive in showClinicNoList or
 * go2Pay, which open the next screen with selectedPatient attached. Patient picks return through
 * onActivityResult, and card error codes 5–7 open an AddPatientCardDialog whose confirm button
 * submits the entered card numbers.
 */
package com.torrivio.jining.view.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckedTextView;

import appframe.app.MyApplication;
import appframe.app.MyConstants;
import appframe.app.SpecialHospitalContent;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.torrivio.jining.R;
import com.torrivio.jining.Utils.SpannableStringUtils;
import com.torrivio.jining.base.BaseFragmentActivity;
import com.torrivio.jining.databean.OutpatientClinicNoBean;
import com.torrivio.jining.databean.OutpatientPayRecordBean;
import com.torrivio.jining.databean.PatientInfoBean;
import com.torrivio.jining.presenter.Impl.PhonePayPatientPresenter;
import com.torrivio.jining.view.IPhonePayPatientView;
import com.torrivio.jining.view.widget.AddPatientCardDialog;
import com.torrivio.jining.view.widget.SelectPatientView;

import java.util.ArrayList;
import java.util.List;

/**
 * 门诊缴费
 */

public class OutPatientActivity extends BaseFragmentActivity<IPhonePayPatientView, PhonePayPatientPresenter> implements IPhonePayPatientView{
    @BindView(R.id.selected_hospital_name)
    CheckedTextView mHospitalName;

    private SelectPatientView patientView;
    /**
     * Null means no patient is chosen. It is set by refreshPatient and by the patient-picker
     * result, and checked before any pay query.
     */
    private PatientInfoBean selectedPatient;

    /**
     * Rebuilt on each showAddCardDialog call, and dismissed and set to null in onPause.
     */
    AddPatientCardDialog addCardDialog;
    @Override
    protected PhonePayPatientPresenter createPresenter() {
        return new PhonePayPatientPresenter();
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_phone_pay_patient);
        ButterKnife.bind(this);

        // Built before getDefaultPatient so that refreshPatient has a view to fill when the result
        // arrives.
        patientView=new SelectPatientView(this);
        patientView.setMarginBottom(R.dimen.px39_margin,R.dimen.px29_margin);
        // mPresenter comes from the base class; its result is delivered to refreshPatient.
        mPresenter.getDefaultPatient();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Refreshed on every resume. The hospital picker's request code 2 has no case in
        // onActivityResult, so a changed hospital appears only through this line.
        mHospitalName.setText(MyApplication.getInstance().getCurrentHospital().getFullHospitalName());
        // Checked here and unchecked just before the hospital picker opens, so the check state
        // reflects whether the picker is open.
        mHospitalName.setChecked(true);
    }

    @OnClick({  R.id.back_btn,
                R.id.btn_check_phone_pay,
                R.id.selected_hospital_name,
                R.id.iv_patient_select,
                R.id.add_patient_content
            })
    public void onClick(View v){
        switch (v.getId()){
            case R.id.back_btn:
                finish();
                break;
            case R.id.btn_check_phone_pay:
                if (selectedPatient!=null){ //已选择就诊人
                    // For example, with a patient selected and the hospital listed by
                    // hasClinicNoList, the clinic-number list is queried; otherwise the pay record
                    // is queried directly with an empty second argument.
                    if (SpecialHospitalContent.hasClinicNoList(MyApplication.getInstance().getCurrentHospital().hospital_id)){//门诊缴费--->门诊就诊序号列表
                        mPresenter.queryClinicNoList(MyApplication.getInstance().getCurrentHospital().hospital_id,selectedPatient.patient_id);
                    }else {
                        mPresenter.queryOutpatientPayRecord(selectedPatient.patient_id,"");
                    }
                }else {//未选择就诊人
                    // Neither query runs without a patient; only a toast is shown.
                    showToast(R.string.no_patient);
                }
                break;
            case R.id.selected_hospital_name:
                mHospitalName.setChecked(false);
                // Launched with request code 2, which onActivityResult does not handle.
                Intent selectH=new Intent(this,SelectHospitalActivity.class);
                selectH.putExtra("function_code","outpatientPay");
                startActivityForResult(selectH,2);
                break;
            case R.id.iv_patient_select:
                // Launched with request code 1, matching case 1 in onActivityResult. The current
                // patient id is sent only when one is selected.
                Intent intent=new Intent(this,CommonPatientActivity.class);
                intent.putExtra("bindChannel","5");
                if (selectedPatient!=null){
                    intent.putExtra("patientId",selectedPatient.patient_id);
                }
                intent.putExtra("where_from",10010101);
                startActivityForResult(intent,1);
                break;
            case R.id.add_patient_content:
                Intent addP=new Intent(this,CommonPatientEditActivity.class);
                addP.putExtra("bindChannel","1");
                addP.putExtra("where_from",10010201);
                // The add-patient result reloads the default patient instead of reading returned
                // data.
                startActivityForResult(addP,MyConstants.REQUEST_CODE_ADD_PATIENT);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Results that are not RESULT_OK are ignored for every request code, so a cancelled pick
        // keeps the current patient.
        if (resultCode!=Activity.RESULT_OK){
            return;
        }
        switch (requestCode){
            case 1://选择就诊人
                // An OK result with no data falls back to reloading the default patient.
                if (data==null){
                    mPresenter.getDefaultPatient();
                    return;
                }
                // Uses the same "patientDetailsInfo" key that go2Pay and showClinicNoList use when
                // passing the patient on.
                selectedPatient=(PatientInfoBean) data.getSerializableExtra("patientDetailsInfo");
                refreshPatient(selectedPatient);
                break;
            case MyConstants.REQUEST_CODE_ADD_PATIENT://添加就诊人
                mPresenter.getDefaultPatient();
                break;
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // The dialog is closed and dropped when the screen leaves the foreground; a later error
        // code builds a new one.
        if (addCardDialog!=null && addCardDialog.isShowing()){
            addCardDialog.dismiss();
            addCardDialog =null;
        }
    }

    @Override
    public void refreshPatient(PatientInfoBean patientInfo) {
        // A null patient clears the selection and shows the no-patient state, so the check button
        // will show a toast instead of querying.
        if (patientInfo==null){//无就诊人
            selectedPatient=null;
            patientView.setNoPatient();
            return;
        }
        selectedPatient=patientInfo;
        patientView.setPatient(patientInfo);
    }

    @Override
    public void go2Pay(OutpatientPayRecordBean payRecordBean) {
        Intent toPay=new Intent(this,OutpatientPayActivity.class);
        // The payRecord extra is added only when a record exists, so the next screen can receive
        // the patient alone.
        if (payRecordBean!=null){
            toPay.putExtra("payRecord",payRecordBean);
        }
        toPay.putExtra("patientDetailsInfo",selectedPatient);
        startActivity(toPay);
    }

    /**
     * 显示门诊就诊序号列表
     * @param clinicNoList
     */
    @Override
    public void showClinicNoList(List<OutpatientClinicNoBean> clinicNoList) {
        // putExtra has no overload for a plain List, so the items are copied into an ArrayList and
        // passed as a Serializable. An empty or null list shows a toast and opens nothing.
        ArrayList<OutpatientClinicNoBean> tempList=new ArrayList<>();
        if (clinicNoList==null || clinicNoList.size()==0){
            showToast("未查询到门诊缴费记录");
            return;
        }
        tempList.addAll(clinicNoList);
        Intent clinicNo=new Intent(this,OutpatientClinicNoListActivity.class);
        clinicNo.putExtra("clinic_no_list",tempList);
        clinicNo.putExtra("patientDetailsInfo",selectedPatient);
        startActivity(clinicNo);
    }

    /**
     * 各院门诊缴费，部分有唯一性查询校验。
     * @param errorCode
     */
    @Override
    public void handleUniqueError(int errorCode) {
        // Codes 5, 6 and 7 become the dialog's cardType. Any other code is ignored, and no dialog
        // appears.
        String hospitalId=MyApplication.getInstance().getCurrentHospital().hospital_id;
        String hospitalName=MyApplication.getInstance().getCurrentHospital().hospital_name;
        switch (errorCode){
            case 5://无就诊卡
            case 6://无医保卡
                showAddCardDialog(hospitalId,hospitalName,errorCode);
                break;
            case 7: //就诊卡和医保卡均需绑定
                showAddCardDialog(hospitalId,hospitalName,errorCode);
                break;
        }
    }

    /**
     * 绑定医保卡成功回调
     */
    @Override
    public void onBindSocialCard() {
        showToast(SpannableStringUtils.getBindCardHint());
        // Redraws the current patient so the newly bound card shows.
        refreshPatient(selectedPatient);
    }

    private void showAddCardDialog(final String hospitalId, String hospitalName, final int cardType){
        // Any dialog still open is closed before it is replaced, so two dialogs never stack.
        if (addCardDialog!=null && addCardDialog.isShowing()){
            addCardDialog.dismiss();
        }
        addCardDialog=new AddPatientCardDialog(this,hospitalName,cardType);
        addCardDialog.setOnDialogViewClickListener(new AddPatientCardDialog.OnDialogViewClickListener(){
            @Override
            public void onClick(View view) {
                // Only the confirm button submits. Other clicks return here and leave the dialog
                // open.
                if (view.getId()!=R.id.confirm_btn){
                    return;
                }
                String patientCard=addCardDialog.getPatientCardNo();
                String socialCard=addCardDialog.getSocialCardNo();
                // Type 5 needs only a patient card; type 6 needs only a social card, which is
                // written into selectedPatient.patient_card before it is submitted; any other type
                // (7) needs both and submits both. Empty required input shows a toast and returns
                // before dismiss, so the dialog stays open.
                if (cardType==5){
                    if (TextUtils.isEmpty(patientCard)){
                        showToast(R.string.patient_card_not_null);
                        return;
                    }
                    mPresenter.addPatientCard(selectedPatient.patient_id,hospitalId,addCardDialog.getPatientCardNo());
                }else if (cardType==6){
                    if (TextUtils.isEmpty(socialCard)){
                        showToast(R.string.social_card_not_null);
                        return;
                    }
                    selectedPatient.patient_card=socialCard;
                    mPresenter.addPatientSocialCard(hospitalId,selectedPatient);
                }else {
                    if (TextUtils.isEmpty(patientCard)){
                        showToast(R.string.patient_card_not_null);
                        return;
                    }
                    if (TextUtils.isEmpty(socialCard)){
                        showToast(R.string.social_card_not_null);
                        return;
                    }
                    selectedPatient.patient_card=socialCard;
                    mPresenter.addPatientCard(selectedPatient.patient_id,hospitalId,addCardDialog.getPatientCardNo());
                    mPresenter.addPatientSocialCard(hospitalId,selectedPatient);
                }
                // Reached only after a submit, so the dialog closes only when the required card
                // numbers were entered.
                addCardDialog.dismiss();
            }
        });
        addCardDialog.show();
    }
}
