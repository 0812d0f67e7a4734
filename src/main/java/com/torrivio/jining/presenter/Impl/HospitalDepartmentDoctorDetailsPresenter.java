/*
 * Drives the doctor-details booking screen through a series of network requests: finding the
 * default patient, loading one day's schedule, listing visit-time slots, booking a subscription or
 * a register, reopening a booking's detail, and binding a patient card or social card. Each
 * request follows the same pattern: show the loading dialog, pass the ApiWrapper call and a
 * MyCallBack to the inherited two-argument addSubscription, then cast the untyped success result
 * to the expected bean and push it to the view. Failures show the server message as a toast, and
 * onFinish closes the dialog. Most callbacks re-check isViewAttached because the view may detach
 * while a request is in flight.
 */
package com.torrivio.jining.presenter.Impl;

import android.text.TextUtils;

import appframe.app.MyApplication;
import appframe.network.request.CommonUserActionParams;
import appframe.network.response.CommonListResponse;
import appframe.network.retrofit.ApiWrapper;
import appframe.network.retrofit.callback.MyCallBack;

import com.torrivio.jining.Utils.SpannableStringUtils;
import com.torrivio.jining.base.BasePresenter;
import com.torrivio.jining.databean.DepartmentDoctorScheduleInfoBean;
import com.torrivio.jining.databean.DepartmentScheduleInfoBean;
import com.torrivio.jining.databean.PatientInfoBean;
import com.torrivio.jining.databean.SubscriptionRegisterInfoBean;
import com.torrivio.jining.databean.VisitTimeBean;
import com.torrivio.jining.presenter.IHospitalDepartmentDoctorDetailsPresenter;
import com.torrivio.jining.view.IHospitalDepartmentDoctorDetailsView;

import java.util.List;

