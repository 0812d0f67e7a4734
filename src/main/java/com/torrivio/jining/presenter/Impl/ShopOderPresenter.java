/*
 * Creates a pharmacy order for a prescription number and pharmacy id and hands the resulting
 * PharmacyCreateOrderBean to the view's createOrderSuccess. The request is wrapped in a loading
 * dialog and failures are shown as a toast. A JSONException thrown while building the request is
 * only printed.
 */
package com.torrivio.jining.presenter.Impl;

import appframe.network.retrofit.ApiWrapper;
import appframe.network.retrofit.callback.MyCallBack;

import com.torrivio.jining.base.BasePresenter;
import com.torrivio.jining.databean.PharmacyCreateOrderBean;
import com.torrivio.jining.presenter.IShopOserPresenter;
import com.torrivio.jining.view.IShopOderView;

import org.json.JSONException;

public class ShopOderPresenter extends BasePresenter<IShopOderView> implements IShopOserPresenter {
    /**
     * counter starts at 0, and maxCount is set to 6 in the constructor and cannot change
     * afterwards because it is final.
     */
    int counter = 0;
    private final int maxCount;
    public ShopOderPresenter(){
        maxCount=6;
    }

    @Override
    public void creatOder(String prescription_no, String pharmacy_id) {
        if (isViewAttached()) {
            getView().showLoadingProgressDialog();
            try {
                // The try covers building the request: if createOrderPharmacy throws
                // JSONException, no subscription is added.
                addSubscription(ApiWrapper.getInstance().createOrderPharmacy(prescription_no, pharmacy_id), new MyCallBack() {
                    @Override
                    public void onSuccess(Object response) {
                        showCreateOrder((PharmacyCreateOrderBean) response);
                    }

                    @Override
                    public void onFailure(int error, String errorMsg) {
                        if (isViewAttached()) {
                            getView().showToast(errorMsg);
                        }
                        getView().closeLoadingProgressDialog();
                    }

                    @Override
                    public void onFinish() {
                        if (isViewAttached()) {
                            getView().closeLoadingProgressDialog();
                        }
                    }

                    private void showCreateOrder(PharmacyCreateOrderBean response) {
                        getView().createOrderSuccess(response);
                    }
                });
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }
}
