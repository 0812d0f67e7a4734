/*
 * Drives a screen that lists a patient's inspection reports, picks the patient marked as default,
 * and binds a patient card or social-security card. Each network method shows the view's loading
 * dialog, registers the request with addSubscription using a MyCallBack, and closes the dialog in
 * onFinish. Results and messages reach the view only while isViewAttached() is true, because a
 * callback can arrive after the screen has gone.
 */
package com.torrivio.jining.presenter.Impl;

import android.text.TextUtils;

import appframe.app.MyApplication;
import appframe.network.request.CommonUserActionParams;
import appframe.network.response.CommonListResponse;
import appframe.network.retrofit.ApiWrapper;
import appframe.network.retrofit.callback.MyCallBack;

import com.torrivio.jining.R;
import com.torrivio.jining.base.BasePresenter;
import com.torrivio.jining.databean.PatientInfoBean;
import com.torrivio.jining.databean.ReportBean;
import com.torrivio.jining.presenter.IHospitalInspectionReportPresenter;
import com.torrivio.jining.view.IHospitalInspectionReportView;

import java.util.ArrayList;
import java.util.List;

public class HospitalInspectionReportPresenter extends BasePresenter<IHospitalInspectionReportView> implements IHospitalInspectionReportPresenter {

	@Override
	public void getCheckReportList(String patientId, String hospitalId, String startDate, String endDate) {
		getView().showLoadingProgressDialog();
		addSubscription(ApiWrapper.getInstance().queryReportList(patientId, hospitalId, startDate, endDate), new MyCallBack() {
			@Override
			public void onSuccess(Object data) {
				// onSuccess receives an untyped Object, so it is cast to the list response here;
				// the generic element type is not checked at runtime.
				handleReports((CommonListResponse<ReportBean>) data);
			}

			public void handleReports(CommonListResponse<ReportBean> t){
				if(isViewAttached()){
					// The items are copied into a fresh list, so on success the view always gets a
					// non-null list; a null t.list becomes an empty list.
					ArrayList<ReportBean> list=new ArrayList<>();
					if(t.list!=null)list.addAll(t.list);
					getView().go2ShowReportList(list);
				}
			}

			@Override
			public void onFailure(int code, String msg) {
				if(isViewAttached()){
					// A nonzero code goes to handleUniqueError and leaves the list alone. Code 0
					// shows the message and passes null to go2ShowReportList, unlike the success
					// path, which passes an empty list.
					if(code!=0){
						getView().handleUniqueError(code);
					}else{
						getView().showToast(msg);
						getView().go2ShowReportList(null);
					}

				}
			}

			// Closes the dialog opened before the request, checking attachment first because the
			// screen may be gone by then.
			@Override
			public void onFinish() {
				if(isViewAttached()){
					getView().closeLoadingProgressDialog();
				}
			}
		});
	}

	//查询绑定的默认就诊人
	@Override
	public void getDefaultPatient(){
		// The view must be attached before the request starts; otherwise nothing is sent and no
		// dialog appears.
		if(isViewAttached()){
			getView().showLoadingProgressDialog();
			addSubscription(ApiWrapper.getInstance().queryPatientList(), new MyCallBack() {
				@Override
				public void onSuccess(Object data) {
					handlePatients((CommonListResponse<PatientInfoBean>) data);
				}

				public void handlePatients(CommonListResponse<PatientInfoBean> t){
					List<PatientInfoBean> list=t.list;
					if(isViewAttached()){
						if(list!=null&&list.size()!=0){
							// The first patient with is_default set wins and the method returns at
							// once; for [A(false), B(true), C(true)] only B is passed to
							// setSelectedPatient.
							for(PatientInfoBean bean:list){
								if(bean.is_default){
									getView().setSelectedPatient(bean);
									return;
								}
							}
						}
						// Reached for a null list, an empty list, or no default entry; in each
						// case the view is handed null.
						getView().setSelectedPatient(null);
					}
				}

				@Override
				public void onFailure(int code, String msg) {
					if(isViewAttached()){
						// On failure only a toast is shown, and setSelectedPatient is not called.
						getView().showToast(msg);
					}
				}

				@Override
				public void onFinish() {
					if(isViewAttached()){
						getView().closeLoadingProgressDialog();
					}
				}
			});
		}
	}

	/**
	 * 绑定就诊卡
	 * @param name
	 * @param cardNo
	 * @param idNo
	 */
	@Override
	public void addPatientCard(String name, String cardNo, String idNo) {
		getView().showLoadingProgressDialog();
		addSubscription(ApiWrapper.getInstance().addPatientCard(name, cardNo, idNo), new MyCallBack() {
			@Override
			public void onSuccess(Object data) {
				// Success only shows a toast; the returned data is not passed to the view.
				if(isViewAttached()){
					getView().showToast("添加就诊卡成功");
				}
			}

			@Override
			public void onFailure(int code, String msg) {
				if(isViewAttached()){
					getView().showToast(msg);
				}
			}

			@Override
			public void onFinish() {
				if(isViewAttached()){
					getView().closeLoadingProgressDialog();
				}
			}
		});
	}

	/**
	 * 绑定社保卡
	 * @param hosptialId
	 * @param patientBean
	 */
	public void addPatientSocialCard(String hosptialId, PatientInfoBean patientBean) {
		// A null patient returns silently, before any dialog or request.
		if (patientBean==null) {
			return;
		}

		String relationshipCode= patientBean.relationship;
		String patientName= patientBean.real_name;
		String cardNo = patientBean.id_card;
		String phone = patientBean.phone;
		String patientCard =patientBean.patient_card;
		// patient_card is the only field validated. A null or empty value shows the
		// social_card_not_null string resource and stops before any request.
		if (TextUtils.isEmpty(patientCard)) {
			getView().showToast(MyApplication.getInstance().getResources().getString(R.string.social_card_not_null));
			return;
		}

		// The patient's fields are copied into the update params, and the hospital id comes from
		// the argument rather than from the bean.
		CommonUserActionParams params=new CommonUserActionParams();
		params.relationship=relationshipCode;
		params.hospital_id=hosptialId;
		params.patient_id=patientBean.patient_id;
		params.real_name=patientName;
		params.id_card=cardNo;
		params.phone=phone;
		params.patient_card=patientCard;

		getView().showLoadingProgressDialog();
		addSubscription(ApiWrapper.getInstance().updatePatientInfo(params), new MyCallBack() {
			@Override
			public void onSuccess(Object data) {
				if(isViewAttached()){
					getView().onBindSocialCard();
				}
			}

			@Override
			public void onFailure(int code, String msg) {
				if(isViewAttached()){
					getView().showToast(msg);
				}
			}

			@Override
			public void onFinish() {
				if(isViewAttached()){
					getView().closeLoadingProgressDialog();
				}
			}
		});
	}
}
