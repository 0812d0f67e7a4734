/*
 * Checks the phone and password typed on the login screen and logs in. With no data connection it
 * sets the cached "state_key" to 0 and stops. Otherwise it checks each field in turn and toasts
 * the first problem, then shows a loading dialog and calls the login API. On success it caches the
 * phone, password, role and role hospital id in preferences and adds the phone to the local login
 * history. If the view is still attached, it then sets the login info on the application and moves
 * to the main page.
 */
package com.torrivio.jining.presenter.Impl;

import android.text.TextUtils;

import appframe.app.MyApplication;
import appframe.network.retrofit.ApiWrapper;
import appframe.network.retrofit.callback.MyCallBack;

import valleza.utils.NetworkUtil;
import valleza.utils.SharedPreferencesUtils;
import valleza.utils.StringUtils;

import com.torrivio.jining.R;
import com.torrivio.jining.base.BasePresenter;
import com.torrivio.jining.database.LoginAccountHistoryManager;
import com.torrivio.jining.databean.LoginInfoBean;
import com.torrivio.jining.presenter.IUserLoginPresenter;
import com.torrivio.jining.view.IUserLoginView;

public class UserLoginPresenter extends BasePresenter<IUserLoginView> implements IUserLoginPresenter {
    @Override
    public void doLogin() {
        if(isViewAttached()) {
            if(!NetworkUtil.dataConnected()) {
                // "state_key" is committed as 0 whenever login is attempted without a connection,
                // before the no-internet toast.
                SharedPreferencesUtils.getInstance(MyApplication.mInstance).putInt("state_key", 0).commit();
                getView().showToast(MyApplication.mInstance.getResources().getString(R.string.no_internet));
                return ;
            }

            final String phone = getView().getUserPhone();
            final String password = getView().getUserPassword();

            if(TextUtils.isEmpty(phone)) {
                getView().showToast("请输入您的手机号");
                return;
            }

            if(!StringUtils.isMobileNum(phone)) {
                getView().showToast("手机号格式不正确");
                return;
            }

            if(TextUtils.isEmpty(password)) {
                getView().showToast("请输入您的密码");
                return;
            }

            // The phone and password rules come from StringUtils; the toast describes the password
            // as 6 to 16 characters with no special symbols.
            if(!StringUtils.isPwd(password)) {
                getView().showToast("请输入6~16位密码，不允许有特殊符号");
                return;
            }

            getView().showLoadingProgressDialog();
            // The third login argument is always an empty string.
            addSubscription(ApiWrapper.getInstance().login(phone, password, ""), new MyCallBack<LoginInfoBean>() {
                @Override
                public void onSuccess(LoginInfoBean loginInfoBean) {
                    handleLoginSuccess(loginInfoBean);
                }

                @Override
                public void onFailure(int code, String msg) {
                    getView().showToast("错误：" + msg);
                }

                void handleLoginSuccess(LoginInfoBean loginInfoBean) {
                    // These values are written before the attachment check, so they persist even
                    // if the screen has already closed; "user_phone" is later read by
                    // UpdatePasswordPresenter.
                    SharedPreferencesUtils.getInstance(MyApplication.mInstance).putString("user_phone", phone);
                    SharedPreferencesUtils.getInstance(MyApplication.mInstance).putString("user_pass", password);
                    //缓存用户角色
                    SharedPreferencesUtils.getInstance(MyApplication.mInstance).putString("user_role",loginInfoBean.role);
                    //缓存用户合作医院角色id
                    SharedPreferencesUtils.getInstance(MyApplication.mInstance).putString("user_role_hospital_id",loginInfoBean.role_hospital_id);
                    System.out.println("onSuccess:---->" + phone);
                    // Records the phone in the stored login-account history, using the view's
                    // context.
                    LoginAccountHistoryManager loginAccountHistoryManager = new LoginAccountHistoryManager(getView().getContext());
                    loginAccountHistoryManager.add(phone);
                    if (isViewAttached()) {
                        // Sets the application login info before navigating;
                        // UserCenterFragmentPresenter later assigns userInfo on the object
                        // returned by getLoginInfo.
                        MyApplication.getInstance().setLoginInfo(loginInfoBean);
                        getView().go2MainPageActivity();
                    }
                }
                @Override
                public void onFinish() {
                    getView().closeLoadingProgressDialog();
                }
            });
        }
    }
}
