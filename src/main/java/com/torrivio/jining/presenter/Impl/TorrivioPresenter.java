/*
 * Presenter bound to an ITorrivioView through BasePresenter that covers a network check and an
 * automatic login. Both public methods return at once when no view is attached. getNewVersion
 * writes state_key as 0 to shared preferences when there is no data connection and otherwise ends
 * without further action. autoLogon shows a loading dialog, subscribes to the login request,
 * stores the LoginInfoBean on success, and routes the view to the success screen or the login
 * screen.
 */
package com.torrivio.jining.presenter.Impl;

import appframe.app.MyApplication;
import appframe.network.retrofit.ApiWrapper;
import appframe.network.retrofit.callback.MyCallBack;

import valleza.utils.NetworkUtil;
import valleza.utils.SharedPreferencesUtils;

import com.torrivio.jining.base.BasePresenter;
import com.torrivio.jining.databean.LoginInfoBean;
import com.torrivio.jining.presenter.ITorrivioPresenter;
import com.torrivio.jining.view.ITorrivioView;

public class TorrivioPresenter extends BasePresenter<ITorrivioView> implements ITorrivioPresenter{



    @Override
    public void getNewVersion() {

        if (!isViewAttached()) {
            return;
        }

        //是否连接网络
        if(!NetworkUtil.dataConnected()){
            //记录了以后的状态
            SharedPreferencesUtils.getInstance(MyApplication.mInstance).putInt("state_key", 0).commit();
            return;
        }
    }



    @Override
    public void autoLogon(String username, String password) {
        if(!isViewAttached()){
            return ;
        }

        getView().showLoadingProgressDialog();

        addSubscription(ApiWrapper.getInstance().login(username, password,
                ""), new MyCallBack() {
            @Override
            public void onSuccess(Object o) {
                handleLoginSuccess((LoginInfoBean) o);
            }

            public void handleLoginSuccess(LoginInfoBean bean){
                // Checked again because the response arrives later and the view may have detached
                // by then.
                if(!isViewAttached()){
                    return;
                }

                // The login info is stored on the application before the view navigates.
                MyApplication.getInstance().setLoginInfo(bean);

                // 处理登录成功的业务逻辑
                getView().go2SuccessLogin();

            }

            @Override
            public void onFailure(int code, String message) {
                if(!isViewAttached()){
                    return;
                }
                // On failure the server message is shown and the user is still routed through
                // go2Login.
                getView().showToast("错误："+message);

                // 失败了还要让其登录
                getView().go2Login();
            }

            @Override
            public void onFinish() {

                // Closes the dialog opened before the request.
                getView().closeLoadingProgressDialog();

            }
        });

    }
}
