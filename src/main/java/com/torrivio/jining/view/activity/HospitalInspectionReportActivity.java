/*
 * Screen where the user picks a hospital, a patient and a report type, then asks the presenter for
 * that patient's inspection reports. Every click goes through one onClick switch. Hospital and
 * patient choices come back through startActivityForResult, and the chosen patient is stored in
 * patientInfo by setSelectedPatient. Together, patientInfo, reportType and the visibility of the
 * serial-number row decide what the query sends, and onResume may reset them when the current
 * hospital has no hospitalization reports. handleUniqueError codes 5, 6 and 7 open
 * AddPatientCardDialog, whose confirm button calls the presenter's card-binding methods for the
 * same patient.
 */
package com.torrivio.jining.view.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.IBinder;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.CheckedTextView;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import appframe.app.MyApplication;
import appframe.app.MyConstants;
import appframe.app.SpecialHospitalContent;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.torrivio.jining.R;
import com.torrivio.jining.Utils.SpannableStringUtils;
import com.torrivio.jining.base.BaseFragmentActivity;
import com.torrivio.jining.databean.PatientInfoBean;
import com.torrivio.jining.databean.ReportBean;
import com.torrivio.jining.presenter.Impl.HospitalInspectionReportPresenter;
import com.torrivio.jining.view.IHospitalInspectionReportView;
import com.torrivio.jining.view.widget.AddPatientCardDialog;
import com.torrivio.jining.view.widget.PopWindowGenerator;
import com.torrivio.jining.view.widget.SelectPatientView;

import java.util.ArrayList;

/**
 * Description:查检报告
 */
public class HospitalInspectionReportActivity extends BaseFragmentActivity <IHospitalInspectionReportView, HospitalInspectionReportPresenter> implements IHospitalInspectionReportView {
	@BindView(R.id.selected_hospital_name)
	CheckedTextView mHospitalName;
	@BindView(R.id.tv_report_type)
	TextView mReportTypeTx;
    @BindView(R.id.input_serial_number)
    EditText mInputSerialEt; //住院流水号
	@BindView(R.id.serial_container)
	View mSerialContainer;
	@BindView(R.id.btn_report)
	Button mReportButton;

	/**
	 * Currently selected patient; when it is null the report button only shows a toast.
	 */
	PatientInfoBean patientInfo;
	private PopupWindow reportTypePopup;
	/**
	 * Report type code sent to the presenter: "1" by default and for the clinic choice, "2" for
	 * hospitalization and "3" for medical examination, as set in showReportTypePopup.
	 */
	private String reportType = "1";//报告类型;
	private SelectPatientView selectPatientView;
	/**
	 * Kept as a field so onPause, or a later error, can dismiss the dialog that is showing.
	 */
	AddPatientCardDialog patientCardDialog;
	@Override
	protected HospitalInspectionReportPresenter createPresenter() {
		return new HospitalInspectionReportPresenter();
	}

