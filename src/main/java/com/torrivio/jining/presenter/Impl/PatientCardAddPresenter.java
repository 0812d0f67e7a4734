/*
 * Submits a new patient card for a patient at a chosen hospital. An empty hospital id stops the
 * request with a prompt to pick a hospital first. Otherwise a progress dialog is shown and the
 * add-card API is subscribed: success calls addCardSuccess, failure shows responseMsg, and
 * onFinish closes the dialog.
 */
package com.torrivio.jining.presenter.Impl;

import android.text.TextUtils;

import appframe.network.retrofit.ApiWrapper;
import appframe.network.retrofit.callback.MyCallBack;

import com.torrivio.jining.base.BasePresenter;
import com.torrivio.jining.presenter.IPatientCardAddPresenter;
import com.torrivio.jining.view.IPatientCardAddView;

/**
 * 功能描述:添加就诊卡
 */
public class PatientCardAddPresenter extends BasePresenter<IPatientCardAddView> implements IPatientCardAddPresenter {


    @Override
    public void addPatientCard(String patientId, String hospitalId, String cardNo) {
        // TextUtils.isEmpty treats both null and an empty string as missing, so neither reaches
        // the API and no dialog is opened.
        if (TextUtils.isEmpty(hospitalId)) {
            getView().showToast("请先选择医院");
            return;
        }
        getView().showLoadingProgressDialog();
        addSubscription(ApiWrapper.getInstance().addPatientCard(patientId, hospitalId, cardNo), new MyCallBack<Object>() {
            @Override
            public void onSuccess(Object o) {
                if (isViewAttached()) {
                    getView().addCardSuccess();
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
