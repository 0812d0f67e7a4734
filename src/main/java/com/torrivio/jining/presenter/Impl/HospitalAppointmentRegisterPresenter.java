/*
 * Backs an appointment and registration search screen for the hospital currently held by
 * MyApplication. Department categories and up to three registrations are fetched and copied into
 * lists the view owns, and then the view is told to refresh. Schedule searches over a date range
 * pass through ScheduleUtils before reaching the view. Requests are tracked with addSubscription.
 */
package com.torrivio.jining.presenter.Impl;

import appframe.app.MyApplication;
import appframe.network.response.CommonListResponse;
import appframe.network.retrofit.ApiWrapper;
import appframe.network.retrofit.callback.MyCallBack;

import valleza.utils.NetworkUtil;
import valleza.utils.UIUtils;

import com.torrivio.jining.R;
import com.torrivio.jining.Utils.ScheduleUtils;
import com.torrivio.jining.base.BasePresenter;
import com.torrivio.jining.databean.DepartmentCategory;
import com.torrivio.jining.databean.DepartmentScheduleInfoBean;
import com.torrivio.jining.databean.SubscriptionRegisterInfoBean;
import com.torrivio.jining.presenter.IHospitalAppointmentRegisterPresenter;
import com.torrivio.jining.view.IHospitalAppointmentRegisterView;

import java.util.List;

public class HospitalAppointmentRegisterPresenter extends BasePresenter<IHospitalAppointmentRegisterView> implements IHospitalAppointmentRegisterPresenter {

    /**
     * Only checks connectivity. With an attached view and no data connection it toasts the
     * no_internet string; otherwise it does nothing.
     */
    @Override
    public void getSearchAction() {
        if (isViewAttached() && !NetworkUtil.dataConnected()) {
            getView().showToast(UIUtils.getString(R.string.no_internet));
            return;
        }
    }

    /**
     * startDate and endDate are final so the callback can pass them, with the response, to
     * ScheduleUtils.ensureScheduleListData before calling setSearchContent. A failure passes null
     * to setSearchContent.
     */
    @Override
    public void queryDepartmentScheduleByPeriod(String deptNo, String sectionNo, String doctorNo, final String startDate, final String endDate, String patientId, String keyWord, String hospAreaId) {
        getView().showLoadingProgressDialog();
        addSubscription(ApiWrapper.getInstance().queryScheduleByPeriod(deptNo, sectionNo, doctorNo, startDate, endDate, patientId, keyWord, hospAreaId), new MyCallBack() {
            @Override
            public void onSuccess(Object data) {
                handleSchedule((DepartmentScheduleInfoBean) data);
            }

            void handleSchedule(DepartmentScheduleInfoBean data) {
                if (isViewAttached()) {
                    ScheduleUtils.ensureScheduleListData(startDate, endDate, data);
                    getView().setSearchContent(data);
                }
            }

            @Override
            public void onFailure(int errorCode, String msg) {
                if (isViewAttached()) {
                    getView().showToast(msg);
                    getView().setSearchContent(null);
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

    /**
     * Fetches departments for the current hospital's id and area id. The view's first-level list
     * is cleared before it is refilled, so a null or empty response leaves it empty, shows a toast
     * and still calls refreshData.
     */
    @Override
    public void getHospitalDepartment() {
        if (!isViewAttached()) {
            return;
        }
        getView().showLoadingProgressDialog();
        addSubscription(ApiWrapper.getInstance().queryDepartmentList(
                MyApplication.getInstance().getCurrentHospital().hospital_id,
                MyApplication.getInstance().getCurrentHospital().getHospitalAreaId()), new MyCallBack() {

            @Override
            public void onSuccess(Object data) {
                handleDepartmentList((CommonListResponse<DepartmentCategory>) data);
            }

            void handleDepartmentList(final CommonListResponse<DepartmentCategory> data) {
                getView().getFirstDepartmentList().clear();
                if (data == null || data.list == null || data.list.size() == 0) {
                    getView().showToast("未查询到医院科室列表");
                } else {
                    getView().getFirstDepartmentList().addAll(data.list);
                }
                getView().refreshData();
            }

            @Override
            public void onFailure(int errorCode, String msg) {
                getView().showToast(msg);
            }

            @Override
            public void onFinish() {
                getView().closeLoadingProgressDialog();
            }
        });
    }

    /**
     * Fetches registrations for the current hospital with status 3 and fills the view's
     * fast-appointment list. No loading dialog is opened here, so onFinish has nothing to close.
     */
    @Override
    public void getFastAppointment() {
        if (!isViewAttached()) {
            return;
        }
        addSubscription(ApiWrapper.getInstance().queryRegisterList(
                MyApplication.getInstance().getCurrentHospital().hospital_id,
                MyApplication.getInstance().getCurrentHospital().hospital_name, null, 3), new MyCallBack() {

            @Override
            public void onSuccess(Object data) {
                handleFastAppointmentList((CommonListResponse<SubscriptionRegisterInfoBean>) data);
            }

            void handleFastAppointmentList(final CommonListResponse<SubscriptionRegisterInfoBean> data) {
                if (isViewAttached()) {
                    List<SubscriptionRegisterInfoBean> subscriptionRegisterInfoBeanList = data.list;
                    // Example: five returned entries are cut by subList(0, 3) to the first three.
                    // The view's list is then cleared and receives those entries through addAll; a
                    // null list leaves it empty.
                    if(subscriptionRegisterInfoBeanList != null && subscriptionRegisterInfoBeanList.size() > 3){
                        //最多显示三条
                        subscriptionRegisterInfoBeanList = subscriptionRegisterInfoBeanList.subList(0, 3);
                    }
                    getView().getFastAppointment().clear();
                    if (subscriptionRegisterInfoBeanList != null) {
                        getView().getFastAppointment().addAll(subscriptionRegisterInfoBeanList);
                    }
                    getView().refreshFastData();
                }
            }

            // A failure also empties the list and refreshes, so earlier entries do not stay on
            // screen.
            @Override
            public void onFailure(int errorCode, String msg) {
                if (isViewAttached()) {
                    getView().showToast(msg);
                    getView().getFastAppointment().clear();
                    getView().refreshFastData();
                }
            }

            @Override
            public void onFinish() {

            }
        });
    }
}