public class HospitalDepartmentDoctorDetailsPresenter extends BasePresenter<IHospitalDepartmentDoctorDetailsView> implements IHospitalDepartmentDoctorDetailsPresenter {
    @Override
    public void getDefaultPatient() {
        if (isViewAttached()) {
            getView().showLoadingProgressDialog();
            addSubscription(ApiWrapper.getInstance().queryPatientList(), new MyCallBack() {
                @Override
                public void onSuccess(Object result) {
                    // The callback is untyped, so this cast relies on queryPatientList delivering
                    // a CommonListResponse of PatientInfoBean.
                    CommonListResponse<PatientInfoBean> response = (CommonListResponse<PatientInfoBean>) result;
                    handlePatientList(response);
                }

                public void handlePatientList(CommonListResponse<PatientInfoBean> response) {
                    List<PatientInfoBean> list = response.list;
                    if (isViewAttached()) {
                        // A null list and an empty list both become setPatient(null), so the view
                        // handles "no patient" in a single way.
                        if (list == null || list.size() == 0) {
                            getView().setPatient(null);
                            return;
                        }
                        // The first bean with is_default set wins and the search stops there. For
                        // example, with the list [A(false), B(true), C(true)] the loop returns
                        // after setPatient(B), and C is never looked at.
                        for (PatientInfoBean bean : list) {
                            if (bean.is_default) {
                                getView().setPatient(bean);
                                return;
                            }
                        }
                        // Reached when the list has entries but none is flagged as default.
                        getView().setPatient(null);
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
    }

    @Override
    public void queryScheduleByDay(final String hospitalId, final String departmentId, final String doctorId, String date, final String scheduleType) {
        if (isViewAttached()) {
            getView().showLoadingProgressDialog();
            addSubscription(ApiWrapper.getInstance().queryScheduleByDay(hospitalId, departmentId, doctorId, date, scheduleType), new MyCallBack() {
                @Override
                public void onSuccess(Object result) {
                    DepartmentScheduleInfoBean departmentScheduleInfoBean = (DepartmentScheduleInfoBean) result;
                    handleSchedule(departmentScheduleInfoBean);
                }

                public void handleSchedule(DepartmentScheduleInfoBean bean) {
                    if (isViewAttached()) {
                        // On the per-doctor path the code looks for the entry matching doctorId.
                        // That entry's isQryVisitTime chooses between the visit-time view and the
                        // plain schedule view, and both are fed from its specialScheduleList.
                        if ("3".equals(scheduleType)) {
                            List<DepartmentDoctorScheduleInfoBean> doctorList = bean.doctorList;
                            if (doctorList == null || doctorList.size() <= 0) {
                                //无数据
                                getView().showToast("无排班数据");
                                return;
                            }
                            for (DepartmentDoctorScheduleInfoBean bean1 : doctorList) {
                                // equals is called on doctorId, so doctorId must not be null when
                                // scheduleType is "3".
                                if (doctorId.equals(bean1.doctor_id)) {
                                    if (bean1.isQryVisitTime) {
                                        getView().showDoctorVisitTime(bean1.specialScheduleList);
                                    } else {
                                        getView().showDoctorScheduleInfo(bean1.specialScheduleList);
                                    }
                                    return;
                                }
                            }
                            // No entry matched the requested doctor, so the same no-schedule toast
                            // used for an empty list is shown.
                            getView().showToast("无排班数据");
                        } else {
                            // On the general path, a missing or empty generalScheduleList leaves
                            // the view unchanged and shows no toast. Otherwise the bean-level
                            // isQryVisitTime flag is passed along with the list.
                            if (bean.generalScheduleList != null && bean.generalScheduleList.size() > 0) {
                                getView().showGeneralScheduleList(bean.isQryVisitTime, bean.generalScheduleList);
                            }
                        }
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
    }

    /**
     * 查询预约时段
     */
    @Override
    public void queryVisitTime(String hospitalId, String departmentId, final String doctorId, String visitDate, String scheduleId, String period, String patientId) {
        // Requests the bookable time slots for one schedule period and passes response.list
        // straight to the slot-picker dialog.
        getView().showLoadingProgressDialog();
        addSubscription(ApiWrapper.getInstance().queryVisitTime(hospitalId, departmentId, doctorId, visitDate, scheduleId, period, patientId), new MyCallBack() {
            @Override
            public void onSuccess(Object result) {
                CommonListResponse<VisitTimeBean> response = (CommonListResponse<VisitTimeBean>) result;
                handleVisitTimes(response);
            }

            public void handleVisitTimes(CommonListResponse<VisitTimeBean> response) {
                if (isViewAttached()) {
                    getView().showSelectVisitTimeDialog(response.list);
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
    public void addSubscription(String paramHospitalId, String paramDoctorId, final String paramScheduleId, String paramPatientId, String paramScheduleDate, String paramVisitPeriod) {
        if (isViewAttached()) {
            getView().showLoadingProgressDialog();
            addSubscription(ApiWrapper.getInstance().addSubscription(paramHospitalId, paramDoctorId, paramScheduleId, paramPatientId, paramScheduleDate, paramVisitPeriod), new MyCallBack() {
                @Override
                public void onSuccess(Object result) {
                    SubscriptionRegisterInfoBean bean = (SubscriptionRegisterInfoBean) result;
                    handleSubscriptionResult(bean);
                }

                public void handleSubscriptionResult(SubscriptionRegisterInfoBean bean) {
                    if (isViewAttached()) {
                        //如果返回数据中返回了 schedule_id ，就以返回的为主
                        if (TextUtils.isEmpty(bean.schedule_id)) {
                            bean.schedule_id = paramScheduleId;
                        }
                        getView().go2ShowSubRegDetail(bean);
                    }
                }

                @Override
                public void onFailure(int errorCode, String message) {
                    if (isViewAttached()) {
                        // A non-zero errorCode goes to handlerAppointmentError so the view can
                        // react to each code. An errorCode of 0 falls back to a plain toast of the
                        // message.
                        if (errorCode != 0) {
                            getView().handlerAppointmentError(errorCode, message);
                            return;
                        }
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

    /**
     * 添加预约挂号
     */
    @Override
    public void addRegister(String hospitalId, String doctorId, final String scheduleId, String patientId, String scheduleDate, String visitPeriod) {
        if (isViewAttached()) {
            getView().showLoadingProgressDialog();
            addSubscription(ApiWrapper.getInstance().addRegister(hospitalId, doctorId, scheduleId, patientId, scheduleDate, visitPeriod), new MyCallBack() {
                @Override
                public void onSuccess(Object result) {
                    SubscriptionRegisterInfoBean bean = (SubscriptionRegisterInfoBean) result;
                    handleRegisterResult(bean);
                }

                public void handleRegisterResult(SubscriptionRegisterInfoBean bean) {
                    if (isViewAttached()) {
                        //如果返回数据中返回了 schedule_id ，就以返回的为主
                        if (TextUtils.isEmpty(bean.schedule_id)) {
                            bean.schedule_id = scheduleId;
                        }
                        getView().go2ShowSubRegDetail(bean);
                    }
                }

                @Override
                public void onFailure(int errorCode, String message) {
                    if (isViewAttached()) {
                        if (errorCode != 0) {
                            getView().handlerAppointmentError(errorCode, message);
                            return;
                        }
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
    public void queryRegSubDetail(String hospitalId, String patientId, String subscriptionId) {
        if (isViewAttached()) {
            getView().showLoadingProgressDialog();
            addSubscription(ApiWrapper.getInstance().queryRegSubDetail(hospitalId, patientId, subscriptionId), new MyCallBack() {
                @Override
                public void onSuccess(Object result) {
                    SubscriptionRegisterInfoBean bean = (SubscriptionRegisterInfoBean) result;
                    handleRegSubDetail(bean);
                }

                public void handleRegSubDetail(SubscriptionRegisterInfoBean bean) {
                    if (isViewAttached()) {
                        getView().go2ShowSubRegDetail(bean);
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
    }

    /**
     * 请求接口进行绑卡
     */
    @Override
    public void addPatientCard(String hospitalId, String patientId, String patientCard) {
        getView().showLoadingProgressDialog();
        addSubscription(ApiWrapper.getInstance().addPatientCard(hospitalId, patientId, patientCard), new MyCallBack<Object>() {
            @Override
            public void onSuccess(Object result) {
                if (isViewAttached()) {
                    getView().showToast(SpannableStringUtils.getBindCardHint());
                }
            }

            @Override
            public void onFailure(int errorCode, String message) {
                if (isViewAttached()) {
                    getView().showToast(message);
                    getView().closeLoadingProgressDialog();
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
     * Updates the patient record so it carries a social card number. A null bean returns silently.
     * An empty patient_card shows a toast from a string resource, and no request is sent.
     */
    public void addPatientSocialCard(String hospitalId, final PatientInfoBean patientInfoBean) {
        if (patientInfoBean == null) {
            return;
        }
        final String relationship = patientInfoBean.relationship;
        final String real_name = patientInfoBean.real_name;
        final String id_card = patientInfoBean.id_card;
        final String phone = patientInfoBean.phone;
        final String patient_card = patientInfoBean.patient_card;

        if (TextUtils.isEmpty(patient_card)) {
            getView().showToast(MyApplication.mInstance.getResources().getString(com.torrivio.jining.R.string.social_card_not_null));
            return;
        }

        // The request carries the bean's relationship, name, ID card, phone, patient id and card
        // number, plus the hospitalId argument.
        CommonUserActionParams params = new CommonUserActionParams();
        params.relationship = relationship;
        params.hospital_id = hospitalId;
        params.patient_id = patientInfoBean.patient_id;
        params.real_name = real_name;
        params.id_card = id_card;
        params.phone = phone;
        params.patient_card = patient_card;


        getView().showLoadingProgressDialog();
        addSubscription(ApiWrapper.getInstance().updatePatientInfo(params), new MyCallBack<Object>() {
            @Override
            public void onSuccess(Object result) {
                if (isViewAttached()) {
                    // On success the view is notified through onBindSocialCard, and no toast is
                    // shown here.
                    getView().onBindSocialCard();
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
}
