/*
 * Handles both sign-up and password reset from one view that supplies a phone, a password and an
 * SMS code. getVerifyCode and getVerifyCodeFromForget request a code. On success they toast and
 * start the view's countdown; on failure they toast and call enAbleSendCode. register and
 * updatePassword run the same checks in the same order: phone present, phone format, password
 * present, 6 to 16 letters or digits, code present. They then submit the request. On success
 * register goes to go2BindCard and updatePassword goes to go2Login. Both show a loading indicator
 * that onFinish closes.
 */
package com.torrivio.jining.presenter.Impl;

import android.text.TextUtils;

import appframe.app.MyApplication;
import appframe.network.retrofit.ApiWrapper;
import appframe.network.retrofit.callback.MyCallBack;

import valleza.utils.StringUtils;

import com.torrivio.jining.R;
import com.torrivio.jining.base.BasePresenter;
import com.torrivio.jining.presenter.IUserRegisterPresenter;
import com.torrivio.jining.view.IUserRegisterView;

public class UserRegisterPresenter extends BasePresenter<IUserRegisterView> implements IUserRegisterPresenter {

    @Override
    public void getVerifyCode() {
        if (isViewAttached()) {
            // Identical to getVerifyCodeFromForget except for the type argument, which is "1" here
            // and "2" there.
            addSubscription(ApiWrapper.getInstance()
                    .getValidCode(getView().getPhoneNumber(), "1"), new MyCallBack<Object>() {
                @Override
                public void onSuccess(Object o) {
                    getView().showToast(MyApplication.mInstance.getResources().getString(R.string.lr_verify_code_send));
                    getView().startTimeCount();
                }

                @Override
                public void onFailure(int code, String msg) {
                    getView().showToast(msg);
                    // On failure enAbleSendCode is called instead of startTimeCount.
                    getView().enAbleSendCode();
                }

                @Override
                public void onFinish() {
                }
            });
        }
    }

    @Override
    public void getVerifyCodeFromForget() {
        if (isViewAttached()) {
            addSubscription(ApiWrapper.getInstance()
                    .getValidCode(getView().getPhoneNumber(), "2"), new MyCallBack<Object>() {
                @Override
                public void onSuccess(Object o) {
                    getView().showToast(MyApplication.mInstance.getResources().getString(R.string.lr_verify_code_send));
                    getView().startTimeCount();
                }

                @Override
                public void onFailure(int code, String msg) {
                    getView().showToast(msg);
                    getView().enAbleSendCode();
                }

                @Override
                public void onFinish() {
                }
            });
        }
    }

    @Override
    public void register() {
        // Unlike the code requests, register and updatePassword run without an isViewAttached
        // check.
        final String phone = getView().getPhoneNumber();
        final String password = getView().getPassword();

        if (TextUtils.isEmpty(phone)) {
            getView().showToast(MyApplication.mInstance.getResources().getString(R.string.phone_empty));
            return;
        }

        if (!StringUtils.isMobileNum(phone)) {
            getView().showToast(MyApplication.mInstance.getResources().getString(R.string.is_no_phone));
            return;
        }

        if (TextUtils.isEmpty(password)) {
            getView().showToast("请设置6~16位密码");
            return;
        }

        // The same rule as the password-change screen: "a1b2c3" passes, while a 17-character value
        // or one containing a space fails.
        if (!password.matches("^[0-9a-zA-Z]{6,16}$")) {
            getView().showToast(MyApplication.mInstance.getResources().getString(R.string.password_error));
            return;
        }

        // The code is only checked for presence; its format is left to the server.
        if (TextUtils.isEmpty(getView().getVerifyCode())) {
            getView().showToast("请输入验证码");
            return;
        }
        getView().showLoading();
        addSubscription(ApiWrapper.getInstance()
                .register(phone, password, getView().getVerifyCode()), new MyCallBack<Object>() {
            @Override
            public void onSuccess(Object o) {
                getView().showToast("恭喜您注册成功");
                // After a successful sign-up the view moves on to go2BindCard; no login call is
                // made here.
                getView().go2BindCard();
            }

            @Override
            public void onFailure(int code, String msg) {
                getView().showToast(msg);
            }

            @Override
            public void onFinish() {
                getView().closeLoading();
            }
        });
    }

    @Override
    public void updatePassword() {
        final String phone = getView().getPhoneNumber();
        final String password = getView().getPassword();

        if (TextUtils.isEmpty(phone)) {
            getView().showToast(MyApplication.mInstance.getResources().getString(R.string.phone_empty));
            return;
        }

        if (!StringUtils.isMobileNum(phone)) {
            getView().showToast(MyApplication.mInstance.getResources().getString(R.string.is_no_phone));
            return;
        }

        if (TextUtils.isEmpty(password)) {
            // The prompt for an empty password differs from register's, but the format rule that
            // follows is the same.
            getView().showToast("请重新设置6~16位密码");
            return;
        }

        if (!password.matches("^[0-9a-zA-Z]{6,16}$")) {
            getView().showToast(MyApplication.mInstance.getResources().getString(R.string.password_error));
            return;
        }

        if (TextUtils.isEmpty(getView().getVerifyCode())) {
            getView().showToast("请输入验证码");
            return;
        }

        getView().showLoading();
        addSubscription(ApiWrapper.getInstance()
                .updatePassword(phone, password, getView().getVerifyCode()), new MyCallBack<Object>() {
            @Override
            public void onSuccess(Object o) {
                getView().showToast("重置密码成功\n下次使用新密码登录。");
                // A successful reset sends the user back to the login screen instead of logging in
                // directly.
                getView().go2Login();
            }

            @Override
            public void onFailure(int code, String msg) {
                getView().showToast(msg);
            }

            @Override
            public void onFinish() {
                getView().closeLoading();
            }
        });
    }
}
