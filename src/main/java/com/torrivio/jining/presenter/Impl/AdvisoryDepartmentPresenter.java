/*
 * When asked for advisory departments, checks for a data connection and toasts the app's
 * no-internet string if there is none; with a connection, or with no view attached, it does
 * nothing further.
 */
package com.torrivio.jining.presenter.Impl;

import appframe.app.MyApplication;

import valleza.utils.NetworkUtil;

import com.torrivio.jining.R;
import com.torrivio.jining.base.BasePresenter;
import com.torrivio.jining.presenter.IAdvisoryDepartmentPresenter;
import com.torrivio.jining.view.IAdvisoryDepartmentView;

public class AdvisoryDepartmentPresenter extends BasePresenter<IAdvisoryDepartmentView> implements IAdvisoryDepartmentPresenter {



    @Override
    public void getAdvisoryDepartment() {
        if (isViewAttached()) {
            if (!NetworkUtil.dataConnected()) {
                getView().showToast(MyApplication.mInstance.getString(R.string.no_internet));
                return;
            }


        }
    }
}
