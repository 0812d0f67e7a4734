/*
 * On an add-remind request, checks the data connection and, when offline, shows the no_internet
 * string as a toast on the attached view. The string is read through MyApplication.mInstance, and
 * nothing else happens.
 */
package com.torrivio.jining.presenter.Impl;

import appframe.app.MyApplication;

import valleza.utils.NetworkUtil;

import com.torrivio.jining.R;
import com.torrivio.jining.base.BasePresenter;
import com.torrivio.jining.presenter.IRemindOperationPresenter;
import com.torrivio.jining.view.IRemindOperationView;

public class RemindOperationPresenter extends BasePresenter<IRemindOperationView> implements IRemindOperationPresenter {

    @Override
    public void sendAddRemindRequest() {
        if (isViewAttached()) {
            if (!NetworkUtil.dataConnected()) {
                getView().showToast(MyApplication.mInstance.getString(R.string.no_internet));
            }
        }
    }
}
