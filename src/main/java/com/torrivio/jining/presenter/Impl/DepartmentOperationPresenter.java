/*
 * getDepartmentOperation checks two preconditions in order: it returns at once when no view is
 * attached, then shows the no-internet toast and returns when there is no data connection.
 */
package com.torrivio.jining.presenter.Impl;

import appframe.app.MyApplication;

import valleza.utils.NetworkUtil;

import com.torrivio.jining.R;
import com.torrivio.jining.base.BasePresenter;
import com.torrivio.jining.presenter.IDepartmentOperationPresenter;
import com.torrivio.jining.view.IDepartmentOperationView;

public class DepartmentOperationPresenter extends BasePresenter<IDepartmentOperationView> implements IDepartmentOperationPresenter {
    @Override
    public void getDepartmentOperation() {
        if (!isViewAttached()) {
            return;
        }
        if(!NetworkUtil.dataConnected()){
            getView().showToast(MyApplication.mInstance.getString(R.string.no_internet));
            return;
        }
    }
}
