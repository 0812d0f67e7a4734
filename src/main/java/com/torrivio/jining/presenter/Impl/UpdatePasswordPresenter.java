/*
 * Checks an old and a new password typed into the view, then asks the server to change the
 * password for the phone number cached in shared preferences. doResetPassAction reads both fields
 * and stops at the first failing check with a toast. If all checks pass, it shows a loading dialog
 * and subscribes to the update call. The callback stores the new password in preferences and shows
 * a dialog on success, toasts the server message on failure, and closes the loading dialog in
 * onFinish. Every callback first checks that the view is still attached.
 */
package com.torrivio.jining.presenter.Impl;

import android.text.TextUtils;

import appframe.app.MyApplication;
import appframe.network.retrofit.ApiWrapper;
import appframe.network.retrofit.callback.MyCallBack;

import valleza.utils.SharedPreferencesUtils;

import com.torrivio.jining.R;
import com.torrivio.jining.base.BasePresenter;
import com.torrivio.jining.presenter.IUpdatePasswordPresenter;
import com.torrivio.jining.view.IUpdatePasswordView;

public class UpdatePasswordPresenter extends BasePresenter<IUpdatePasswordView> implements IUpdatePasswordPresenter {


    @Override
    public void  doResetPassAction() {
        if(isViewAttached()) {

            String oldPassword = getView().getOldPassword();
            // newPassword is final so the anonymous callback can still store it after the request
            // succeeds.
            final String newPassword = getView().getNewPassword();
            if(TextUtils.isEmpty(oldPassword)) {
                getView().showToast("请输入原密码");
                return;
            }

            // Both passwords must be 6 to 16 ASCII letters or digits: "abc123" passes, "abc12" is
            // too short and "abc_123" fails on the underscore.
            if(!oldPassword.matches("^[0-9a-zA-Z]{6,16}$")) {
                getView().showToast(MyApplication.mInstance.getResources().getString(R.string.password_format_error));
                return;
            }

            if(TextUtils.isEmpty(newPassword)) {
                getView().showToast("请输入6~16位的新密码");
                return;
            }

            if(!newPassword.matches("^[0-9a-zA-Z]{6,16}$")) {
                getView().showToast(MyApplication.mInstance.getResources().getString(R.string.password_error));
                return;
            }
            // Reads the phone cached under "user_phone" by the login flow; when it is absent the
            // empty default is sent as is.
            String phoneNumber = SharedPreferencesUtils.getInstance(MyApplication.getInstance()).getString("user_phone","");

            getView().showLoadingProgressDialog();
            addSubscription(ApiWrapper.getInstance().updateSettingPassword(phoneNumber,oldPassword,newPassword),new MyCallBack<Object>(){
                @Override
                public void onSuccess(Object o) {
                    if(isViewAttached()) {

                        // Keeps the cached "user_pass" in step with the new server password;
                        // UserLoginPresenter writes the same key.
                        SharedPreferencesUtils.getInstance(MyApplication.getInstance()).putString("user_pass", newPassword).commit();
                        getView().showDialog();

                    }
                }

                @Override
                public void onFailure(int code, String msg) {
                    if(isViewAttached()) {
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
    }

}
