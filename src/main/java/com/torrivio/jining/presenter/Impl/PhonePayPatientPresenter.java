/*
 * Supports choosing a patient and clinic number for paying outpatient fees by phone. It loads the
 * user's default patient, lists clinic numbers for a patient card, fetches the outpatient payment
 * record for a patient and clinic number, adds a patient card, and binds a social card by updating
 * the patient's info. Each request shows the loading dialog, and its onFinish closes it when the
 * view is attached. In the record and clinic-number queries, a non-zero error code goes to the
 * view's handleUniqueError instead of a toast.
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
import com.torrivio.jining.databean.OutpatientClinicNoBean;
import com.torrivio.jining.databean.OutpatientPayRecordBean;
import com.torrivio.jining.databean.PatientInfoBean;
import com.torrivio.jining.presenter.IPhonePayPatientPresenter;
import com.torrivio.jining.view.IPhonePayPatientView;

import java.util.List;

/**
 * Description:选择就诊人
 */
public class PhonePayPatientPresenter extends BasePresenter<IPhonePayPatientView> implements IPhonePayPatientPresenter{
    @Override
    public void getDefaultPatient() {
        if (isViewAttached()) {
            getView().showLoadingProgressDialog();
            addSubscription(ApiWrapper.getInstance().queryPatientList(), new MyCallBack() {
                @Override
                public void onSuccess(Object dataBean) {
                    CommonListResponse<PatientInfoBean> commonListResponse = (CommonListResponse<PatientInfoBean>) dataBean;
                    List<PatientInfoBean> list = commonListResponse.list;
                    handleDefaultPatient(list);
                }

                public void handleDefaultPatient(List<PatientInfoBean> list) {
                    if (isViewAttached()) {
                        // With no patients the view is given null.
                        if (list == null || list.size() == 0) {
                            getView().refreshPatient(null);
                            return;
                        }

                        //选择默认就诊人
                        for (PatientInfoBean bean : list) {
                            // Only the default flag is used here, with no lookup of an earlier
                            // selection. The first flagged patient in list order wins.
                            if (bean.is_default) {
                                getView().refreshPatient(bean);
                                return;
                            }
                        }

                        //都没有
                        getView().refreshPatient(null);
                    }
                }


                @Override
                public void onFailure(int errorCode, String errorMsg) {
                    if (isViewAttached()) {
                        getView().showToast(errorMsg);
                    }
                }

                @Override
                public void onFinish() {
                    if (isViewAttached()) {
                        getView().closeLoadingProgressDialog();
                    }
                }
            });
        }
    }

    @Override
    public void queryOutpatientPayRecord(String patientId, final String clinicNo) {
        // The view must be attached on entry. The hospital id comes from the application's current
        // hospital, not from an argument.
        getView().showLoadingProgressDialog();
        addSubscription(ApiWrapper.getInstance().queryOutpatientPayRecord(MyApplication.getInstance().getCurrentHospital().hospital_id, patientId, clinicNo), new MyCallBack() {
            @Override
            public void onSuccess(Object dataBean) {
                OutpatientPayRecordBean bean = (OutpatientPayRecordBean) dataBean;
                handlePayRecord(bean);
            }

            private void handlePayRecord(OutpatientPayRecordBean bean){
                if (isViewAttached()) {
                    // The requested clinic number is set on the returned record before it is
                    // passed on, so go2Pay receives the number that was queried.
                    bean.clinic_no = clinicNo;
                    getView().go2Pay(bean);
                }
            }

            @Override
            public void onFailure(int errorCode, String errorMsg) {
                if (isViewAttached()) {
                    // A non-zero code goes only to handleUniqueError, with no toast and no go2Pay
                    // call. Code 0 shows the message and calls go2Pay with null.
                    if(errorCode!=0){
                        getView().handleUniqueError(errorCode);
                    }else {
                        getView().showToast(errorMsg);
                        getView().go2Pay(null);
                    }
                }
            }

            @Override
            public void onFinish() {
                if (isViewAttached()) {
                    getView().closeLoadingProgressDialog();
                }
            }
        });
    }

