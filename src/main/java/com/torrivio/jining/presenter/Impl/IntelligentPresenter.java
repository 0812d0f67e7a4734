/*
 * Presenter that fetches the patient part list for a hospital and department and hands it to the
 * view, inside a loading dialog that onFinish closes.
 */
package com.torrivio.jining.presenter.Impl;

import appframe.network.response.CommonListResponse;
import appframe.network.retrofit.ApiWrapper;
import appframe.network.retrofit.callback.MyCallBack;

import com.torrivio.jining.base.BasePresenter;
import com.torrivio.jining.databean.PatientPartBean;
import com.torrivio.jining.presenter.IIntelligentPresenter;
import com.torrivio.jining.view.IIntelligentView;

import java.util.List;

public class IntelligentPresenter extends BasePresenter<IIntelligentView> implements IIntelligentPresenter {

    @Override
    public void getPartList(String hospitalId, String deptCode){

        getView().showLoadingProgressDialog();
        addSubscription(ApiWrapper.getInstance().getPartList(hospitalId, deptCode),
                new MyCallBack<CommonListResponse<PatientPartBean>>() {
                    @Override
                    public void onSuccess(CommonListResponse<PatientPartBean> commonListResponse) {
                        showPartList(commonListResponse);
                    }

                    // Reads partList rather than list from the shared CommonListResponse type and
                    // passes it to setPartList unchanged, with no null or empty check, so the view
                    // receives whatever the response holds.
                    private void showPartList(CommonListResponse<PatientPartBean> commonListResponse) {
                        if (isViewAttached()) {
                            List<PatientPartBean> listPartBeans = commonListResponse.partList;
                            getView().setPartList(listPartBeans);
                        }
                    }

                    // On failure the message is shown as a toast and the view's current part list
                    // stays in place.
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
