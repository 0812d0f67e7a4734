/*
 * Lets the user pick a hospital and a patient and, for some hospitals, enter a hospitalization
 * serial number, then asks the presenter for that patient's prepaid hospitalization record. The
 * presenter answers through the view methods: setPatient fills in the patient, go2ShowDetail opens
 * the detail screen, onBindSocialCard redraws the patient, and handleUniqueError opens a dialog
 * asking for a missing card number. The patient field is the shared state, and it is read by the
 * query button, the card dialog and the detail launch. Selecting or adding a patient in another
 * screen comes back through onActivityResult.
 */
package com.torrivio.jining.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckedTextView;
import android.widget.EditText;
import android.widget.ScrollView;

import appframe.app.MyApplication;
import appframe.app.MyConstants;
import appframe.app.SpecialHospitalContent;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.torrivio.jining.R;
import com.torrivio.jining.Utils.SpannableStringUtils;
import com.torrivio.jining.base.BaseFragmentActivity;
import com.torrivio.jining.databean.HospitalizationPayBean;
import com.torrivio.jining.databean.PatientInfoBean;
import com.torrivio.jining.presenter.Impl.HospitalCostsPresenter;
import com.torrivio.jining.view.IHospitalCostsView;
import com.torrivio.jining.view.widget.AddPatientCardDialog;
import com.torrivio.jining.view.widget.SelectPatientView;

public class HospitalCostsActivity extends BaseFragmentActivity<IHospitalCostsView, HospitalCostsPresenter> implements IHospitalCostsView {
    @BindView(R.id.selected_hospital_name)
    CheckedTextView mHospitalName;
    @BindView(R.id.scrollView)
    ScrollView mScrollView;
    @BindView(R.id.input_serial_number)
    EditText mSerialNumberEt;
    @BindView(R.id.serial_number_container)
    View mSerialNumberContainer;

    /**
     * A null value means no patient is selected; the query button then shows a toast instead of
     * querying.
     */
    private PatientInfoBean patient;
    private SelectPatientView patientView;
    /**
     * This holds the card-entry dialog currently on screen, if any; onPause dismisses it and
     * clears the field.
     */
    AddPatientCardDialog cardDialog;

    @Override
    protected HospitalCostsPresenter createPresenter() {
        return new HospitalCostsPresenter();
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_hospital_costs);
        ButterKnife.bind(this);
        // The helper must exist before getDefaultPatient, because setPatient draws the patient
        // through it.
        patientView = new SelectPatientView(this);//就诊人帮助类
        mPresenter.getDefaultPatient();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The hospital is read again on every resume, so a hospital changed elsewhere shows as
        // soon as this screen returns. setChecked(true) undoes the setChecked(false) made when the
        // hospital name is tapped.
        mHospitalName.setText(MyApplication.getInstance().getCurrentHospital().getFullHospitalName());
        mHospitalName.setChecked(true);
        // The serial-number row is visible only for hospitals that this check accepts, and that
        // visibility later decides whether the number is required.
        if(SpecialHospitalContent.shouldShowHospitalizationNumber(MyApplication.getInstance().getCurrentHospital().hospital_id )){
            mSerialNumberContainer.setVisibility(View.VISIBLE);
        }else{
            mSerialNumberContainer.setVisibility(View.GONE);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        if(cardDialog!=null&&cardDialog.isShowing()){
            cardDialog.dismiss();
            cardDialog = null;
        }
    }

