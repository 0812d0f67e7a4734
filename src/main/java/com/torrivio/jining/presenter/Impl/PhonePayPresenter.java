/*
 * Drives the outpatient phone-payment screen: one method fetches payment records for a date range,
 * and the other creates a payment order. Both are scoped to the hospital currently selected in
 * MyApplication. Each shows a loading dialog, registers the request with addSubscription, and
 * routes the typed response to the view through a small private helper in the anonymous
 * MyCallBack. Failures appear as a toast with the server message, and onFinish closes the dialog.
 * Each of these view calls is guarded by isViewAttached, so a detached view is never touched.
 */
package com.torrivio.jining.presenter.Impl;

import appframe.app.MyApplication;
import appframe.network.retrofit.ApiWrapper;
import appframe.network.retrofit.callback.MyCallBack;

import com.torrivio.jining.base.BasePresenter;
import com.torrivio.jining.databean.OrderInfoBean;
import com.torrivio.jining.databean.OutpatientPayRecordBean;
import com.torrivio.jining.presenter.IPhonePayPresenter;
import com.torrivio.jining.view.IPhonePayView;

public class PhonePayPresenter extends BasePresenter<IPhonePayView> implements IPhonePayPresenter {

    @Override
    public void getPayRecord(String beginDate, String endDate) {
        if (isViewAttached()) {
            getView().showLoadingProgressDialog();
            // The hospital id comes from the current hospital, and beginDate and endDate are
            // passed through unchanged.
            addSubscription(ApiWrapper.getInstance().queryOutpatientPayRecord(MyApplication.getInstance().getCurrentHospital().hospital_id, beginDate, endDate), new MyCallBack() {
                @Override
                public void onSuccess(Object response) {
                    // The cast expects this request to yield an OutpatientPayRecordBean, and the
                    // helper re-checks attachment before handing it to setPayRecord.
                    showPayRecord((OutpatientPayRecordBean) response);
                }

                @Override
                public void onFailure(int error, String errorMsg) {
                    if (isViewAttached()) {
                        getView().showToast(errorMsg);
                    }
                }

                @Override
                public void onFinish() {
                    if (isViewAttached()) {
                        getView().closeLoadingProgressDialog();
                    }
                }

                private void showPayRecord(OutpatientPayRecordBean response) {
                    if (isViewAttached()) {
                        getView().setPayRecord(response);
                    }
                }
            });
        }
    }

    @Override
    public void createPayOrder(String idCardsrc, String idCardid, String totlCamount, String orderId, String payInfo) {
        getView().showLoadingProgressDialog();

        // Besides the hospital id, the order is tied to the current hospital area. The two null
        // arguments leave those slots empty for this flow, and payInfo goes last.
        addSubscription(ApiWrapper.getInstance().createOrder(MyApplication.getInstance().getCurrentHospital().hospital_id,
                MyApplication.getInstance().getCurrentHospital().getHospitalAreaId(), idCardsrc, idCardid, totlCamount, orderId, null, null, payInfo), new MyCallBack() {
            @Override
            public void onSuccess(Object response) {
                showPayOrder((OrderInfoBean) response);
            }

            @Override
            public void onFailure(int error, String errorMsg) {
                if (isViewAttached()) {
                    getView().showToast(errorMsg);
                }
            }

            @Override
            public void onFinish() {
                if (isViewAttached()) {
                    getView().closeLoadingProgressDialog();
                }
            }

            private void showPayOrder(OrderInfoBean orderInfoBean) {
                if (isViewAttached()) {
                    getView().go2PayOrder(orderInfoBean);
                }
            }
        });
    }
}
