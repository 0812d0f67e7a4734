/*
 * Lists the account's common patients and marks one as default. getCommonPatientList fetches the
 * list and copies it into the list object the view owns before asking the view to refresh its
 * adapter. setDefaultPatient updates the server and, on success, reloads through
 * getCommonPatientList so the screen reflects the new default.
 */
package com.torrivio.jining.presenter.Impl;

import appframe.network.response.CommonListResponse;
import appframe.network.retrofit.ApiWrapper;
import appframe.network.retrofit.callback.MyCallBack;

import valleza.utils.NetworkUtil;

import com.torrivio.jining.base.BasePresenter;
import com.torrivio.jining.databean.PatientInfoBean;
import com.torrivio.jining.presenter.ICommonPatientPresenter;
import com.torrivio.jining.view.ICommonPatientView;

import java.util.List;

public class CommonPatientPresenter extends BasePresenter<ICommonPatientView> implements ICommonPatientPresenter {

    @Override
    public void getCommonPatientList() {
        if (isViewAttached()) {
            getView().showLoadingProgressDialog();
            addSubscription(ApiWrapper.getInstance().queryPatientList(), new MyCallBack<CommonListResponse<PatientInfoBean>>() {
                @Override
                public void onSuccess(CommonListResponse<PatientInfoBean> patientList) {
                    handleList(patientList);
                }

                // The view's list is cleared and refilled in place rather than replaced, so
                // anything bound to that same list sees the new entries. For example, 5 old rows
                // and a reply of 3 leave 3, and a null list leaves it empty.
                public void handleList(CommonListResponse<PatientInfoBean> patientList) {
                    List<PatientInfoBean> list = patientList.list;
                    getView().getPatientList().clear();
                    if (list != null) {
                        getView().getPatientList().addAll(list);
                    }
                    getView().refreshAdapter();
                }

                @Override
                public void onFailure(int code, String msg) {
                    if (isViewAttached()) {
                        getView().showToast(msg);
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
    public void setDefaultPatient(String patientId) {
        if (isViewAttached()) {
            // Without a data connection the call returns with no toast and no dialog.
            if(!NetworkUtil.dataConnected()){
                return;
            }
            getView().showLoadingProgressDialog();
            addSubscription(ApiWrapper.getInstance().updateDefaultPatient(patientId, true), new MyCallBack<Object>() {
                @Override
                public void onSuccess(Object result) {
                    // The dialog stays open on success: getCommonPatientList shows it again and
                    // closes it in its own onFinish, which is why this onFinish is empty.
                    getCommonPatientList();//设置成功后刷新就诊人列表
                }

                @Override
                public void onFailure(int code, String msg) {
                    if (isViewAttached()) {
                        getView().closeLoadingProgressDialog();
                        getView().showToast(msg);
                    }
                }

                @Override
                public void onFinish() {
                }
            });
        }
    }
}
