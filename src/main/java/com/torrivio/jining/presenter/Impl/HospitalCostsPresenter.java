/*
 * Drives an inpatient costs screen. It finds the default patient, fetches that patient's prepaid
 * records at the current hospital and opens the detail view with them. It can also add a patient
 * card or bind a social card to an existing patient. Each request shows the loading dialog first
 * and closes it in onFinish if a view is attached, and callbacks check isViewAttached before using
 * the view.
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
import com.torrivio.jining.databean.HospitalizationPayBean;
import com.torrivio.jining.databean.PatientInfoBean;
import com.torrivio.jining.presenter.IHospitalCostsPresenter;
import com.torrivio.jining.view.IHospitalCostsView;

import java.util.List;

public class HospitalCostsPresenter extends BasePresenter<IHospitalCostsView> implements IHospitalCostsPresenter {
    /**
     * Picks the first patient flagged is_default, or sets null when the list is null, empty or has
     * no default. Example: patients p1 (not default) and p2 (default) yield p2.
     */
    @Override
    public void getDefaultPatient() {
        if (!isViewAttached()) {
            return;
        }
        getView().showLoadingProgressDialog();
        addSubscription(ApiWrapper.getInstance().queryPatientList(), new MyCallBack() {

            @Override
            public void onSuccess(Object data) {
                handlePatientList((CommonListResponse<PatientInfoBean>)data);
            }

            void handlePatientList(CommonListResponse<PatientInfoBean> data) {
                List<PatientInfoBean> patients = data.list;
                if (isViewAttached()) {
                    if (patients == null || patients.size() == 0) {
                        getView().setPatient(null);
                    } else {
                        for (PatientInfoBean patientInfoBean : patients) {
                            if(patientInfoBean.is_default){
                                getView().setPatient(patientInfoBean);
                                return;
                            }
                        }
                        getView().setPatient(null);
                    }
                }
            }

            // Failure only shows the message and sets no patient; onFinish still closes the
            // dialog.
            @Override
            public void onFailure(int errorCode, String msg) {
                if (isViewAttached()) {
                    getView().showToast(msg);
                }
            }

            @Override
            public void onFinish() {
                if(isViewAttached()) {
                    getView().closeLoadingProgressDialog();
                }
            }
        });
    }

    /**
     * Sends the current hospital's id together with the card and patient id. The returned
     * HospitalizationPayBean is passed unchanged to go2ShowDetail.
     */
    @Override
    public void queryPrepaidRecord(String patient_card, String patient_id) {
        if (isViewAttached()) {
            getView().showLoadingProgressDialog();
            addSubscription(ApiWrapper.getInstance().queryPrepaidRecord(
                    MyApplication.getInstance().getCurrentHospital().hospital_id, patient_card, patient_id), new MyCallBack() {
                @Override
                public void onSuccess(Object data) {
                    handlePrepaidRecord((HospitalizationPayBean) data);
                }

                void handlePrepaidRecord(HospitalizationPayBean data) {
                    if (isViewAttached()) {
                        getView().go2ShowDetail(data);
                    }
                }

                @Override
                public void onFailure(int errorCode, String msg) {
                    if (isViewAttached()) {
                        // Any non-zero errorCode goes to handleUniqueError instead of a toast, so
                        // the view can react per code. Only code 0 shows the server message.
                        if (errorCode != 0) {
                            getView().handleUniqueError(errorCode);
                        } else {
                            getView().showToast(msg);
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
    }

    /**
     * Registers a card by name, id-card number and card number. Success only shows a fixed toast
     * and does not reload patients here.
     */
    @Override
    public void addPatientCard(String real_name, String id_card, String patient_card) {
        getView().showLoadingProgressDialog();
        addSubscription(ApiWrapper.getInstance().addPatientCard(real_name, id_card, patient_card), new MyCallBack<Object>() {

            @Override
            public void onSuccess(Object data) {
                if (isViewAttached()) {
                    getView().showToast("添加就诊卡成功");
                }
            }

            @Override
            public void onFailure(int errorCode, String msg) {
                if (isViewAttached()) {
                    getView().showToast(msg);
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
     * Binds a social card by resubmitting the patient's details through updatePatientInfo, with
     * fields copied from pb into CommonUserActionParams together with the given hospitalId. A null
     * pb returns silently. An empty patient_card shows the social_card_not_null string and returns
     * before the dialog opens or any request is made.
     */
    public void addPatientSocialCard(String hospitalId, PatientInfoBean pb) {
        if (pb == null) {
            return;
        }
        String relationship = pb.relationship;
        String real_name = pb.real_name;
        String id_card = pb.id_card;
        String phone = pb.phone;
        String patient_card = pb.patient_card;
        if (TextUtils.isEmpty(patient_card)) {
            getView().showToast(MyApplication.mInstance.getResources().getString(R.string.social_card_not_null));
            return;
        }
        CommonUserActionParams param = new CommonUserActionParams();
        param.relationship = relationship;
        param.hospital_id = hospitalId;
        param.patient_id = pb.patient_id;
        param.real_name = real_name;
        param.id_card = id_card;
        param.phone = phone;
        param.patient_card = patient_card;
        getView().showLoadingProgressDialog();
        addSubscription(ApiWrapper.getInstance().updatePatientInfo(param), new MyCallBack<Object>() {

            // Success is reported only through onBindSocialCard, which leaves any refresh to the
            // view.
            @Override
            public void onSuccess(Object data) {
                if (isViewAttached()) {
                    getView().onBindSocialCard();
                }
            }

            @Override
            public void onFailure(int errorCode, String msg) {
                if (isViewAttached()) {
                    getView().showToast(msg);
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
