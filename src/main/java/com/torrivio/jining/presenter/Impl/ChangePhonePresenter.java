/*
 * Drives the change-phone screen: getVerificationCode requests an SMS code for the number the view
 * holds and starts the view's countdown on success, and updateMobile submits the new number with
 * that code. Both read their input from the view when called rather than taking parameters, and
 * both hand the request and a MyCallBack to addSubscription.
 */
package com.torrivio.jining.presenter.Impl;

import android.text.TextUtils;

import appframe.app.MyApplication;
import appframe.network.retrofit.ApiWrapper;
import appframe.network.retrofit.callback.MyCallBack;

import valleza.utils.NetworkUtil;
import valleza.utils.StringUtils;

import com.torrivio.jining.R;
import com.torrivio.jining.base.BasePresenter;
import com.torrivio.jining.presenter.IChangePhonePresenter;
import com.torrivio.jining.view.IChangePhoneView;

public class ChangePhonePresenter extends BasePresenter<IChangePhoneView> implements IChangePhonePresenter {


    @Override
    public void getVerificationCode() {
        if (isViewAttached()) {
            // The second argument to getValidCode is the fixed string "3", passed through as is;
            // the phone number is sent exactly as the view returns it.
            addSubscription(ApiWrapper.getInstance().getValidCode(getView().getPhoneNumber(), "3"), new MyCallBack<Object>() {
                @Override
                public void onSuccess(Object data) {
                    getView().showToast(MyApplication.mInstance.getResources().getString(R.string.lr_verify_code_send));
                    // The countdown starts only after the server accepts the request, so a failed
                    // send shows the server message and starts no countdown.
                    getView().startTimeCount();
                }

                @Override
                public void onFailure(int code, String msg) {
                    getView().showToast(msg);
                }

                @Override
                public void onFinish() {

                }
            });
        }
    }

    @Override
    public void updateMobile() {
        if (isViewAttached()) {
            // Connectivity is checked before any input is read, then phone empty, phone format and
            // SMS code in that order. Each failure toasts and returns before the loading dialog
            // appears, so no dialog is left open.
            if (!NetworkUtil.dataConnected()) {
                getView().showToast(MyApplication.mInstance.getResources().getString(R.string.no_internet));
                return;
            }

            String phoneNumber = getView().getPhoneNumber();
            String smsCode = getView().getCode();
            if (TextUtils.isEmpty(phoneNumber)) {
                getView().showToast(MyApplication.mInstance.getResources().getString(R.string.phone_empty));
                return;
            }
            if (!StringUtils.isMobileNum(phoneNumber)) {
                getView().showToast(MyApplication.mInstance.getResources().getString(R.string.is_no_phone));
                return;
            }

            if (TextUtils.isEmpty(smsCode)) {
                getView().showToast("请输入验证码");
                return;
            }
            getView().showLoadingProgressDialog();
            addSubscription(ApiWrapper.getInstance().updateMobile(phoneNumber, smsCode), new MyCallBack<Object>() {
                @Override
                public void onSuccess(Object result) {
                    if (isViewAttached()) {
                        getView().updatePhone();
                        getView().showCompletedSuccess();
                    }
                }

                @Override
                public void onFailure(int code, String msg) {
                    if (isViewAttached()) {
                        getView().showToast(msg);
                    }
                }

                // The dialog shown before the request is closed only here.
                @Override
                public void onFinish() {
                    if (isViewAttached()) {
                        getView().closeLoadingProgressDialog();
                    }
                }
            });

        }
    }
}
