/*
 * Binds a hospital-costs detail view to BasePresenter. getHospitalCosts only warns with a toast
 * when no data connection exists, and it sends no request.
 */
package com.torrivio.jining.presenter.Impl;

import appframe.app.MyApplication;

import valleza.utils.NetworkUtil;

import com.torrivio.jining.R;
import com.torrivio.jining.base.BasePresenter;
import com.torrivio.jining.presenter.IHospitalCostsDetailPresenter;
import com.torrivio.jining.view.IHospitalCostsDetailView;

public class HospitalCostsDetailPresenter extends BasePresenter<IHospitalCostsDetailView> implements IHospitalCostsDetailPresenter {
    @Override
    public void getHospitalCosts() {
        // With no attached view the connectivity check is skipped and the method does nothing.
        if (isViewAttached()) {
            // 判断是否能够连接网络，不能连接网络则提示错误
            if (!NetworkUtil.dataConnected()) {
                getView().showToast(MyApplication.mInstance.getString(R.string.no_internet));
                return;
            }
        }

    }
}
