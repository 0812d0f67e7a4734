/*
 * Drives an appointment and registration history screen through its view interface. It resolves
 * which patient to show, loads that patient's register list, filters an in-memory list by hospital
 * name, and checks whether a chosen record's hospital supports booking. Requests go through
 * ApiWrapper and are registered with addSubscription. Each callback checks isViewAttached before
 * touching the view, so a response that arrives after the view is gone is dropped. A fetched
 * register list is both saved on the view and shown.
 */
package com.torrivio.jining.presenter.Impl;

import android.text.TextUtils;

import appframe.network.response.CommonListResponse;
import appframe.network.retrofit.ApiWrapper;
import appframe.network.retrofit.callback.MyCallBack;

import com.torrivio.jining.base.BasePresenter;
import com.torrivio.jining.databean.HospitalFunctionBean;
import com.torrivio.jining.databean.HospitalInfoBean;
import com.torrivio.jining.databean.PatientInfoBean;
import com.torrivio.jining.databean.SubscriptionRegisterInfoBean;
import com.torrivio.jining.presenter.IHospitalAppointmentHistoryPresenter;
import com.torrivio.jining.view.IHospitalAppointmentHistoryView;

import java.util.ArrayList;
import java.util.List;

public class HospitalAppointmentHistoryPresenter extends BasePresenter<IHospitalAppointmentHistoryView> implements IHospitalAppointmentHistoryPresenter {
    /**
     * Loads the patient list and picks one to show. The view's currently selected patient id wins
     * when it is non-empty; otherwise the first patient flagged is_default is used.
     */
    @Override
    public void getDefaultPatient() {
        // Nothing is requested while no view is attached, because the loading dialog and every
        // result depend on the view.
        if (!isViewAttached()) {
            return;
        }
        getView().showLoadingProgressDialog();
        addSubscription(ApiWrapper.getInstance().queryPatientList(), new MyCallBack() {

            @Override
            public void onSuccess(Object data) {
                handlePatientList((CommonListResponse<PatientInfoBean>)data);
            }

            // Example: with selected id "p2" and patients p1 and p2, setPatient(p2) is called and
            // the method returns. With no selected id and only p3 flagged is_default, p3 is
            // chosen. When an id is set, default flags are ignored entirely.
            void handlePatientList(CommonListResponse<PatientInfoBean> data) {
                List<PatientInfoBean> patients = data.list;
                if (isViewAttached()) {
                    if (patients != null && patients.size() != 0) {
                        String selectedPatientId = getView().getSelectedPatientId();
                        if(!TextUtils.isEmpty(selectedPatientId)){
                            for(PatientInfoBean patientInfoBean : patients){
                                if(selectedPatientId.equals(patientInfoBean.patient_id)){
                                    getView().setPatient(patientInfoBean);
                                    return;
                                }
                            }
                        } else {
                            for (PatientInfoBean patientInfoBean : patients) {
                                if(patientInfoBean.is_default){
                                    getView().setPatient(patientInfoBean);
                                    return;
                                }
                            }
                        }
                    }
                    // Reached when the list is null or empty or nothing matched. The view gets a
                    // null patient, the dialog is closed and a null appointment list is shown. A
                    // match instead returns before these calls.
                    getView().setPatient(null);
                    getView().closeLoadingProgressDialog();
                    getView().showAppointmentList(null);
                }
            }

            // Failure closes the dialog here because onFinish below has an empty body.
            @Override
            public void onFailure(int errorCode, String msg) {
                if (isViewAttached()) {
                    getView().showToast(msg);
                    getView().closeLoadingProgressDialog();
                }
            }

            @Override
            public void onFinish() {

            }
        });
    }

    /**
     * Filters the given list with no network call. It keeps, in order, the entries whose
     * hospital_name contains s as a case-sensitive substring. Example: names "City First" and
     * "County" with s "City" keep only the first, and an empty s keeps every entry. A null or
     * empty input shows null.
     */
    @Override
    public void searchByHospitalName(List<SubscriptionRegisterInfoBean> subscriptionRegisterList, String s) {
        if (subscriptionRegisterList == null || subscriptionRegisterList.size() == 0) {
            getView().showAppointmentList(null);
            return;
        }
        List<SubscriptionRegisterInfoBean> searchedList = new ArrayList<>();
        for(SubscriptionRegisterInfoBean subscriptionRegisterInfoBean : subscriptionRegisterList){
            if (subscriptionRegisterInfoBean.hospital_name.contains(s)) {
                searchedList.add(subscriptionRegisterInfoBean);
            }
        }
        getView().showAppointmentList(searchedList);
    }

    /**
     * Queries registrations for one hospital and patient with the given status filter. On success
     * the list is saved on the view and displayed; on failure null is shown, so earlier entries
     * are not left on screen.
     */
    @Override
    public void getAppointmentAndRegisterList(String hospitalId, String patient_id, String patient_card, Integer status) {
        if (isViewAttached()) {
            getView().showLoadingProgressDialog();
            addSubscription(ApiWrapper.getInstance().queryRegisterList(hospitalId, patient_id,
                    patient_card, status), new MyCallBack() {

                @Override
                public void onSuccess(Object data) {
                    handleRegisterList((CommonListResponse<SubscriptionRegisterInfoBean>) data);
                }

                void handleRegisterList(CommonListResponse<SubscriptionRegisterInfoBean> data) {
                    if (isViewAttached()) {
                        List<SubscriptionRegisterInfoBean> subscriptionRegisterList = data.list;
                        getView().saveHistoryList(subscriptionRegisterList);
                        getView().showAppointmentList(subscriptionRegisterList);
                    }
                }

                @Override
                public void onFailure(int errorCode, String msg) {
                    if (isViewAttached()) {
                        getView().showToast(msg);
                        getView().showAppointmentList(null);
                    }
                }

                // The dialog is closed here rather than in the success or failure branches.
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
     * Decides whether a history record can be booked again. With a hospital id, it fetches that
     * hospital's function list and wraps it in a fresh HospitalInfoBean. The bean's hasSubOrSubReg
     * check then either opens fast appointment with the same record or shows the remind dialog. A
     * null record or an empty hospital id shows the remind dialog at once, without a request.
     */
    public void hospitalCanSubReg(final SubscriptionRegisterInfoBean subscriptionRegisterInfoBean) {
        if(subscriptionRegisterInfoBean == null || TextUtils.isEmpty(subscriptionRegisterInfoBean.hospital_id)) {
            getView().showRemindDialog(null);
            return;
        }
        getView().showLoadingProgressDialog();
        addSubscription(ApiWrapper.getInstance().queryHospitalFunctionList(subscriptionRegisterInfoBean.hospital_id), new MyCallBack() {
            @Override
            public void onSuccess(Object data) {
                handleHospitalFunctions((CommonListResponse<HospitalFunctionBean>) data);
            }

            void handleHospitalFunctions(CommonListResponse<HospitalFunctionBean> data) {
                if (isViewAttached()) {
                    List<HospitalFunctionBean> functionBeans = data.list;
                    HospitalInfoBean hospitalInfoBean = new HospitalInfoBean();
                    hospitalInfoBean.setFunctionList(functionBeans);
                    if (hospitalInfoBean.hasSubOrSubReg()) {
                        getView().go2FastAppointment(subscriptionRegisterInfoBean);
                    } else {
                        getView().showRemindDialog(null);
                    }
                }
            }

            // A failed lookup only shows the message, so neither navigation nor the remind dialog
            // happens.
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
