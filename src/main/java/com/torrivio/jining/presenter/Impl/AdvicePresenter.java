/*
 * Validates a suggestion and submits it through ApiWrapper.addSuggest, keeping the view's loading
 * dialog and toasts in step with the request; every view call is guarded by isViewAttached.
 */
package com.torrivio.jining.presenter.Impl;

import android.text.TextUtils;

import appframe.network.retrofit.ApiWrapper;
import appframe.network.retrofit.callback.MyCallBack;

import com.torrivio.jining.base.BasePresenter;
import com.torrivio.jining.presenter.IAdvicePresenter;
import com.torrivio.jining.view.IAdviceView;

public class AdvicePresenter extends BasePresenter<IAdviceView> implements IAdvicePresenter {

    @Override
    public void submitAdvice(String advice) {
        if (isViewAttached()) {
            // 检测建议内容
            if (TextUtils.isEmpty(advice) || TextUtils.isEmpty(advice.trim())) {
                // Null, empty and whitespace-only text such as "   " are rejected here, before the
                // loading dialog is shown, so there is no dialog to close.
                getView().showToast("请输入建议内容");
                return;
            }

            // 执行请求
            getView().showLoadingProgressDialog();
            // The response body is typed as Object because only success matters; each callback
            // rechecks attachment because the view may be gone when the request returns.
            addSubscription(ApiWrapper.getInstance().addSuggest(advice), new MyCallBack<Object>() {
                @Override
                public void onSuccess(Object o) {
                    if (isViewAttached()) {
                        getView().submitSuccess();
                    }
                }

                @Override
                public void onFailure(int retCode, String errMsg) {
                    if (isViewAttached()) {
                        getView().showToast(errMsg);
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
