/*
 * Loads the department list for the hospital currently selected in the application, and searches
 * famous doctors by free text. Results go into lists that the view owns, and the view is then
 * asked to redraw. Each request shows a loading dialog and registers a network call through
 * addSubscription with a callback whose onFinish closes the dialog. The view's lists are changed
 * in place: cleared, refilled, then refreshData is called. So each getter must return the same
 * live list the view draws from.
 */
package com.torrivio.jining.presenter.Impl;

import android.text.TextUtils;

import appframe.app.MyApplication;
import appframe.network.response.CommonListResponse;
import appframe.network.retrofit.ApiWrapper;
import appframe.network.retrofit.callback.MyCallBack;

import com.torrivio.jining.base.BasePresenter;
import com.torrivio.jining.databean.DepartmentCategory;
import com.torrivio.jining.databean.DoctorInfoBean;
import com.torrivio.jining.presenter.IHospitalDepartmentPresenter;
import com.torrivio.jining.view.IHospitalDepartmentView;

import java.util.List;

public class HospitalDepartmentPresenter extends BasePresenter<IHospitalDepartmentView> implements IHospitalDepartmentPresenter {

    @Override
    public void getHospitalDepartment() {
        if(!isViewAttached()){
            return;
        }
        getView().showLoadingProgressDialog();
        // The hospital id and the area id both come from the application's current hospital, so a
        // hospital must be selected before this is called.
        addSubscription(ApiWrapper.getInstance().queryDepartmentList(MyApplication.getInstance().getCurrentHospital().hospital_id, MyApplication.getInstance().getCurrentHospital().getHospitalAreaId()), new MyCallBack(){

            @Override
            public void onSuccess(Object data) {
                handleDepartmentList((CommonListResponse<DepartmentCategory>)data);
            }

            void handleDepartmentList(CommonListResponse<DepartmentCategory> response){
                // A null or empty result only shows a toast and keeps the departments already on
                // screen, rather than clearing them.
                if(response == null || response.list == null || response.list.size()==0){
                    getView().showToast("未查询到医院科室列表");
                    return;
                }

                getView().getFirstDepartmentList().clear();
                getView().getFirstDepartmentList().addAll(response.list);
                getView().refreshData();
            }

            @Override
            public void onFailure(int code, String errorMsg) {
                getView().showToast(errorMsg);
            }

            @Override
            public void onFinish() {
                getView().closeLoadingProgressDialog();
            }
        });
    }

    @Override
    public void searchForFamousDoctorList(String searchContent) {
        // Null or empty search text does nothing: no dialog and no request.
        if(TextUtils.isEmpty(searchContent)) return;
        getView().showLoadingProgressDialog();
        // Null is passed as the second id, so the search is narrowed only by hospital and text,
        // not by department.
        addSubscription(ApiWrapper.getInstance()
                .queryFamousDoctorList(MyApplication.getInstance().getCurrentHospital().hospital_id,null,searchContent),
                new MyCallBack() {
                    @Override
                    public void onSuccess(Object data) {
                        handleDepartmentList((CommonListResponse<DoctorInfoBean>)data);
                    }

                    void handleDepartmentList(CommonListResponse<DoctorInfoBean> response) {
                        if(!isViewAttached())return;
                        // A null response or list still clears the doctor list, so a search with
                        // no match leaves an empty list on screen.
                        List<DoctorInfoBean> list = response == null ? null : response.list;
                        getView().getDoctorList().clear();
                        if(list != null) getView().getDoctorList().addAll(list);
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
