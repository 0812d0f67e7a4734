/*
 * Loads, edits and re-uploads the user's profile for a profile detail screen. getUserInfo fetches
 * the profile and shows it. updateUserInfo sends the view's edited fields and, on success,
 * redisplays those same local values rather than fetching them again. uploadNewHeader reads an
 * image file, Base64-encodes it and sends it as the new head picture. The update and upload paths
 * first check for a data connection and toast a no-internet message if there is none. Every
 * request opens the loading dialog before subscribing and closes it in onFinish.
 */
package com.torrivio.jining.presenter.Impl;

import android.util.Base64;

import appframe.app.MyApplication;
import appframe.network.retrofit.ApiWrapper;
import appframe.network.retrofit.callback.MyCallBack;

import valleza.utils.FileUtils;
import valleza.utils.NetworkUtil;

import com.torrivio.jining.R;
import com.torrivio.jining.base.BasePresenter;
import com.torrivio.jining.databean.UserInfoBean;
import com.torrivio.jining.presenter.IUserInfoDesPresenter;
import com.torrivio.jining.view.IUserInfoDesView;

public class UserInfoDesPresenter extends BasePresenter<IUserInfoDesView> implements IUserInfoDesPresenter {

    @Override
    public void getUserInfo() {
        // Unlike the other two methods, this one runs no attachment or connectivity check before
        // opening the dialog and starting the request.
        getView().showLoadingProgressDialog();
        addSubscription(ApiWrapper.getInstance().queryUserInfo(), new MyCallBack<UserInfoBean>() {
            @Override
            public void onSuccess(UserInfoBean userInfoBean) {
                handleUserInfo(userInfoBean);
            }

            void handleUserInfo(UserInfoBean userInfoBean) {
                if(isViewAttached()) {
                    getView().refreshUserInfo(userInfoBean);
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

    @Override
    public void updateUserInfo() {
        if(isViewAttached()) {
            if(!NetworkUtil.dataConnected()) {
                getView().showToast(MyApplication.mInstance.getString(R.string.no_internet));
                return ;
            }

            getView().showLoadingProgressDialog();
            addSubscription(ApiWrapper.getInstance().modifyUserInfo(getView().getUserInfo()), new MyCallBack<Object>() {
                @Override
                public void onSuccess(Object userInfoBean) {
                    if(isViewAttached()) {
                        getView().showToast("修改成功");
                        // Redisplays the values the user sent, read back from the view, because
                        // the modify call returns only an untyped result.
                        getView().refreshUserInfo(getView().getUserInfo());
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


    @Override
    public void uploadNewHeader(String filePath) {
        if(isViewAttached()) {
            if(!NetworkUtil.dataConnected()) {
                getView().showToast(MyApplication.mInstance.getString(R.string.no_internet));
                return ;
            }

            getView().showLoadingProgressDialog();

            // The whole file is read into memory and encoded with Base64.DEFAULT, which inserts
            // line breaks every 76 characters; the format argument sent with it is the literal
            // "png".
            String picture = Base64.encodeToString(FileUtils.read(filePath), Base64.DEFAULT);
            addSubscription(ApiWrapper.getInstance().changeHeadPic(picture,"png"), new MyCallBack<Object>() {
                @Override
                public void onSuccess(Object o) {
                    if(isViewAttached()) {
                        getView().showToast("修改成功");
                        // After an upload the view is refreshed from its own current info, not
                        // from the server.
                        getView().refreshUserInfo(getView().getUserInfo());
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
