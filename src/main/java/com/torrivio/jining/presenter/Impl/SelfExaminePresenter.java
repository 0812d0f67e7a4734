/*
 * Loads outpatient sources for a date, department code and doctor code and hands the response's
 * outpatientSourceList to the view's setData. A loading dialog is shown before the request and
 * closed in onFinish, and failures appear as a toast.
 */
package com.torrivio.jining.presenter.Impl;

import appframe.network.response.CommonListResponse;
import appframe.network.retrofit.ApiWrapper;
import appframe.network.retrofit.callback.MyCallBack;

import com.torrivio.jining.base.BasePresenter;
import com.torrivio.jining.databean.OutpatientSourceBean;
import com.torrivio.jining.presenter.ISelfExaminePresenter;
import com.torrivio.jining.view.ISelfExamineView;

public class SelfExaminePresenter extends BasePresenter<ISelfExamineView> implements ISelfExaminePresenter {

    @Override
    public void queryOutpatientSourceList(String date, String deptCode, String doctCode) {
        // The dialog is shown without an isViewAttached check, so a view must be attached when
        // this method is called.
        getView().showLoadingProgressDialog();
        addSubscription(ApiWrapper.getInstance().queryOutpatientSource(date, deptCode, doctCode), new MyCallBack() {
            @Override
            public void onSuccess(Object response) {
                handleSources((CommonListResponse<OutpatientSourceBean>) response);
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

            private void handleSources(CommonListResponse<OutpatientSourceBean> response) {
                if (isViewAttached()) {
                    // The data comes from the response's outpatientSourceList field, not its list
                    // field.
                    getView().setData(response.outpatientSourceList);
                }
            }
        });
    }
}
