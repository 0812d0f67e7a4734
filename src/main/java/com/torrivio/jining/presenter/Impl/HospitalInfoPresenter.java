/*
 * Requests the website hospital information and passes the resulting bean to the view. A loading
 * dialog is shown before the request and closed in onFinish. Every callback method checks
 * attachment first, since the response can arrive after the view is gone.
 */
package com.torrivio.jining.presenter.Impl;

import appframe.network.retrofit.ApiWrapper;
import appframe.network.retrofit.callback.MyCallBack;

import com.torrivio.jining.base.BasePresenter;
import com.torrivio.jining.databean.WebsiteHospitalInfoBean;
import com.torrivio.jining.presenter.IHospitalInfoPresenter;
import com.torrivio.jining.view.IHospitalInfoView;

public class HospitalInfoPresenter extends BasePresenter<IHospitalInfoView> implements IHospitalInfoPresenter {


    @Override
    public void getHospitalInfo() {
        if(!isViewAttached()){
            return;
        }
        getView().showLoadingProgressDialog();
        addSubscription(ApiWrapper.getInstance().queryWebsiteHospitalInfo(),new MyCallBack() {
            @Override
            public void onSuccess(Object o) {
                // The result is cast to WebsiteHospitalInfoBean, so any other type throws
                // ClassCastException here. A null result is passed on to refreshData unchecked.
                handleHospitalInfo((WebsiteHospitalInfoBean)o);

            }

            void handleHospitalInfo(WebsiteHospitalInfoBean hospitalInfoBean){
                if (!isViewAttached()) return;
                getView().refreshData(hospitalInfoBean);
            }

            @Override
            public void onFailure(int errorCode, String errorMsg) {
                if (!isViewAttached()) return;
                getView().showToast(errorMsg);
            }

            @Override
            public void onFinish() {
                if (!isViewAttached()) return;
                getView().closeLoadingProgressDialog();
            }
        });
    }
}
