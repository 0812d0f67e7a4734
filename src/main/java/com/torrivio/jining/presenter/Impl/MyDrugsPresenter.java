/*
 * Presenter for the user's pharmacy drug orders that loads the order list, loads one order's
 * detail, and sends confirm-receipt and refund requests, each through ApiWrapper with results
 * reported to IMyDrugsView. Each method acts only when a view is attached at call time, opens a
 * loading progress dialog and relies on the callback's onFinish to close it. The receipt and
 * refund calls take the same four values: an order number, a status, a drug company id and a code.
 * They differ only in the endpoint and in what success does.
 */
package com.torrivio.jining.presenter.Impl;

import appframe.network.response.CommonListResponse;
import appframe.network.retrofit.ApiWrapper;
import appframe.network.retrofit.callback.MyCallBack;

import com.torrivio.jining.base.BasePresenter;
import com.torrivio.jining.databean.PharmacyDetailBean;
import com.torrivio.jining.databean.PharmacyDrugListBean;
import com.torrivio.jining.presenter.IMyDrugsPresenter;
import com.torrivio.jining.view.IMyDrugsView;

import java.util.List;

public class MyDrugsPresenter extends BasePresenter<IMyDrugsView> implements IMyDrugsPresenter {



    /**
     * Loads the drug order list and hands the response's list field to the view through
     * getDrugList.
     */
    @Override
    public void getDrugsList() {
        if (isViewAttached()) {
            getView().showLoadingProgressDialog();
            addSubscription(ApiWrapper.getInstance().queryDrugList(),
                    new MyCallBack<CommonListResponse<PharmacyDrugListBean>>() {

                        @Override
                        public void onSuccess(CommonListResponse<PharmacyDrugListBean> commonListResponse) {

                            showDrugList(commonListResponse);
                        }

                        private void showDrugList(CommonListResponse<PharmacyDrugListBean> commonListResponse) {
                            getView().closeLoadingProgressDialog();
                            List<PharmacyDrugListBean> listPharmacyDrugList = commonListResponse.list;
                            getView().getDrugList(listPharmacyDrugList);
                        }

                        @Override
                        public void onFailure(int errorCode, String message) {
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

    /**
     * Loads the detail of the order with the given order_no and passes the detail bean to the
     * view's queryDrugDetail.
     */
    @Override
    public void queryDrugDetail(String order_no) {
        if (isViewAttached()) {
            getView().showLoadingProgressDialog();
            addSubscription(ApiWrapper.getInstance().queryDrugDetail(order_no),
                    new MyCallBack<PharmacyDetailBean>() {

                        @Override
                        public void onSuccess(PharmacyDetailBean pharmacyDetailBean) {

                            showDrugDetail(pharmacyDetailBean);
                        }

                        private void showDrugDetail(PharmacyDetailBean pharmacyDetailBean) {
                            getView().queryDrugDetail(pharmacyDetailBean);
                        }

                        @Override
                        public void onFailure(int errorCode, String message) {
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

    /**
     * Confirms receipt of a pharmacy order; success calls confirmSuccess on the view without
     * passing the response, and failure shows the returned message.
     */
    @Override
    public void receivedGoods(String pharmacy_order_no, String status, String drug_company_id, String code) {
        if (isViewAttached()) {
            getView().showLoadingProgressDialog();
            addSubscription(ApiWrapper.getInstance().receivedGoods(pharmacy_order_no, status, drug_company_id, code),
                    new MyCallBack<Object>() {

                        @Override
                        public void onSuccess(Object response) {
                            getView().confirmSuccess();
                        }

                        @Override
                        public void onFailure(int errorCode, String message) {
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

    /**
     * Requests a refund for a pharmacy order with the same arguments as receivedGoods. Success
     * shows a fixed toast instead of calling a view method, so the toast is the view's only sign
     * that the request was accepted.
     */
    @Override
    public void refund(String pharmacy_order_no, String status, String drug_company_id, String code) {
        if (isViewAttached()) {
            getView().showLoadingProgressDialog();
            addSubscription(ApiWrapper.getInstance().refund(pharmacy_order_no, status, drug_company_id, code),
                    new MyCallBack<Object>() {

                        @Override
                        public void onSuccess(Object response) {
                            getView().showToast("申请成功");
                        }

                        @Override
                        public void onFailure(int errorCode, String message) {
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
