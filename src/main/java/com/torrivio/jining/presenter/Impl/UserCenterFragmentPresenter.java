/*
 * Fetches the logged-in user's profile for the user-center screen and passes it to the view. On
 * success the result is shown and also stored on the application's login info, so code reading
 * that object sees the fresh copy. On failure the server message is toasted. No loading dialog is
 * used, so onFinish is empty.
 */
package com.torrivio.jining.presenter.Impl;

import appframe.app.MyApplication;
import appframe.network.retrofit.ApiWrapper;
import appframe.network.retrofit.callback.MyCallBack;

import com.torrivio.jining.base.BasePresenter;
import com.torrivio.jining.databean.UserInfoBean;
import com.torrivio.jining.presenter.IUserCenterFragmetPresenter;
import com.torrivio.jining.view.IUserCenterFragment;

public class UserCenterFragmentPresenter extends BasePresenter<IUserCenterFragment> implements IUserCenterFragmetPresenter{
    @Override
    public void getUserInfo() {
        if(isViewAttached()) {
            addSubscription(ApiWrapper.getInstance().queryUserInfo(), new MyCallBack<UserInfoBean>() {
                @Override
                public void onSuccess(UserInfoBean userInfoBean) {
                    handleUserInfo(userInfoBean);
                }

                void handleUserInfo(UserInfoBean userInfoBean) {
                    if(isViewAttached()) {
                        getView().refreshUserInfo(userInfoBean);
                        // The shared login info is updated only while the view is attached, so a
                        // result that arrives after detach is dropped and userInfo keeps its old
                        // value.
                        MyApplication.getInstance().getLoginInfo().userInfo = userInfoBean;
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
                }
            });
        }
    }
}
