/*
 * Loads the detail of one paid order. It takes the order from the view, skips the request when the
 * order has no his_id, and otherwise queries with the order's hospital, his_id, patient, trade
 * number, name and ID card. The result goes to the view's detail display.
 */
package com.torrivio.jining.presenter.Impl;

import android.text.TextUtils;

import appframe.network.retrofit.ApiWrapper;
import appframe.network.retrofit.callback.MyCallBack;

import com.torrivio.jining.base.BasePresenter;
import com.torrivio.jining.databean.OrderInfoBean;
import com.torrivio.jining.databean.OutpatientPayRecordDetailBean;
import com.torrivio.jining.presenter.IPayRecordDetailPresenter;
import com.torrivio.jining.view.IPayRecordDetailView;

/**
 * Description:支付记录详情
 */
public class PayRecordDetailPresenter extends BasePresenter<IPayRecordDetailView> implements IPayRecordDetailPresenter{

    @Override
    public void getPayRecordDetail() {
        if (isViewAttached()) {
            OrderInfoBean orderInfo = getView().getOrderInfo();

            // Without a his_id, no request is made and no dialog is shown.
            if(TextUtils.isEmpty(orderInfo.his_id)){
                return;
            }
            getView().showLoadingProgressDialog();
            addSubscription(ApiWrapper.getInstance().queryPaidOrderDetail(orderInfo.hospital_id,
                    orderInfo.his_id, orderInfo.patient_id, orderInfo.trade_no,orderInfo.real_name,orderInfo.id_card), new MyCallBack() {
                @Override
                public void onSuccess(Object dataBean) {
                    showPaidDetail((OutpatientPayRecordDetailBean)dataBean);
                }

                public void showPaidDetail(OutpatientPayRecordDetailBean bean){
                    if(isViewAttached()){
                        getView().showOutpatientPaidDetail(bean);
                    }
                }


                @Override
                public void onFailure(int errorCode, String errorMsg) {
                    if(isViewAttached()){
                        // On failure the view first receives null for the detail and then the
                        // error toast.
                        getView().showOutpatientPaidDetail(null);
                        getView().showToast(errorMsg);
                    }
                }

                @Override
                public void onFinish() {
                    if(isViewAttached()){
                        // Runs after success and failure alike to close the dialog.
                        getView().closeLoadingProgressDialog();
                    }
                }
            });
        }
    }
}
