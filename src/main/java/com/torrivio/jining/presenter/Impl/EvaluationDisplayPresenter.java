/*
 * Drives an evaluation screen through two ApiWrapper calls, each wrapped in addSubscription.
 * getEvaluationQuestionList fetches appraisal templates for a type and check list, rewrites the
 * view's own evaluation list in place, and then asks the view to refresh. addAppraise submits a
 * list of item params and reports success back to the view. Each request shows a progress dialog
 * first and closes it in onFinish, and a failure is shown as a toast.
 */
package com.torrivio.jining.presenter.Impl;

import appframe.network.request.AppraiseItemParams;
import appframe.network.retrofit.ApiWrapper;
import appframe.network.retrofit.callback.MyCallBack;

import com.torrivio.jining.base.BasePresenter;
import com.torrivio.jining.databean.AppraiseDataBean;
import com.torrivio.jining.presenter.IEvaluationDisplayPresenter;
import com.torrivio.jining.view.IEvaluationDisplayView;

import java.util.List;

public class EvaluationDisplayPresenter extends BasePresenter<IEvaluationDisplayView> implements IEvaluationDisplayPresenter {

    @Override
    public void getEvaluationQuestionList(String type, String checkList) {
        if (isViewAttached()) {
            getView().showLoadingProgressDialog();
            addSubscription(ApiWrapper.getInstance()
                    .getAppraiseTemplates(type, checkList), new MyCallBack() {
                @Override
                public void onSuccess(Object result) {
                    refreshEvaluationList((AppraiseDataBean) result);
                }

                private void refreshEvaluationList(AppraiseDataBean response) {
                    if (isViewAttached()) {
                        // The view's list is cleared and refilled rather than replaced, so an
                        // adapter holding the same list object sees the new templates.
                        // getEvaluationList is called for each step, so it must return the same
                        // instance both times.
                        getView().getEvaluationList().clear();
                        getView().getEvaluationList().addAll(response.templateList);
                        getView().refreshData(response);
                    }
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

    @Override
    public void addAppraise(String appraiseType, List<AppraiseItemParams> appraiseItemParamsList) {

        // A null or empty list stops the submission with a toast before any dialog or request
        // starts. getView is used here without an attachment check, so a view must be attached.
        if (appraiseItemParamsList == null || appraiseItemParamsList.size() == 0) {
            getView().showToast("请先添加评价");
            return;
        }

        getView().showLoadingProgressDialog();
        addSubscription(ApiWrapper.getInstance()
                .addAppraise(appraiseType, appraiseItemParamsList), new MyCallBack<Object>() {
            @Override
            public void onSuccess(Object result) {
                if (isViewAttached()) {
                    getView().addAppraiseSuccess();
                }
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
