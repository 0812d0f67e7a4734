/*
 * Checks that the view is attached and that a data connection exists before showing the guide's
 * loading state. With no connection, the view gets the no-internet toast and loading is never
 * shown.
 */
package com.torrivio.jining.presenter.Impl;

import appframe.app.MyApplication;

import valleza.utils.NetworkUtil;

import com.torrivio.jining.R;
import com.torrivio.jining.base.BasePresenter;
import com.torrivio.jining.presenter.IHospitalGuiderPresenter;
import com.torrivio.jining.view.IHospitalGuiderView;

public class HospitalGuiderPresenter extends BasePresenter<IHospitalGuiderView> implements IHospitalGuiderPresenter {



    @Override
    public void getHospitalGuider() {
        if(!isViewAttached()){
            return;
        }

        if(!NetworkUtil.dataConnected()){
            getView().showToast(MyApplication.mInstance.getResources().getString(R.string.no_internet));
            return;
        }

        getView().showLoading();
    }
}
