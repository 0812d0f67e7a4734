/*
 * Loads a doctor's schedule over several days for a department, with the date window chosen by the
 * functions the hospital has enabled. hospitalInfo caches those functions. A first call to
 * getDepartmentPeriodSchedule with no cache fetches the function list; on success that fetch
 * builds the cache and calls getDepartmentPeriodSchedule again, which then takes the schedule
 * branch. ScheduleUtils.ensureScheduleListData is applied to schedule results over the requested
 * window before the view saves them.
 */
package com.torrivio.jining.presenter.Impl;

import android.text.TextUtils;

import appframe.network.response.CommonListResponse;
import appframe.network.retrofit.ApiWrapper;
import appframe.network.retrofit.callback.MyCallBack;

import valleza.utils.DateUtils;

import com.torrivio.jining.Utils.ScheduleUtils;
import com.torrivio.jining.base.BasePresenter;
import com.torrivio.jining.databean.DepartmentScheduleInfoBean;
import com.torrivio.jining.databean.HospitalFunctionBean;
import com.torrivio.jining.databean.HospitalInfoBean;
import com.torrivio.jining.presenter.IHospitalDepartmentDoctorPresenter;
import com.torrivio.jining.view.IHospitalDepartmentDoctorView;

public class HospitalDepartmentDoctorPresenter extends BasePresenter<IHospitalDepartmentDoctorView> implements IHospitalDepartmentDoctorPresenter {

    /**
     * Stays null until a function-list response with a non-null list arrives. This class never
     * clears it, so later calls skip the function-list request.
     */
    HospitalInfoBean hospitalInfo;

    /**
     * Picks the date window before requesting schedule type "3" with a null subType. The default
     * window is today through today+6. If onlySubscription() is true, the window is today+1
     * through today+7. Otherwise, if onlyRegister() is true, the window is today only. For
     * example, on day D the windows are D..D+6, D+1..D+7 and D..D. onlySubscription is checked
     * first, so its window wins when both flags are true.
     */
    public void getDepartmentPeriodSchedule(final String hospitalId, final String departmentId, final String doctorId, final String patientId) {
        if (hospitalInfo == null) {
            queryHospitalFunctionList(hospitalId, departmentId, doctorId, patientId);
        } else {
            String startDate = DateUtils.getCurrentDate();
            String endDate = DateUtils.dateToStr(DateUtils.addDay(6));
            if (hospitalInfo.onlySubscription()) {
                startDate = DateUtils.dateToStr(DateUtils.addDay(1));
                endDate = DateUtils.dateToStr(DateUtils.addDay(7));
            } else if (hospitalInfo.onlyRegister()) {
                startDate = DateUtils.getCurrentDate();
                endDate = startDate;
            }
            queryDepartmentScheduleByPeriod( hospitalId,  departmentId,  doctorId, startDate, endDate, "3", null, patientId);
        }
    }
    public void queryHospitalFunctionList(final String hospitalId, final String departmentId, final String doctorId, final String patientId) {
        // An empty hospitalId returns before any request is made, so no schedule load follows
        // either.
        if (TextUtils.isEmpty(hospitalId)) {
            return;
        }
        getView().showLoadingProgressDialog();
        addSubscription(ApiWrapper.getInstance().queryHospitalFunctionList(hospitalId), new MyCallBack() {
            @Override
            public void onSuccess(Object result) {
                CommonListResponse<HospitalFunctionBean> response = (CommonListResponse<HospitalFunctionBean>) result;
                handleFunctionList(response);
            }

            public void handleFunctionList(CommonListResponse<HospitalFunctionBean> response) {
                // If the response or its list is null, hospitalInfo stays null and no schedule
                // request is made. This also means the recursive call below only happens once the
                // cache is set.
                if (isViewAttached() && response != null && response.list != null) {
                    hospitalInfo = new HospitalInfoBean();
                    hospitalInfo.setFunctionList(response.list);
                    getDepartmentPeriodSchedule(hospitalId, departmentId, doctorId, patientId);
                }

            }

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

    @Override
    public void queryDepartmentScheduleByPeriod(String hospitalId, String departmentId, String doctorId, final String startDate, final String endDate, final String scheduleType, final String subType, String patientId) {
        getView().showLoadingProgressDialog();
        addSubscription(ApiWrapper.getInstance().queryScheduleByPeriod(hospitalId, departmentId, doctorId, startDate, endDate, scheduleType, subType,patientId),
                new MyCallBack() {
                    @Override
                    public void onSuccess(Object result) {
                        DepartmentScheduleInfoBean departmentScheduleInfoBean = (DepartmentScheduleInfoBean) result;
                        handleSchedule(departmentScheduleInfoBean);
                    }

                    public void handleSchedule(DepartmentScheduleInfoBean bean) {
                        if (isViewAttached()) {
                            // ensureScheduleListData receives the same startDate and endDate that
                            // were sent in the request, captured as finals.
                            ScheduleUtils.ensureScheduleListData(startDate, endDate, bean);
                            getView().saveDepartmentScheduleInfo(bean);
                        }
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
