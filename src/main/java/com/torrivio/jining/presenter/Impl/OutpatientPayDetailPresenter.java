/*
 * Loads the fee line items of one outpatient bill for the view. It shows a progress dialog and
 * subscribes to the fee-detail API with the current hospital's id, billNo and statDate. The
 * returned list goes to showFeeDetailList, failures show responseMsg as a toast, and onFinish
 * closes the dialog.
 */
package com.torrivio.jining.presenter.Impl;

import appframe.app.MyApplication;
import appframe.network.response.CommonListResponse;
import appframe.network.retrofit.ApiWrapper;
import appframe.network.retrofit.callback.MyCallBack;

import com.torrivio.jining.base.BasePresenter;
import com.torrivio.jining.databean.OutpatientPayRecordDetailItemBean;
import com.torrivio.jining.presenter.IOupatientPayDetailPresener;
import com.torrivio.jining.view.IOutpatientPayDetailView;

/**
 * 功能描述:门诊缴费记录--费用明细
 */
public class OutpatientPayDetailPresenter extends BasePresenter<IOutpatientPayDetailView> implements IOupatientPayDetailPresener {


    @Override
    public void queryOutpatientFeeDetail(String billNo, String statDate) {
        getView().showLoadingProgressDialog();
        // The hospital id is read from the application's current hospital at call time, so it
        // reflects whichever hospital is selected when the query starts.
        addSubscription(ApiWrapper.getInstance().queryOutpatientFeeDetail(MyApplication.getInstance().getCurrentHospital().hospital_id, billNo, statDate), new MyCallBack() {
            @Override
            public void onSuccess(Object o) {
                showFeeDetails((CommonListResponse) o);
            }


            // The raw response is cast to a list of OutpatientPayRecordDetailItemBean without a
            // runtime check of element types.
            @SuppressWarnings("unchecked")
            public void showFeeDetails(CommonListResponse<OutpatientPayRecordDetailItemBean> response) {
                if (isViewAttached()) {
                    getView().showFeeDetailList(response.list);
                }
            }

            @Override
            public void onFailure(int responseCode, String responseMsg) {
                if (isViewAttached()) {
                    getView().showToast(responseMsg);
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