    @Override
    public void queryClinicNoList(String hospital_id, String patientCard) {
        getView().showLoadingProgressDialog();
        addSubscription(ApiWrapper.getInstance().queryClinicNoList(hospital_id, patientCard), new MyCallBack() {
            @Override
            public void onSuccess(Object dataBean) {
                if (isViewAttached()) {
                    CommonListResponse<OutpatientClinicNoBean> commonListResponse = (CommonListResponse<OutpatientClinicNoBean>) dataBean;
                    List<OutpatientClinicNoBean> list = commonListResponse.list;
                    handleClinicNoList(list);
                }
            }

            public void handleClinicNoList(List<OutpatientClinicNoBean> list) {
                if (isViewAttached()) {
                    // The list is passed through as received, so it may be null.
                    getView().showClinicNoList(list);
                }
            }


            @Override
            public void onFailure(int errorCode, String errorMsg) {
                if (isViewAttached()) {
                    // The same error routing as the record query, but without any go2Pay call.
                    if(errorCode!=0){
                        getView().handleUniqueError(errorCode);
                    }else {
                        getView().showToast(errorMsg);
                    }
                }
            }

            @Override
            public void onFinish() {
                if (isViewAttached()) {
                    getView().closeLoadingProgressDialog();
                }
            }
        });
    }

    @Override
    public void addPatientCard(String patientId, String idCard, String clinicNo) {
        getView().showLoadingProgressDialog();
        addSubscription(ApiWrapper.getInstance().addPatientCard(patientId,idCard,clinicNo),
                new MyCallBack<Object>() {
            @Override
            public void onSuccess(Object dataBean) {
                if (isViewAttached()) {
                    // Success only shows a toast; no patient or list data is refreshed.
                    getView().showToast("添加就诊卡成功");
                }
            }

            @Override
            public void onFailure(int errorCode, String errorMsg) {
                if (isViewAttached()) {
                    getView().showToast(errorMsg);
                }
            }

            @Override
            public void onFinish() {
                if (isViewAttached()) {
                    getView().closeLoadingProgressDialog();
                }
            }
        });
    }

    public void addPatientSocialCard(final String hospital_id, final PatientInfoBean patientInfo) {
        // A null patient returns before any dialog or request.
        if(patientInfo==null) return;

        String relationship=patientInfo.relationship;
        String real_name=patientInfo.real_name;
        String id_card=patientInfo.id_card;
        String phone=patientInfo.phone;
        String patient_card=patientInfo.patient_card;
        // An empty patient_card shows a message from resources and sends nothing.
        if (TextUtils.isEmpty(patient_card)) {
            getView().showToast(MyApplication.mInstance.getResources().getString(R.string.social_card_not_null));
            return;
        }

        // The request is built from the patient's fields plus the hospital id passed in.
        CommonUserActionParams params=new CommonUserActionParams();
        params.relationship=relationship;
        params.hospital_id=hospital_id;
        params.patient_id=patientInfo.patient_id;
        params.real_name=real_name;
        params.id_card=id_card;
        params.phone=phone;
        params.patient_card=patient_card;

        getView().showLoadingProgressDialog();
        addSubscription(ApiWrapper.getInstance().updatePatientInfo(params), new MyCallBack<Object>() {
            @Override
            public void onSuccess(Object dataBean) {
                if (isViewAttached()) {
                    // onBindSocialCard is called only after the update succeeds.
                    getView().onBindSocialCard();
                }
            }

            @Override
            public void onFailure(int errorCode, String errorMsg) {
                if (isViewAttached()) {
                    getView().showToast(errorMsg);
                }
            }

            @Override
            public void onFinish() {
                if (isViewAttached()) {
                    getView().closeLoadingProgressDialog();
                }
            }
        });
    }
}
