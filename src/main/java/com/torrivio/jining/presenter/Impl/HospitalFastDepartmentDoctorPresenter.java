/*
 * Loads a doctor's introduction, and a department or doctor schedule over a date window that
 * depends on which booking functions the hospital supports. The function list is fetched once and
 * cached in hospitalInfo. While the cache is empty, getDepartmentPeriodSchedule fetches the list
 * first and chains into queryDepartmentScheduleByPeriod from that callback. Once it is filled, it
 * queries the schedule directly. ScheduleUtils fills in the schedule response over the requested
 * start and end days before it is handed to the view.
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
import com.torrivio.jining.databean.DoctorDetailInfo;
import com.torrivio.jining.databean.HospitalFunctionBean;
import com.torrivio.jining.databean.HospitalInfoBean;
import com.torrivio.jining.presenter.IHospitalFastDepartmentDoctorPresenter;
import com.torrivio.jining.view.IHospitalFastDepartmentDoctorView;

public class HospitalFastDepartmentDoctorPresenter extends BasePresenter<IHospitalFastDepartmentDoctorView> implements IHospitalFastDepartmentDoctorPresenter {

    //医院信息。这里需要队医院是否只支持挂号、只支持预约等信息。
    //如果只支持挂号或者只支持预约，展示的时间段是不同的。
    HospitalInfoBean hospitalInfo;


    @Override
    public void getDoctorIntroduce(String doctorId) {
        if(!isViewAttached()){
            return;
        }
        getView().showLoadingProgressDialog();
        // doctorId goes to the request unchecked, with no empty test as in the function-list
        // query.
        addSubscription(ApiWrapper.getInstance().getDoctorInfo(doctorId),new MyCallBack() {
            @Override
            public void onSuccess(Object o) {
                handleDoctorInfo((DoctorDetailInfo)o);

            }

            void handleDoctorInfo(DoctorDetailInfo info){
                getView().showDoctorInfo(info);
            }

            @Override
            public void onFailure(int errorCode, String errorMsg) {
                getView().showToast(errorMsg);
            }

            @Override
            public void onFinish() {
                getView().closeLoadingProgressDialog();
            }
        });
    }

    @Override
    public void getFastDepartmentDoctorList() {
        isViewAttached();
    }


    /*
    * 获取科室排班信息：
    *   这里判断下是否已获取医院信息，如果没有，则需要先获取下医院信息。
    *
    * */
    public void getDepartmentPeriodSchedule(String hospitalId, String treatId, String doctorId) {
        // hospitalInfo stays null until a function-list response carries a list. Until then every
        // call goes through that fetch, which works out the dates in its callback, so both
        // branches end in the same schedule query.
        if(hospitalInfo == null ){
            queryHospitalFunctionList(hospitalId,treatId,doctorId);
        }else {


            // The default window covers today through six days ahead. For example, if today is the
            // 10th, the default is 10th to 16th, subscription-only gives 11th to 17th, and
            // register-only gives the 10th alone.
            String startDate = DateUtils.getCurrentDate();
            String endDate = DateUtils.dateToStr(DateUtils.addDay(6));

            // onlySubscription is tested first, so if both flags were true the subscription-only
            // window would win.
            if(hospitalInfo.onlySubscription()){//当前时间后一天至下周的当天
                startDate = DateUtils.dateToStr(DateUtils.addDay(1));
                endDate = DateUtils.dateToStr(DateUtils.addDay(7));
            }
            else if(hospitalInfo.onlyRegister()){//当前时间至当天的当天
                startDate = DateUtils.getCurrentDate();
                endDate = startDate;
            }

            // The fixed type "3" and a null schedule type are passed, and the caller's hospitalId
            // is sent as given.
            queryDepartmentScheduleByPeriod(hospitalId,treatId,doctorId,startDate,endDate,"3",null);
        }
    }

    public void queryHospitalFunctionList(final String hospitalId, final String treatId, final String doctorId){
        // An empty hospital id returns before any dialog or request, so no schedule loads and
        // hospitalInfo stays null.
        if(TextUtils.isEmpty(hospitalId)){
            return;
        }

        getView().showLoadingProgressDialog();
        addSubscription(ApiWrapper.getInstance().queryHospitalFunctionList(hospitalId), new MyCallBack(){
            @Override
            public void onSuccess(Object data) {
                handleFunctionList((CommonListResponse<HospitalFunctionBean>)data);
            }
            void handleFunctionList(CommonListResponse<HospitalFunctionBean> response){
                if(!isViewAttached())return;
                // A null response or list leaves hospitalInfo null and skips the schedule query,
                // so the next call fetches the function list again. An empty list still creates
                // hospitalInfo.
                if(response != null && response.list != null ) {
                    hospitalInfo = new HospitalInfoBean();
                    hospitalInfo.setFunctionList(response.list);

                    // These window rules repeat those in getDepartmentPeriodSchedule, so a change
                    // to one must be made in both.
                    String startDate = DateUtils.getCurrentDate();
                    String endDate = DateUtils.dateToStr(DateUtils.addDay(6));

                    if(hospitalInfo.onlySubscription()){//当前时间后一天至下周的当天
                        startDate = DateUtils.dateToStr(DateUtils.addDay(1));
                        endDate = DateUtils.dateToStr(DateUtils.addDay(7));
                    }
                    else if(hospitalInfo.onlyRegister()){//当前时间至当天的当天
                        startDate = DateUtils.getCurrentDate();
                        endDate = startDate;
                    }

                    queryDepartmentScheduleByPeriod(hospitalId,treatId,doctorId,startDate,endDate,"3",null);


                }
            }
            @Override
            public void onFailure(int code, String msg) {
                if(!isViewAttached())return;
                getView().showToast(msg);
            }

            @Override
            public void onFinish() {
                if(!isViewAttached())return;
                getView().closeLoadingProgressDialog();
            }

        });
    }

    /**
     * 根据时间段获取排班表
     */
    @Override
    public void queryDepartmentScheduleByPeriod(String hospitalId, String departmentId, String doctorId, final String startDay, final String endDay, String type, String scheduleType) {
        getView().showLoadingProgressDialog();
        addSubscription(ApiWrapper.getInstance().queryScheduleByPeriod(hospitalId,departmentId,doctorId,startDay,endDay,type,scheduleType,null),
                new MyCallBack() {

            @Override
            public void onSuccess(Object data) {

                handleScheduleInfo((DepartmentScheduleInfoBean)data);
            }

            void handleScheduleInfo(DepartmentScheduleInfoBean departmentScheduleInfoBean){

                // startDay and endDay are captured as finals, so the response is filled against
                // exactly the window that was requested.
                ScheduleUtils.ensureScheduleListData(startDay,endDay,departmentScheduleInfoBean);
                getView().setFastAppointmentData(departmentScheduleInfoBean);

            }

            @Override
            public void onFailure(int code, String msg) {
                getView().showToast(msg);
            }

            @Override
            public void onFinish() {
                getView().closeLoadingProgressDialog();
            }

        });
    }
}
