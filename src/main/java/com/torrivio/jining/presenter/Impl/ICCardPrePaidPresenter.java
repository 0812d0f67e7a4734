/*
 * Presenter for an IC card prepayment screen. Each public method opens a loading dialog on the
 * view, starts one ApiWrapper request through addSubscription from BasePresenter, and handles the
 * result in a MyCallBack whose onSuccess, onFailure and onFinish push data, toasts or dialog
 * dismissal back to the view. The callbacks check isViewAttached again because the view may detach
 * while a request is in flight. The loading dialog is closed in onFinish rather than in the
 * success or failure branch. The class keeps no fields of its own; the view reference comes from
 * BasePresenter.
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
import com.torrivio.jining.databean.ECardBalanceBean;
import com.torrivio.jining.databean.PatientInfoBean;
import com.torrivio.jining.presenter.IICCardPrePaidPresenter;
import com.torrivio.jining.view.IICCardPrePaidView;

import java.util.List;

public class ICCardPrePaidPresenter extends BasePresenter<IICCardPrePaidView> implements IICCardPrePaidPresenter {

    /**
     * Loads the user's patient list and gives the view the first entry flagged is_default. It
     * passes null when the list is null, empty or has no default. Nothing happens if no view is
     * attached at call time.
     */
    @Override
    public void getDefaultPatient(){
        if (isViewAttached()) {
            getView().showLoadingProgressDialog();
            addSubscription(ApiWrapper.getInstance().queryPatientList(),
                    new MyCallBack<CommonListResponse<PatientInfoBean>>() {

                        @Override
                        public void onSuccess(CommonListResponse<PatientInfoBean> commonListResponse) {
                            showDefaultPatient(commonListResponse);
                        }

                        // Scans in list order and stops at the first bean with is_default set, so
                        // when several are flagged only the earliest reaches setPatient; for
                        // example flags [false, true, true] pick the second entry. The early
                        // return skips the null fallback below.
                        private void showDefaultPatient(CommonListResponse<PatientInfoBean> commonListResponse) {
                            List<PatientInfoBean> listPatientInfo = commonListResponse.list;
                            if (isViewAttached()) {
                                if (listPatientInfo != null && listPatientInfo.size() != 0) {
                                    for (PatientInfoBean bean : listPatientInfo) {
                                        if (bean.is_default) {
                                            getView().setPatient(bean);
                                            return;
                                        }
                                    }
                                }
                                // no default patient found
                                getView().setPatient(null);
                            }
                        }

                        // On failure the message is shown as a toast and setPatient is not called,
                        // so the view keeps whatever patient it showed before.
                        @Override
                        public void onFailure(int errorCode, String message) {
                            if (isViewAttached()) {
                                getView().showToast(message);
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

    /**
     * Queries the e-card balance for the given hospital and patient; on success the balance bean
     * goes to the view, which opens the IC card payment screen with it.
     */
    @Override
    public void queryECardBalance(String hospitalId, PatientInfoBean patient) {
        getView().showLoadingProgressDialog();
        addSubscription(ApiWrapper.getInstance().queryECardBalance(hospitalId, patient),
                new MyCallBack<ECardBalanceBean>() {
                    @Override
                    public void onSuccess(ECardBalanceBean eCardBalanceBean) {
                        showECardBalance(eCardBalanceBean);
                    }

                    private void showECardBalance(ECardBalanceBean eCardBalanceBean) {
                        if (isViewAttached()) {
                            getView().go2ICCardPayActivity(eCardBalanceBean);
                        }
                    }

                    // A nonzero errorCode goes to the view's handleUniqueError so it can react per
                    // code; only errorCode 0 falls back to showing the message text as a toast.
                    @Override
                    public void onFailure(int errorCode, String message) {
                        if (isViewAttached()) {
                            if (errorCode != 0) {
                                getView().handleUniqueError(errorCode);
                            } else {
                                getView().showToast(message);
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

    /**
     * Binds a patient card to the hospital by card number and card id; success only shows a fixed
     * confirmation toast and passes nothing back to the view.
     */
    @Override
    public void addPatientCard(String hospitalId, String cardNo, String cardId) {
        getView().showLoadingProgressDialog();
        addSubscription(ApiWrapper.getInstance().addPatientCard(hospitalId, cardNo, cardId),
                new MyCallBack<Object>() {
                    @Override
                    public void onSuccess(Object ret) {
                        if (isViewAttached()) {
                            getView().showToast("添加就诊卡成功");
                        }
                    }

                    @Override
                    public void onFailure(int errorCode, String message) {
                        if (isViewAttached()) {
                            getView().showToast(message);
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


    /**
     * Sends a patient-info update that carries the patient_card value, copying relationship, name,
     * id card, phone and patient id from the bean and using the given value as hospital_id. A null
     * bean returns silently, while an empty patient_card shows a string-resource toast and returns
     * before any dialog or request.
     */
    public void addPatientSocialCard(String mHosScodeValue, PatientInfoBean patientInfoBean) {
        if (patientInfoBean == null) {
            return;
        }
        String t_yb_flag = patientInfoBean.relationship;
        String t_new_patient_name = patientInfoBean.real_name;
        String t_new_patient_id_card = patientInfoBean.id_card;
        String t_new_patient_phone = patientInfoBean.phone;
        String t_new_patient_yb_janhao = patientInfoBean.patient_card;

        // TextUtils.isEmpty rejects both a null and a zero-length card number, so neither reaches
        // the request.
        if (TextUtils.isEmpty(t_new_patient_yb_janhao)) {
            getView().showToast(MyApplication.mInstance.getResources().getString(R.string.social_card_not_null));
            return;
        }

        CommonUserActionParams params = new CommonUserActionParams();
        params.relationship = t_yb_flag;
        params.hospital_id = mHosScodeValue;
        params.patient_id = patientInfoBean.patient_id;
        params.real_name = t_new_patient_name;
        params.id_card = t_new_patient_id_card;
        params.phone = t_new_patient_phone;
        params.patient_card = t_new_patient_yb_janhao;

        // The loading dialog opens only after validation passes, so the early returns above never
        // leave it showing.
        getView().showLoadingProgressDialog();
        addSubscription(ApiWrapper.getInstance().updatePatientInfo(params),
                new MyCallBack<Object>() {
                    // Success notifies the view through onBindSocialCard without passing the
                    // response body.
                    @Override
                    public void onSuccess(Object o) {
                        if (isViewAttached()) {
                            getView().onBindSocialCard();
                        }
                    }

                    @Override
                    public void onFailure(int errorCode, String message) {
                        if (isViewAttached()) {
                            getView().showToast(message);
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
