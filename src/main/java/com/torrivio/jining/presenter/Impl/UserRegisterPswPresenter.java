/*
 * Both methods only guard against a missing data connection, showing a no-internet message through
 * showErrorMsg. When connected, or when no view is attached, they do nothing further.
 */
package com.torrivio.jining.presenter.Impl;

import appframe.app.MyApplication;

import valleza.utils.NetworkUtil;

import com.torrivio.jining.R;
import com.torrivio.jining.base.BasePresenter;
import com.torrivio.jining.presenter.IUserRegisterPswPresenter;
import com.torrivio.jining.view.IUserRegisterPswView;

public class UserRegisterPswPresenter extends BasePresenter<IUserRegisterPswView> implements IUserRegisterPswPresenter{
    @Override
    public void doRegister() {
        if(isViewAttached()) {
            if(!NetworkUtil.dataConnected()) {
                getView().showErrorMsg(MyApplication.mInstance.getString(R.string.no_internet));
                return ;
            }


        }
    }

    /**
     * The same check as doRegister; with a connection it returns without sending any request.
     */
    @Override
    public void doResetPassAction() {
        if(isViewAttached()) {
            if(!NetworkUtil.dataConnected()) {
                getView().showErrorMsg(MyApplication.mInstance.getString(R.string.no_internet));
                return ;
            }
        }
    }
}