	@Override
	protected void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_hospital_inspection_report);
		ButterKnife.bind(this);
		// Created before the default-patient request because setSelectedPatient writes into this
		// view.
		selectPatientView = new SelectPatientView(this);
		mPresenter.getDefaultPatient();
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Refreshed on every resume. This is how a hospital chosen in SelectHospitalActivity
		// (request code 2, which onActivityResult ignores) reaches the screen, and it also
		// restores the checked state that was cleared when the name was tapped.
		mHospitalName.setText(MyApplication.getInstance().getCurrentHospital().getFullHospitalName());
		mHospitalName.setChecked(true);
		//当前切换的医院，如果不是定制医院不显示住院报告
		if (!SpecialHospitalContent.hasHospitalizeReport(MyApplication.getInstance().getCurrentHospital().hospital_id)){
			//切换到门诊报告
			mSerialContainer.setVisibility(View.GONE);
			mReportTypeTx.setText(getString(R.string.cr_check_report_department));
			reportType = "1";
		}
	}

	@Override
	protected void onPause() {
		super.onPause();
		// The card dialog does not survive a pause; a new one is built on the next error.
		if (patientCardDialog != null && patientCardDialog.isShowing()) {
			patientCardDialog.dismiss();
			patientCardDialog = null;
		}
	}

	@OnClick({R.id.back_btn, R.id.selected_hospital_name, R.id.iv_patient_select, R.id.ll_select_report_type, R.id.btn_report,R.id
            .add_patient_content})
	public void onClick(View view) {
		switch (view.getId()) {
            case R.id.back_btn:
                finish();
                break;
            case R.id.ll_select_report_type:
                showReportTypePopup(view);
                break;
            case R.id.btn_report:
                // The query needs a patient id, so without a patient only a toast is shown.
                if(patientInfo == null){
                    showToast(R.string.no_patient);
                    return;
                }
                //住院报告时流水号字段
                if(mSerialContainer.getVisibility() == View.VISIBLE && TextUtils.isEmpty(mInputSerialEt.getText().toString())){
					showToast(R.string.no_serial_number);
					return ;
                }

				// Stays null for clinic and examination queries. For the hospitalization label it
				// takes the typed value, falling back to the patient's stored serial_number when
				// the field is empty.
				String serialNumber = null;
                if (getString(R.string.cr_check_report_hospital).equals(mReportTypeTx.getText())){
					serialNumber = mInputSerialEt.getText().toString();
					if (TextUtils.isEmpty(serialNumber)){
						serialNumber = patientInfo.serial_number;
					}
				}

                mPresenter.getCheckReportList(
						MyApplication.getInstance().getCurrentHospital().hospital_id,
						patientInfo.patient_id,
						serialNumber,
						reportType);
				break;
			case R.id.selected_hospital_name:
				// Unchecked while the hospital picker is open; onResume checks it again.
				mHospitalName.setChecked(false);
				Intent intent = new Intent(this,SelectHospitalActivity.class);
				intent.putExtra("function_code","qryReport");
				startActivityForResult(intent, 2);
				break;
			case R.id.iv_patient_select:
				Intent intentPatient = new Intent(this,CommonPatientActivity.class);
				intentPatient.putExtra("bindChannel","4");
				// The current patient id is passed only when a patient is selected.
				if(patientInfo != null){
					intentPatient.putExtra("patientId",patientInfo.patient_id);
				}
				intentPatient.putExtra("where_from",10010101);
				startActivityForResult(intentPatient,1);
				break;
			// On return, onActivityResult reloads the default patient instead of reading anything
			// from the result data.
			case R.id.add_patient_content:
				Intent intentEdit = new Intent(this,CommonPatientEditActivity.class);
				intentEdit.putExtra("bindChannel","1");
				intentEdit.putExtra("where_from",10010201);
				startActivityForResult(intentEdit,MyConstants.REQUEST_CODE_ADD_PATIENT);
				break;
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// A cancelled pick leaves the current hospital, patient and report type untouched.
		if(resultCode != RESULT_OK)
			return;
		switch (requestCode){
            case 1:
                // Request 1 carries the picked patient as a serializable extra; a null extra
                // clears the selection through setSelectedPatient.
                if(null != data){
                    PatientInfoBean patientBean = (PatientInfoBean)data.getSerializableExtra("patientDetailsInfo");
                    setSelectedPatient(patientBean);
                }
                break;
            case MyConstants.REQUEST_CODE_ADD_PATIENT:
                mPresenter.getDefaultPatient();
                break;
            default:break;
		}
	}

    /**
     * Builds a new popup on every call, passing the current label, and shows it at the bottom of
     * the window. Every tap, cancel included, first hides the serial row, and only the
     * hospitalization choice shows it again. The label and reportType change together; for
     * example, choosing hospitalization sets the label to cr_check_report_hospital, sets
     * reportType to "2" and shows the row. Cancel changes neither.
     */
    private void showReportTypePopup(View v){
    	// The keyboard is closed first so it does not cover the bottom-anchored popup.
    	hideKeyboard(v.getWindowToken());
		reportTypePopup = PopWindowGenerator.createSelectReportTypePop(
				this, mReportTypeTx.getText().toString(), new View.OnClickListener() {
					@Override
					public void onClick(View view) {
						hideKeyboard(view.getWindowToken());
						mSerialContainer.setVisibility(View.GONE);
						switch (view.getId()){
							case R.id.clinic_report:
								mReportTypeTx.setText(getString(R.string.cr_check_report_department));
								reportType = "1";
								break;
							case R.id.hospitalization_report:
								mReportTypeTx.setText(getString(R.string.cr_check_report_hospital));
								reportType = "2";
								mSerialContainer.setVisibility(View.VISIBLE);
								break;
							case R.id.medical_examination_report:
								mReportTypeTx.setText(getString(R.string.cr_check_report_examination));
								reportType = "3";
								break;
							case R.id.cancel:
								break;
							default:break;
						}

                        reportTypePopup.dismiss();
                    }
                });
        reportTypePopup.showAtLocation(v,Gravity.BOTTOM,0,0);
    }
	@Override
	public void setSelectedPatient(PatientInfoBean patientBean) {
		if(null == patientBean){
			patientInfo = null;
            selectPatientView.setNoPatient();
			return;
		}
		patientInfo = patientBean;
		selectPatientView.setPatient(patientBean);
        if(!TextUtils.isEmpty(patientInfo.serial_number)){
            mInputSerialEt.setText(patientInfo.serial_number);
        }else{
            mInputSerialEt.setText("");
        }

	}

	@Override
	public void go2ShowReportList(ArrayList<ReportBean> bean) {
		// The report list is added only when non-null, while patientId is always put, read from
		// the current patientInfo.
		Intent intent = new Intent(this,HospitalCheckReportActivity.class);
		if(null != bean){
			intent.putExtra("reportInfo",bean);
		}
		intent.putExtra("patientId",patientInfo.patient_id);

		startActivity(intent);
	}

	@Override
	public void onBindSocialCard() {
		// Shows the bind-card hint and re-applies the current patient, so the patient view and
		// serial field are redrawn from patientInfo.
		showToast(SpannableStringUtils.getBindCardHint());
        setSelectedPatient(patientInfo);
	}

	@Override
	public void handleUniqueError(int errCode) {
		String hospitalId = MyApplication.getInstance().getCurrentHospital().hospital_id;
		String hospitalName = MyApplication.getInstance().getCurrentHospital().hospital_name;
		switch (errCode){
			case 5:
				showAddPatientCardDialog(hospitalId,hospitalName,errCode);
				break;
			case 6:
				showAddPatientCardDialog(hospitalId,hospitalName,errCode);
				break;
			case 7:
				showAddPatientCardDialog(hospitalId,hospitalName,errCode);
				break;
		}
	}

	/**
	 * A dialog that is already showing is dismissed first, so only one is on screen. On confirm,
	 * the error type picks the validation: 5 needs the patient card number, 6 needs the social
	 * card number, and any other type needs both. An empty required field shows a toast and
	 * returns before dismiss, leaving the dialog open for correction.
	 */
	private void showAddPatientCardDialog(final String targetHospitalId, String targetHospitalName, final int errorType) {
		if (patientCardDialog!=null && patientCardDialog.isShowing()){
			patientCardDialog.dismiss();
		}
		patientCardDialog = new AddPatientCardDialog(this,targetHospitalName,errorType);
		patientCardDialog.setOnDialogViewClickListener(new AddPatientCardDialog.OnDialogViewClickListener() {
			@Override
			public void onClick(View view) {
				switch (view.getId()){
					case R.id.confirm_btn:
						String patientCardNo = patientCardDialog.getPatientCardNo();
						String socialCardNo = patientCardDialog.getSocialCardNo();
						if (errorType == 5){
							//绑定院内就诊卡
							if(TextUtils.isEmpty(patientCardNo)){
								showToast(R.string.patient_card_not_null);
								return;
							}
							mPresenter.addPatientCard(patientInfo.patient_id,targetHospitalId,
									patientCardDialog.getPatientCardNo());
						}else if (errorType == 6){
							//绑定社保卡
							if(TextUtils.isEmpty(socialCardNo)){
								showToast(R.string.social_card_not_null);
								return;
							}
							// The social card number is written into patientInfo.patient_card
							// before the whole object goes to addPatientSocialCard, so the
							// selected patient keeps this value locally.
							patientInfo.patient_card = socialCardNo;
							mPresenter.addPatientSocialCard(targetHospitalId,patientInfo);
						}else {
							//同时绑定社保卡&就诊卡
							if(TextUtils.isEmpty(patientCardNo)){
								showToast(R.string.patient_card_not_null);
								return;
							}
							if(TextUtils.isEmpty(socialCardNo)){
								showToast(R.string.social_card_not_null);
								return;
							}
							patientInfo.patient_card = socialCardNo;
							// Both requests are issued back to back, with no wait for the first to
							// finish.
							mPresenter.addPatientCard(patientInfo.patient_id,targetHospitalId,
									patientCardDialog.getPatientCardNo());
							mPresenter.addPatientSocialCard(targetHospitalId,patientInfo);
						}
						patientCardDialog.dismiss();
						break;
					default:break;
				}
			}
		});
		patientCardDialog.show();
	}
	/**
	 * The token is null when the view is not attached to a window, and then nothing is done.
	 * HIDE_NOT_ALWAYS leaves open only a keyboard that was shown with SHOW_FORCED.
	 */
	private void hideKeyboard(IBinder binder){
        if (binder != null ) {
            InputMethodManager imm = (InputMethodManager)getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(binder, InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }
}
