/*
 * Manages one patient record and its hospital cards for the edit screen. addPatient and
 * savePatient read the same form fields from the view, run the same checks in the same order, and
 * both send CommonUserActionParams through updatePatientInfo; they differ only in the extra fields
 * filled and the success toast. delPatient and the card methods work on the patient id the view
 * returns. Record changes end with go2PatientList. addPatientCard refreshes the card list by
 * calling queryPatientCardList, leaving the loading dialog open across both requests.
 */
package com.torrivio.jining.presenter.Impl;

import android.text.TextUtils;

import appframe.app.MyApplication;
import appframe.network.request.CommonUserActionParams;
import appframe.network.response.CommonListResponse;
import appframe.network.retrofit.ApiWrapper;
import appframe.network.retrofit.callback.MyCallBack;

import valleza.utils.NetworkUtil;
import valleza.utils.StringUtils;

import com.torrivio.jining.R;
import com.torrivio.jining.Utils.SpannableStringUtils;
import com.torrivio.jining.base.BasePresenter;
import com.torrivio.jining.databean.PatientCardInfoBean;
import com.torrivio.jining.presenter.ICommonPatientEditPresenter;
import com.torrivio.jining.view.ICommonPatientEditView;

public class CommonPatientEditPresenter extends BasePresenter<ICommonPatientEditView> implements ICommonPatientEditPresenter {