    @OnClick({R.id.selected_hospital_name, R.id.iv_patient_select, R.id.add_patient_content, R.id.btn_hospital_cost, R.id.back_btn})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.selected_hospital_name:
                // The name stays unchecked while the hospital picker is open; onResume checks it
                // again.
                mHospitalName.setChecked(false);
                Intent intentCH = new Intent(this, SelectHospitalActivity.class);
                intentCH.putExtra("function_code", "inhospitalPay");
                // onActivityResult does not handle request code 2, so the chosen hospital is
                // picked up by onResume instead.
                startActivityForResult(intentCH, 2);
                break;
            case R.id.iv_patient_select:
                Intent intent = new Intent(this, CommonPatientActivity.class);
                intent.putExtra("bindChannel", "6");
                // The current patient id is passed to the patient list only when a patient is
                // selected.
                if (patient != null) {
                    intent.putExtra("patientId", patient.patient_id);
                }
                intent.putExtra("where_from", 10010101);
                startActivityForResult(intent, 1);
                break;
            case R.id.add_patient_content:
                Intent intent2 = new Intent(this, CommonPatientEditActivity.class);
                intent2.putExtra("bindChannel", "1");
                intent2.putExtra("where_from", 10010201);
                startActivityForResult(intent2, MyConstants.REQUEST_CODE_ADD_PATIENT);
                break;
            case R.id.btn_hospital_cost:
                if (patient != null) {
                    String serialNumber = mSerialNumberEt.getText().toString();
                    // When the row is visible, an empty number stops the query with a toast. When
                    // the row is hidden, an empty string is sent even if the field holds text that
                    // setPatient left there.
                    if (mSerialNumberContainer.getVisibility() == View.VISIBLE) {
                        if (TextUtils.isEmpty(serialNumber)) {
                            showToast(R.string.no_serial_number);
                            return;
                        }
                    }else{
                        serialNumber = "";
                    }
                    mPresenter.queryPrepaidRecord(patient.patient_id, serialNumber);
                } else {
                    showToast(getString(R.string.no_patient));
                }
                break;
            case R.id.back_btn:
                finish();
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Results are ignored unless they are RESULT_OK. Adding a patient reloads the default
        // patient, and a pick from the patient list (request 1) replaces it with the
        // "patientDetailsInfo" extra.
        if (resultCode == RESULT_OK) {
            if (requestCode == MyConstants.REQUEST_CODE_ADD_PATIENT) {//返回新增就诊人的时候需要重新刷新界面，以便让就诊人信息出现
                mPresenter.getDefaultPatient();
            } else if (requestCode == 1) {
                if (data != null) {
                    setPatient((PatientInfoBean) data.getSerializableExtra("patientDetailsInfo"));
                }
            }
        }
    }

    @Override
    public void setPatient(PatientInfoBean patient) {
        // A null patient clears the selection and shows the no-patient state. Otherwise the serial
        // field is filled from the patient or emptied, so the previous patient's number is not
        // carried over.
        if (patient == null) {
            this.patient = null;
            patientView.setNoPatient();
        } else {
            this.patient = patient;
            patientView.setPatient(patient);
            if (!TextUtils.isEmpty(this.patient.serial_number)) {
                mSerialNumberEt.setText(this.patient.serial_number);
            } else {
                mSerialNumberEt.setText("");
            }
        }
    }

    @Override
    public void go2ShowDetail(HospitalizationPayBean prepaidRecord) {
        // When the patient has no serial number yet, the record's number is copied onto the
        // patient so the detail screen receives it. This reads the patient field, so a patient
        // must already be selected.
        if (TextUtils.isEmpty(patient.serial_number)) {
            patient.serial_number = prepaidRecord.serial_number;
        }
        Intent intent = new Intent(this, HospitalCostsDetailActivity.class);
        intent.putExtra("prepaidRecord", prepaidRecord);
        intent.putExtra("patientDetailsInfo", patient);
        startActivity(intent);
    }

    @Override
    public void onBindSocialCard() {
        showToast(SpannableStringUtils.getBindCardHint());
        // This redraws the current patient, whose patient_card the card dialog may have changed.
        setPatient(patient);
    }

    @Override
    public void handleUniqueError(int errorCode) {
        final String hospitalId = MyApplication.getInstance().getCurrentHospital().hospital_id;
        final String hospitalName = MyApplication.getInstance().getCurrentHospital().hospital_name;
        // Only codes 5, 6 and 7 open the dialog, and each passes its own code on as the card type;
        // any other code is ignored.
        switch (errorCode) {
            case 5:
                showPatientCardDialog(hospitalId,hospitalName,5);
                break;
            case 6:
                showPatientCardDialog(hospitalId,hospitalName,6);
                break;
            case 7:
                showPatientCardDialog(hospitalId,hospitalName,7);
                break;
            default:
                break;
        }
    }

    //5：需填写就诊卡号；6：需填写医保卡号；其他：两者都需填写
    private void showPatientCardDialog(final String hospitalId,String hospitalName,final int cardType) {
        // An open dialog is dismissed before a new one replaces it, so the field only ever tracks
        // one dialog.
        if (cardDialog!=null && cardDialog.isShowing()){
            cardDialog.dismiss();
        }
        cardDialog = new AddPatientCardDialog(this,hospitalName,cardType);
        cardDialog.setOnDialogViewClickListener(new AddPatientCardDialog.OnDialogViewClickListener() {
            @Override
            public void onClick(View v) {
                if(v.getId() == R.id.confirm_btn){
                    String patientCard = cardDialog.getPatientCardNo();
                    String socialCard = cardDialog.getSocialCardNo();
                    // Type 5 needs only the patient card number. Type 6 needs only the social card
                    // number, which is written into patient.patient_card before it is sent. Any
                    // other type checks both numbers before sending either request.
                    if(cardType==5){
                        if(TextUtils.isEmpty(patientCard)){
                            showToast(R.string.patient_card_not_null);
                            return;
                        }
                        mPresenter.addPatientCard(patient.patient_id,hospitalId,cardDialog.getPatientCardNo());
                    }else if(cardType==6){
                        if(TextUtils.isEmpty(socialCard)){
                            showToast(R.string.social_card_not_null);
                            return;
                        }
                        patient.patient_card = socialCard;
                        mPresenter.addPatientSocialCard(hospitalId,patient);
                    }else{
                        if(TextUtils.isEmpty(patientCard)){
                            showToast(R.string.patient_card_not_null);
                            return;
                        }
                        if(TextUtils.isEmpty(socialCard)){
                            showToast(R.string.social_card_not_null);
                            return;
                        }
                        patient.patient_card = socialCard;
                        mPresenter.addPatientCard(patient.patient_id,hospitalId,cardDialog.getPatientCardNo());
                        mPresenter.addPatientSocialCard(hospitalId,patient);
                    }
                    // The dialog closes only after valid input; each empty-field case returns
                    // earlier and leaves it open.
                    cardDialog.dismiss();
                }
            }
        });
        cardDialog.show();
    }
}
