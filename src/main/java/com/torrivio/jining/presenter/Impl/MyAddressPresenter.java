/*
 * Presenter for the user's saved addresses: it lists, deletes and updates addresses through
 * ApiWrapper and reports each result to IMyAddressView. Each method first checks that a view is
 * attached and does nothing otherwise. It then opens a loading progress dialog that the callback's
 * onFinish closes. Failures appear as a toast with the returned message.
 */
package com.torrivio.jining.presenter.Impl;

import appframe.network.response.CommonListResponse;
import appframe.network.retrofit.ApiWrapper;
import appframe.network.retrofit.callback.MyCallBack;

import com.torrivio.jining.base.BasePresenter;
import com.torrivio.jining.databean.PharmacyMyAddress;
import com.torrivio.jining.presenter.IMyAddressPresenter;
import com.torrivio.jining.view.IMyAddressView;

import java.util.List;

public class MyAddressPresenter extends BasePresenter<IMyAddressView> implements IMyAddressPresenter {



    /**
     * Fetches the address list and hands the response's list field to the view through
     * getAddressList, which here receives data; no null or empty filtering is applied.
     */
    @Override
    public void getAddressList() {

        if (isViewAttached()) {
            getView().showLoadingProgressDialog();
            addSubscription(ApiWrapper.getInstance().queryMyaddrList(),
                    new MyCallBack<CommonListResponse<PharmacyMyAddress>>() {

                        @Override
                        public void onSuccess(CommonListResponse<PharmacyMyAddress> commonListResponse) {

                            showAddressList(commonListResponse);
                        }

                        private void showAddressList(CommonListResponse<PharmacyMyAddress> commonListResponse) {
                            List<PharmacyMyAddress> listPharmacyDrugList = commonListResponse.list;
                            getView().getAddressList(listPharmacyDrugList);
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
     * Deletes the address identified by area_id; success is reported through deleteSuccess, and
     * the view is left to update its own list.
     */
    @Override
    public void deleteAddress(String area_id) {
        if (isViewAttached()) {
            getView().showLoadingProgressDialog();
            addSubscription(ApiWrapper.getInstance().deleteMyaddr(area_id),
                    new MyCallBack<Object>() {

                        @Override
                        public void onSuccess(Object o) {
                            getView().deleteSuccess();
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
     * Sends every address field in one update request. is_default is final so the anonymous
     * callback can capture it and pass the same flag back through updateSuccess.
     */
    @Override
    public void updateMyaddress(String area_id, String province, String city, String region, String address, String receiver, String phone, String zip,final boolean is_default) {
        if (isViewAttached()) {
            getView().showLoadingProgressDialog();
            addSubscription(ApiWrapper.getInstance().updateMyaddress(area_id, province, city, region, address, receiver, phone, zip,is_default),
                    new MyCallBack<Object>() {

                        @Override
                        public void onSuccess(Object o) {
                            getView().updateSuccess(is_default);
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
