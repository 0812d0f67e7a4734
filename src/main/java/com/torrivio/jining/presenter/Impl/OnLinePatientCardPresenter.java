/*
 * Guards adding an online patient card with a connectivity check: with a view attached and no data
 * connection it shows the no_internet string as a toast, and otherwise the method returns without
 * further work.
 */
package com.torrivio.jining.presenter.Impl;

import appframe.app.MyApplication;

import valleza.utils.NetworkUtil;

import com.torrivio.jining.base.BasePresenter;
import com.torrivio.jining.presenter.IOnLinePatientCardPresenter;
import com.torrivio.jining.view.IOnLinePatientCardView;

public class OnLinePatientCardPresenter extends BasePresenter<IOnLinePatientCardView> implements IOnLinePatientCardPresenter {

    @Override
    public void addOnLinePatientCard() {
        if (isViewAttached() && !NetworkUtil.dataConnected()) {
            getView().showToast(MyApplication.mInstance.getString(com.torrivio.jining.R.string.no_internet));
            return;
        }
    }
}
