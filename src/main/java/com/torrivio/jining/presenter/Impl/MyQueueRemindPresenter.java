/*
 * Presenter for a queue reminder fragment whose three methods each check the data connection and,
 * when a view is attached and the device is offline, show the no-internet string resource as a
 * toast and return.
 */
package com.torrivio.jining.presenter.Impl;

import appframe.app.MyApplication;

import valleza.utils.NetworkUtil;

import com.torrivio.jining.R;
import com.torrivio.jining.base.BasePresenter;
import com.torrivio.jining.presenter.IMyQueueRemindPresenter;
import com.torrivio.jining.view.IMyQueueRemindFragment;

public class MyQueueRemindPresenter extends BasePresenter<IMyQueueRemindFragment> implements IMyQueueRemindPresenter {


    @Override
    public void getQueueRemind() {
        // Because && short-circuits, NetworkUtil.dataConnected is only consulted while a view is
        // attached, which the toast needs.
        if (isViewAttached() && !NetworkUtil.dataConnected()) {
            getView().showToast(MyApplication.mInstance.getString(R.string.no_internet));
            return;
        }

    }

    @Override
    public void sendDeleteRemindRequest() {
        if (isViewAttached() && !NetworkUtil.dataConnected()) {
            getView().showToast(MyApplication.mInstance.getString(R.string.no_internet));
            return;
        }
    }

    @Override
    public void getRefreshOperation() {
        if (isViewAttached() && !NetworkUtil.dataConnected()) {
            getView().showToast(MyApplication.mInstance.getString(R.string.no_internet));
            return;
        }
    }

}
