/*
 * Loads introduction data for a department or for a doctor and hands the detail bean back to the
 * view to redraw. Each method reads its id from the view when the request is made, shows the
 * loading dialog, and subscribes the request. A failure shows the message as a toast, and onFinish
 * closes the dialog.
 */
package com.torrivio.jining.presenter.Impl;

import appframe.network.retrofit.ApiWrapper;
import appframe.network.retrofit.callback.MyCallBack;

import com.torrivio.jining.base.BasePresenter;
import com.torrivio.jining.databean.DepartmentDetailInfo;
import com.torrivio.jining.databean.DoctorDetailInfo;
import com.torrivio.jining.presenter.IHospitalDepartmentIntroducePresenter;
import com.torrivio.jining.view.IHospitalDepartmentIntroduceView;

public class HospitalDepartmentIntroducePresenter extends BasePresenter<IHospitalDepartmentIntroduceView> implements IHospitalDepartmentIntroducePresenter {
    @Override
    public void getDepartmentIntroduce() {
        if (isViewAttached()) {
            getView().showLoadingProgressDialog();
            addSubscription(ApiWrapper.getInstance().getDepartmentInfo(getView().getDepartmentId()), new MyCallBack() {
                @Override
                public void onSuccess(Object result) {
                    DepartmentDetailInfo departmentDetailInfo = (DepartmentDetailInfo) result;
                    handleDepartmentInfo(departmentDetailInfo);
                }

                // Unlike the loading-dialog close, this step does not re-check isViewAttached.
                public void handleDepartmentInfo(DepartmentDetailInfo info) {
                    getView().refreshData(info);
                }

                @Override
                public void onFailure(int errorCode, String message) {
                    getView().showToast(message);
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
    public void getDoctorIntroduce() {
        if (isViewAttached()) {
            getView().showLoadingProgressDialog();
            addSubscription(ApiWrapper.getInstance().getDoctorInfo(getView().getDoctorId()), new MyCallBack() {
                @Override
                public void onSuccess(Object result) {
                    DoctorDetailInfo departmentDetailInfo = (DoctorDetailInfo) result;
                    handleDoctorInfo(departmentDetailInfo);
                }

                public void handleDoctorInfo(DoctorDetailInfo info) {
                    getView().refreshDoctorData(info);
                }

                @Override
                public void onFailure(int errorCode, String message) {
                    getView().showToast(message);
                }

                @Override
                public void onFinish() {
                    getView().closeLoadingProgressDialog();
                }
            });
        }

    }
}
