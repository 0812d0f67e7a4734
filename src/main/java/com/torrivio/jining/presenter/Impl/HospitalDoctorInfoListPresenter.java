/*
 * Fetches the famous doctors of one department in the current hospital and copies them into the
 * view's doctor list. The department id is read from the view at the moment of the call. Each
 * callback method checks that the view is still attached before touching it, since the response
 * may arrive after the view has gone.
 */
package com.torrivio.jining.presenter.Impl;

import appframe.app.MyApplication;
import appframe.network.response.CommonListResponse;
import appframe.network.retrofit.ApiWrapper;
import appframe.network.retrofit.callback.MyCallBack;

import com.torrivio.jining.base.BasePresenter;
import com.torrivio.jining.databean.DoctorInfoBean;
import com.torrivio.jining.presenter.IHospitalDoctorInfoListPresenter;
import com.torrivio.jining.view.IHospitalDoctorInfoListView;

import java.util.List;

public class HospitalDoctorInfoListPresenter extends BasePresenter<IHospitalDoctorInfoListView> implements IHospitalDoctorInfoListPresenter {



    @Override
    public void getDepartmentFamousDoctors() {
        if(!isViewAttached()){
            return;
        }
        getView().showLoadingProgressDialog();
        // The search text is null here, so only the hospital and department ids filter the query.
        addSubscription(ApiWrapper.getInstance()
            .queryFamousDoctorList(MyApplication.getInstance().getCurrentHospital().hospital_id,getView().getDepartmentId(),null),
            new MyCallBack() {
                @Override
                public void onSuccess(Object data) {
                    handleDoctorList((CommonListResponse<DoctorInfoBean>)data);
                }

                void handleDoctorList(CommonListResponse<DoctorInfoBean> response) {
                    if(!isViewAttached())return;
                    // A null list still clears the shown doctors, and the view is refreshed either
                    // way.
                    List<DoctorInfoBean> list = response.list;
                    getView().getDoctorList().clear();
                    if(list != null){
                        getView().getDoctorList().addAll(list);
                    }
                    getView().refreshData();
                }

                @Override
                public void onFailure(int code, String errorMsg) {
                    if(!isViewAttached())return;
                    getView().showToast(errorMsg);
                }

                @Override
                public void onFinish() {
                    if(!isViewAttached())return;
                    getView().closeLoadingProgressDialog();
                }
            });
    }
}
