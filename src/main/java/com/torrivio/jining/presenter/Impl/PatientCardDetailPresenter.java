/*
 * Backs the patient card detail screen: it resolves which patient to show, lists that patient's
 * cards, and adds or deletes cards. Each method shows a progress dialog, subscribes one ApiWrapper
 * call through addSubscription, and reports back through the view only while it is attached.
 * getPatient fetches the whole patient list and picks one entry locally instead of querying by id.
 * Callers need a view attached when calling any method, since the dialog is opened with getView()
 * before any attachment check.
 */
package com.torrivio.jining.presenter.Impl;

import android.text.TextUtils;

import appframe.network.response.CommonListResponse;
import appframe.network.retrofit.ApiWrapper;
import appframe.network.retrofit.callback.MyCallBack;

import com.torrivio.jining.base.BasePresenter;
import com.torrivio.jining.databean.PatientCardInfoBean;
import com.torrivio.jining.databean.PatientInfoBean;
import com.torrivio.jining.presenter.IPatientCardDetailPresenter;
import com.torrivio.jining.view.IPatientCardDetailView;

import java.util.List;

/**
 * 功能描述:就诊卡详情
 */
public class PatientCardDetailPresenter extends BasePresenter<IPatientCardDetailView> implements IPatientCardDetailPresenter {

    @Override
    public void getPatient(final String patientId) {
        getView().showLoadingProgressDialog();
        addSubscription(ApiWrapper.getInstance().queryPatientList(), new MyCallBack() {
            @Override
            public void onSuccess(Object o) {
                handlePatientList((CommonListResponse) o);
            }

            // Selection order: an empty or null list gives null; a non-empty patientId returns the
            // first entry whose patient_id matches; otherwise the first entry flagged is_default
            // is returned; if no entry qualifies the view gets null. Example: with entries 1 and 2
            // where 2 is default, an empty patientId yields entry 2 and patientId 3 yields null.
            public void handlePatientList(CommonListResponse<PatientInfoBean> response) {
                List<PatientInfoBean> patientList = response.list;
                if (isViewAttached()) {
                    if (patientList == null || patientList.size() == 0) {
                        getView().setPatient(null);
                    } else {
                        // When a patientId is given the is_default flags are ignored, even if no
                        // entry matches.
                        if (!TextUtils.isEmpty(patientId)) {
                            //根据patientId获取指定的就诊人信息
                            for (PatientInfoBean patientInfoBean : patientList) {
                                if (patientId.equals(patientInfoBean.patient_id)) {
                                    getView().setPatient(patientInfoBean);
                                    // Returning here skips the trailing setPatient(null), so the
                                    // view is updated exactly once per reply.
                                    return;
                                }
                            }
                        } else {
                            //根据IS_DEFAULT字段获取默认就诊人信息
                            for (PatientInfoBean patientInfoBean : patientList) {
                                //获取默认就诊人
                                if (patientInfoBean.is_default) {
                                    getView().setPatient(patientInfoBean);
                                    return;
                                }
                            }
                        }
                        // 未获取到就诊人信息
                        getView().setPatient(null);
                    }

                }

            }

            @Override
            public void onFailure(int responseCode, String responseMsg) {
                if (isViewAttached()) {
                    getView().showToast(responseMsg);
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
     * Lists the cards of one patient; the patientId is passed to the API without an emptiness
     * check.
     */
    @Override
    public void queryPatientCardList(String patientId) {
        getView().showLoadingProgressDialog();
        addSubscription(ApiWrapper.getInstance().queryPatientCardList(patientId), new MyCallBack() {
            @Override
            public void onSuccess(Object o) {
                handlePatientCardList((CommonListResponse) o);
            }

            // The list is forwarded without filtering, so an empty or null list also reaches
            // showPatientCardList.
            public void handlePatientCardList(CommonListResponse<PatientCardInfoBean> response) {
                if (isViewAttached()) {
                    System.out.println("222222222222");
                    getView().showPatientCardList(response.list);
                }
            }

            @Override
            public void onFailure(int responseCode, String responseMsg) {
                if (isViewAttached()) {
                    System.out.println("333333333333");
                    getView().showToast(responseMsg);
                }
            }

            @Override
            public void onFinish() {
                if (isViewAttached()) {
                    System.out.println("4444444444");
                    getView().closeLoadingProgressDialog();
                }
            }
        });
    }

    @Override
    public void addPatientCard(String patientId, String hospitalId, String cardNo) {
        // A null or empty hospitalId stops here with a prompt and no dialog or request.
        if (TextUtils.isEmpty(hospitalId)) {
            getView().showToast("请先选择医院");
            return;
        }
        getView().showLoadingProgressDialog();
        addSubscription(ApiWrapper.getInstance().addPatientCard(patientId, hospitalId, cardNo), new MyCallBack<Object>() {
            // Here the dialog is closed inside onSuccess and onFailure rather than in onFinish,
            // whose body is empty; success is reported only as a toast, with no other view
            // callback.
            @Override
            public void onSuccess(Object o) {
                if (isViewAttached()) {
                    getView().showToast("添加就诊卡成功");
                    getView().closeLoadingProgressDialog();
                }
            }

            @Override
            public void onFailure(int responseCode, String responseMsg) {
                if (isViewAttached()) {
                    getView().showToast(responseMsg);
                    getView().closeLoadingProgressDialog();
                }
            }

            @Override
            public void onFinish() {
                if (isViewAttached()) {

                }
            }
        });
    }

    /**
     * Removes one card identified by patient, hospital and card number; success calls
     * doDeleteSuccess, failure shows responseMsg, and onFinish closes the dialog.
     */
    @Override
    public void deletePatientCard(String patientId, String hospitalId, String cardNo) {
        getView().showLoadingProgressDialog();
        addSubscription(ApiWrapper.getInstance().deletePatientCard(patientId, hospitalId, cardNo), new MyCallBack<Object>() {
            @Override
            public void onSuccess(Object o) {
                if (isViewAttached()) {
                    getView().doDeleteSuccess();
                }
            }

            @Override
            public void onFailure(int responseCode, String responseMsg) {
                if (isViewAttached()) {
                    getView().showToast(responseMsg);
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
