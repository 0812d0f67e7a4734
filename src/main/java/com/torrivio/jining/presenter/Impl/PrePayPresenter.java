/*
 * Creates a prepayment order from the amount typed into the view and the patient it shows, for the
 * current hospital and area. The amount is validated first. Only then is the loading dialog shown
 * and the createOrder request sent, and a successful OrderInfoBean is handed to go2PrePay.
 */
package com.torrivio.jining.presenter.Impl;

import android.text.TextUtils;

import appframe.app.MyApplication;
import appframe.network.retrofit.ApiWrapper;
import appframe.network.retrofit.callback.MyCallBack;

import com.torrivio.jining.base.BasePresenter;
import com.torrivio.jining.databean.OrderInfoBean;
import com.torrivio.jining.databean.PatientInfoBean;
import com.torrivio.jining.presenter.IPrePayPresenter;
import com.torrivio.jining.view.IPrePayView;

public class PrePayPresenter extends BasePresenter<IPrePayView> implements IPrePayPresenter {

    @Override
    public void createPrepayOrder() {
        if (isViewAttached()) {
            String payAmount = getView().getPayAmount();
            // Empty input is rejected, and so is anything parseAmount reads as zero: "0", "0.00"
            // and unparsable text such as "abc" all become 0f, while "12.5" passes.
            if (TextUtils.isEmpty(payAmount) || 0 == parseAmount(payAmount)) {
                getView().showToast("请输入有效金额！");
                return;
            }

            PatientInfoBean patientInfoBean = getView().getPatientInfo();
            getView().showLoadingProgressDialog();
            // The patient id, name and id card come from the view's PatientInfoBean, with
            // "prepaySrc" as the source and an empty string in the slot after it.
            addSubscription(ApiWrapper.getInstance().createOrder(MyApplication.getInstance().getCurrentHospital().hospital_id,
                    MyApplication.getInstance().getCurrentHospital().getHospitalAreaId(), patientInfoBean.patient_id,
                    payAmount, "prepaySrc", "", patientInfoBean.real_name, patientInfoBean.id_card, null), new MyCallBack() {
                @Override
                public void onSuccess(Object response) {
                    showPrePay((OrderInfoBean) response);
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

                private void showPrePay(OrderInfoBean orderInfoBean) {
                    if (isViewAttached()) {
                        getView().go2PrePay(orderInfoBean);
                    }
                }
            });
        }
    }

    /**
     * Returns 0 instead of throwing on malformed text, so the caller treats bad input the same as
     * a zero amount.
     */
    private static float parseAmount(String amount) {
        try {
            return Float.parseFloat(amount);
        } catch (NumberFormatException e) {
            return 0;
        }
    }
}
