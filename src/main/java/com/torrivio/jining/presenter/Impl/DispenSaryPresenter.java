/*
 * Loads the pharmacy list for an IDispenSaryView. It shows a progress dialog, subscribes to the
 * ApiWrapper dispensary-list request through addSubscription, and hands the list inside the
 * CommonListResponse to the view. On failure the message is toasted, and onFinish closes the
 * dialog; both first check that the view is still attached.
 */
package com.torrivio.jining.presenter.Impl;

import appframe.network.response.CommonListResponse;
import appframe.network.retrofit.ApiWrapper;
import appframe.network.retrofit.callback.MyCallBack;

import com.torrivio.jining.base.BasePresenter;
import com.torrivio.jining.databean.DispenSaryListBean;
import com.torrivio.jining.presenter.IDispenSaryPresenter;
import com.torrivio.jining.view.IDispenSaryView;

import java.util.List;

public class DispenSaryPresenter extends BasePresenter<IDispenSaryView> implements IDispenSaryPresenter {

    @Override
    public void getPharmacyList() {
        // Nothing is requested and no dialog is opened when no view is attached.
        if (isViewAttached()) {
            getView().showLoadingProgressDialog();
            addSubscription(ApiWrapper.getInstance()
                    .getDispenSaryList(), new MyCallBack() {
                @Override
                public void onSuccess(Object result) {
                    showDispenSaryList((CommonListResponse<DispenSaryListBean>) result);
                }

                // response.list is passed to the view as it is, so a null list reaches
                // getDispenSaryList unchanged.
                private void showDispenSaryList(CommonListResponse<DispenSaryListBean> response) {
                    List<DispenSaryListBean> pharmacyList = response.list;
                    getView().getDispenSaryList(pharmacyList);
                }

                @Override
                public void onFailure(int code, String message) {
                    if (isViewAttached()) {
                        getView().showToast(message);
                    }
                }

                @Override
                public void onFinish() {
                    if (isViewAttached()) {
                        getView().closeLoadingProgressDialog();
                    }
                }
            });
        }
    }
}