    /**
     * Validation order is relationship, name, ID number present, ID number format, phone present,
     * phone format. The first failure toasts its string resource and returns before the dialog is
     * shown. patientCard is never checked and may be empty.
     */
    @Override
    public void addPatient() {
        if (isViewAttached()) {
            String relationship = getView().getRelationship();
            String patientName = getView().getPatientName();
            String idCard = getView().getIdCard();
            String phoneNum = getView().getPhoneNum();
            String patientCard = getView().getPatientCard();

            if (TextUtils.isEmpty(relationship)) {
                getView().showToast(MyApplication.mInstance.getResources().getString(R.string.relationship_empty));
                return;
            }
            if (TextUtils.isEmpty(patientName)) {
                getView().showToast(MyApplication.mInstance.getResources().getString(R.string.name_empty));
                return;
            }
            if (TextUtils.isEmpty(idCard)) {
                getView().showToast(MyApplication.mInstance.getResources().getString(R.string.id_card_empty));
                return;
            }
            // isIdCard runs only on a non-empty value, so an empty field gets the id_card_empty
            // message rather than id_card_empty_ok.
            if (!StringUtils.isIdCard(idCard)) {
                getView().showToast(MyApplication.mInstance.getResources().getString(R.string.id_card_empty_ok));
                return;
            }
            if (TextUtils.isEmpty(phoneNum)) {
                getView().showToast(MyApplication.mInstance.getResources().getString(R.string.phone_empty));
                return;
            }
            if (!StringUtils.isMobileNum(phoneNum)) {
                getView().showToast(MyApplication.mInstance.getResources().getString(R.string.is_no_phone));
                return;
            }

            final CommonUserActionParams params = new CommonUserActionParams();
            params.relationship = relationship;
            params.real_name = patientName;
            params.id_card = idCard;
            params.phone = phoneNum;
            params.patient_card = patientCard;
            // Only the add path sets bind_channel, taken from the view; hospital_id and patient_id
            // are not assigned here.
            params.bind_channel=getView().getBindChannel();
            getView().showLoadingProgressDialog();
            addSubscription(ApiWrapper.getInstance().updatePatientInfo(params),
                    new MyCallBack<Object>() {

                        @Override
                        public void onSuccess(Object result) {
                            if (isViewAttached()) {
                                // Success uses a spannable toast from SpannableStringUtils, unlike
                                // the plain string resource shown after a save.
                                getView().showToast(SpannableStringUtils.getAddPatientSuccessSpannable());
                                getView().go2PatientList();
                            }
                        }

                        @Override
                        public void onFailure(int code, String msg) {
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


    /**
     * Runs the same six checks as addPatient; the difference is in the request fields built below.
     */
    @Override
    public void savePatient() {
        if (isViewAttached()) {
            String relationship = getView().getRelationship();
            String patientName = getView().getPatientName();
            String idCard = getView().getIdCard();
            String phoneNum = getView().getPhoneNum();
            String patientCard = getView().getPatientCard();

            if (TextUtils.isEmpty(relationship)) {
                getView().showToast(MyApplication.mInstance.getResources().getString(R.string.relationship_empty));
                return;
            }
            if (TextUtils.isEmpty(patientName)) {
                getView().showToast(MyApplication.mInstance.getResources().getString(R.string.name_empty));
                return;
            }
            if (TextUtils.isEmpty(idCard)) {
                getView().showToast(MyApplication.mInstance.getResources().getString(R.string.id_card_empty));
                return;
            }
            if (!StringUtils.isIdCard(idCard)) {
                getView().showToast(MyApplication.mInstance.getResources().getString(R.string.id_card_empty_ok));
                return;
            }
            if (TextUtils.isEmpty(phoneNum)) {
                getView().showToast(MyApplication.mInstance.getResources().getString(R.string.phone_empty));
                return;
            }
            if (!StringUtils.isMobileNum(phoneNum)) {
                getView().showToast(MyApplication.mInstance.getResources().getString(R.string.is_no_phone));
                return;
            }
            final CommonUserActionParams params = new CommonUserActionParams();
            params.relationship = relationship;
            // Editing sets hospital_id from the currently selected hospital and patient_id from
            // the view, which addPatient leaves unassigned, and it does not assign bind_channel.
            params.hospital_id = MyApplication.getInstance().getCurrentHospital().hospital_id;
            params.patient_id = getView().getPatientId();
            params.real_name = patientName;
            params.id_card = idCard;
            params.phone = phoneNum;
            params.patient_card = patientCard;

            getView().showLoadingProgressDialog();
            addSubscription(ApiWrapper.getInstance().updatePatientInfo(params),
                    new MyCallBack<Object>() {

                        // Save success toasts cp_save_patient_success and returns to the patient
                        // list, the same navigation as after an add.
                        @Override
                        public void onSuccess(Object result) {
                            if (isViewAttached()) {
                                getView().showToast(MyApplication.mInstance.getString(R.string.cp_save_patient_success));
                                getView().go2PatientList();
                            }
                        }

                        @Override
                        public void onFailure(int code, String msg) {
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

    /**
     * Deletion checks connectivity before anything else and toasts no_internet without showing the
     * dialog; this method has no confirmation step.
     */
    @Override
    public void delPatient() {
        if (isViewAttached()) {
            if (!NetworkUtil.dataConnected()) {
                getView().showToast(MyApplication.mInstance.getString(R.string.no_internet));
                return;
            }
            getView().showLoadingProgressDialog();
            // The patient id is read from the view at call time and passed to deletePatient
            // unchanged.
            addSubscription(ApiWrapper.getInstance().deletePatient(getView().getPatientId()), new MyCallBack<Object>() {
                @Override
                public void onSuccess(Object data) {
                    if (isViewAttached()) {
                        // The success toast is a fixed literal rather than a string resource, and
                        // the view then returns to the patient list.
                        getView().showToast("删除就诊人成功");
                        getView().go2PatientList();
                    }
                }

                @Override
                public void onFailure(int code, String msg) {
                    // A failed delete shows the server message and keeps the user on the edit
                    // screen, since go2PatientList runs only on success.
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

    /**
     * Shows the dialog and requests the card list for the view's current patient id. It is also
     * the refresh step after addPatientCard succeeds, and that path relies on this method's
     * onFinish to close the dialog both requests share.
     */
    @Override
    public void queryPatientCardList() {
        getView().showLoadingProgressDialog();
        System.out.println("1111111111");
        addSubscription(ApiWrapper.getInstance().queryPatientCardList(getView().getPatientId()), new MyCallBack<CommonListResponse<PatientCardInfoBean>>() {
            @Override
            public void onSuccess(CommonListResponse<PatientCardInfoBean> patientCardList) {
                handleCardList(patientCardList);
            }

            public void handleCardList(CommonListResponse<PatientCardInfoBean> patientCardList){
                if (isViewAttached()) {
                   System.out.println("222222222222");
                }
            }

            @Override
            public void onFailure(int code, String msg) {
                if (isViewAttached()) {
                    System.out.println("333333333333");
                    getView().showToast(msg);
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

    /**
     * hospitalId is the only argument checked: an empty or null value toasts a prompt to choose a
     * hospital and returns before any request. patientCardNo and patientId pass through unchecked.
     */
    @Override
    public void addPatientCard(String patientCardNo, String hospitalId, String patientId) {
        if (TextUtils.isEmpty(hospitalId)) {
            getView().showToast("请先选择医院");
            return;
        }
        getView().showLoadingProgressDialog();
        addSubscription(ApiWrapper.getInstance().addPatientCard(patientCardNo, hospitalId, patientId), new MyCallBack<Object>() {
            @Override
            public void onSuccess(Object data) {
                if (isViewAttached()) {
                    getView().showToast("添加就诊卡成功");
                    queryPatientCardList();//进行刷新
                }
            }

            @Override
            public void onFailure(int code, String msg) {
                if (isViewAttached()) {
                    getView().showToast(msg);
                    getView().closeLoadingProgressDialog();
                }
            }

            @Override
            public void onFinish() {
                isViewAttached();
            }
        });
    }

}
