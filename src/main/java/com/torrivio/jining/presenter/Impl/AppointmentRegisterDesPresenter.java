/*
 * Drives the appointment and registration detail screen: each public method shows the view's
 * loading dialog, subscribes an ApiWrapper request through addSubscription or
 * addSubscriptionChain, casts the callback's raw result to the expected bean and hands it to the
 * view while isViewAttached holds. The detail query queryRegSubDetail is the common end point: the
 * cancel calls refresh the view with the bean they get back, while the register flows call
 * queryRegSubDetail again with appointment type "2" and the new register_id.
 * subscription2RegisterPay branches on the diagnostic fee into a paid prepay order handed to the
 * view or a zero-fee order whose pay channel is selected at once.
 */
package com.torrivio.jining.presenter.Impl;

import android.text.TextUtils;

import appframe.network.response.CommonListResponse;
import appframe.network.response.MResponse;
import appframe.network.retrofit.ApiWrapper;
import appframe.network.retrofit.callback.MyCallBack;

import com.torrivio.jining.base.BasePresenter;
import com.torrivio.jining.databean.HospitalFunctionBean;
import com.torrivio.jining.databean.HospitalInfoBean;
import com.torrivio.jining.databean.OrderChannelInfoBean;
import com.torrivio.jining.databean.OrderInfoBean;
import com.torrivio.jining.databean.SubscriptionRegisterInfoBean;
import com.torrivio.jining.presenter.IAppointmentRegisterDesPresenter;
import com.torrivio.jining.view.IAppointmentRegisterDesView;

import io.reactivex.Observable;
import io.reactivex.functions.Function;

import java.util.List;

public class AppointmentRegisterDesPresenter extends BasePresenter<IAppointmentRegisterDesView> implements IAppointmentRegisterDesPresenter {

    /**
     * Loads the detail for one appointment or registration and passes the resulting
     * SubscriptionRegisterInfoBean to refreshAppointData; the register flows below reuse it with
     * type "2", and it does its own attachment check and its own show and close of the loading
     * dialog.
     */
    @Override
    public void queryRegSubDetail(String hospitalId, String currentAppointType, String appointNum) {
        if (isViewAttached()) {
            getView().showLoadingProgressDialog();

            addSubscription(ApiWrapper.getInstance().queryRegSubDetail(hospitalId, currentAppointType, appointNum), new MyCallBack() {
                @Override
                public void onSuccess(Object response) {
                    // MyCallBack is used raw, so the result arrives as Object; a response of
                    // another type would throw ClassCastException on this cast.
                    refreshAppointment((SubscriptionRegisterInfoBean) response);
                }

                public void refreshAppointment(SubscriptionRegisterInfoBean appointData) {
                    if (isViewAttached()) {
                        getView().refreshAppointData(appointData);
                    }
                }

                @Override
                public void onFailure(int retCode, String errMsg) {
                    if (isViewAttached()) {
                        getView().showToast(errMsg);
                    }
                }

                // Closing the dialog lives here, not in onSuccess or onFailure, so neither of
                // those dismisses it.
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
     * Cancels an appointment for the hospital and patient; the server's returned bean, not a fresh
     * detail query, is what the view redraws.
     */
    @Override
    public void cancelAppointmentAction(String hospitalId, String patientId) {
        if (isViewAttached()) {


            getView().showLoadingProgressDialog();

            addSubscription(ApiWrapper.getInstance().cancelSubscription(hospitalId, patientId), new MyCallBack() {
                @Override
                public void onSuccess(Object response) {
                    refreshCancelledAppointment((SubscriptionRegisterInfoBean) response);
                }

                public void refreshCancelledAppointment(SubscriptionRegisterInfoBean appointData) {
                    if (isViewAttached()) {
                        getView().refreshAppointData(appointData);
                    }
                }


                @Override
                public void onFailure(int retCode, String errMsg) {
                    if (isViewAttached()) {
                        getView().showToast(errMsg);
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
     * Cancels a registration the same way the appointment cancel does, only through
     * cancelRegister; the returned bean replaces what the view shows.
     */
    @Override
    public void cancelRegister(String hospitalId, String patientId) {
        if (isViewAttached()) {

            getView().showLoadingProgressDialog();

            addSubscription(ApiWrapper.getInstance().cancelRegister(hospitalId, patientId), new MyCallBack() {
                @Override
                public void onSuccess(Object response) {
                    refreshRegisterCancelled((SubscriptionRegisterInfoBean) response);
                }

                public void refreshRegisterCancelled(SubscriptionRegisterInfoBean appointData) {
                    if (isViewAttached()) {
                        getView().refreshAppointData(appointData);
                    }
                }


                @Override
                public void onFailure(int retCode, String errMsg) {
                    if (isViewAttached()) {
                        getView().showToast(errMsg);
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
     * Turns an appointment into a registration without payment: addRegister is sent with its last
     * two arguments null, and on success the detail is requested again for the new register_id.
     */
    @Override
    public void subscription2Register(final String hospitalId, final String deptId, String doctorId, String subDatetimePart) {
        getView().showLoadingProgressDialog();

        addSubscription(ApiWrapper.getInstance().addRegister(hospitalId, deptId, doctorId, subDatetimePart, null, null)

                , new MyCallBack() {
                    @Override
                    public void onSuccess(Object bean) {
                        // 挂号成功后重新查询详情
                        queryDetailAfterRegister((SubscriptionRegisterInfoBean) bean);
                    }

                    // hospitalId is final so this anonymous callback can read it;
                    // queryRegSubDetail shows its own loading dialog and closes it in its
                    // onFinish, which also dismisses the one opened by this method.
                    public void queryDetailAfterRegister(SubscriptionRegisterInfoBean response) {
                        if (isViewAttached()) {
                            queryRegSubDetail(hospitalId, "2", response.register_id);
                        }
                    }

                    @Override
                    public void onFailure(int retCode, String errMsg) {
                        if (isViewAttached()) {
                            // Only retCode 0 shows the server's message; any other code, for
                            // example 500, shows a fixed ask-the-administrator text instead.
                            if (retCode != 0) {
                                getView().showToast("错误，请联系管理员处理");
                            } else {
                                getView().showToast(errMsg);
                            }
                            // The dialog is closed here because this callback's onFinish is empty.
                            getView().closeLoadingProgressDialog();
                        }
                    }

                    @Override
                    public void onFinish() {
                    }
                });
    }

    /**
     * Registers an appointment and then starts payment for it; patientId is final because the
     * success callback passes it on to order creation.
     */
    @Override
    public void subscription2RegisterPay(final String hospitalId, final String patientId, String deptId, String doctorId, String subDatetimePart) {

        if (isViewAttached()) {
            getView().showLoadingProgressDialog();
            addSubscription(ApiWrapper.getInstance().addRegister(hospitalId, deptId, doctorId, subDatetimePart, null, null), new MyCallBack() {
                @Override
                public void onSuccess(Object response) {
                    createPayOrderForRegister((SubscriptionRegisterInfoBean) response);
                }

                public void createPayOrderForRegister(SubscriptionRegisterInfoBean appointData) {
                    if (isViewAttached()) {

                        // A fee of "12.50" parses to 12.5 and goes to createPrepayOrder for real
                        // payment; an empty fee, "0" or "0.00" takes createSpecialPayOrder, which
                        // selects a pay channel with fee "0". Float.parseFloat throws
                        // NumberFormatException for text that is not a number.
                        if (!TextUtils.isEmpty(appointData.sub_diagnostic_fee) && Float.parseFloat(appointData.sub_diagnostic_fee) != 0) {
                            // The order type is "subscription" and register_id links the order to
                            // the registration just made; the register's patient_id is passed in
                            // the patientCardNo position.
                            createPrepayOrder(hospitalId, patientId, appointData.sub_diagnostic_fee, appointData.patient_id, "subscription", appointData.register_id );
                        } else {
                            createSpecialPayOrder(hospitalId, patientId, appointData.sub_diagnostic_fee, appointData.patient_id, "subscription", appointData.register_id);
                        }
                    }
                }

                @Override
                public void onFailure(int retCode, String errMsg) {
                    if (isViewAttached()) {
                        if (retCode != 0) {
                            getView().showToast("错误，请联系管理员处理");
                        } else {
                            getView().showToast(errMsg);
                        }
                        // As in subscription2Register, the dialog is closed here only on failure;
                        // on success the chosen order method shows the dialog again and closes it
                        // on its own path.
                        getView().closeLoadingProgressDialog();
                    }
                }

                @Override
                public void onFinish() {
                }
            });
        }
    }

    /**
     * Creates a payment order for the given fee and, on success, hands the OrderInfoBean to go2Pay
     * so the view can start payment; the three trailing createOrder arguments are left null.
     */
    @Override
    public void createPrepayOrder(String hospitalId, String patientId, String totalFee, String patientCardNo, String orderType, String registerId) {
        if (isViewAttached()) {
            getView().showLoadingProgressDialog();
            addSubscription(ApiWrapper.getInstance().createOrder(hospitalId, patientId, patientCardNo, totalFee, orderType,registerId,null,null,null), new MyCallBack() {
                @Override
                public void onSuccess(Object response) {
                    go2PayWithOrder((OrderInfoBean) response);
                }

                public void go2PayWithOrder(OrderInfoBean bean) {
                    if (isViewAttached()) {
                        getView().go2Pay(bean);
                    }
                }

                @Override
                public void onFailure(int retCode, String errMsg) {
                    if (isViewAttached()) {
                        getView().showToast(errMsg);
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
     * Handles a zero or missing fee: creates the order and, in the same chain, selects the
     * "wechatApp" pay channel with fee "0" for it, then reloads the registration detail instead of
     * sending the user to pay.
     */
    public void createSpecialPayOrder(final String hospitalId, String patientId, String totalFee, String patientCardNo, String orderType, final String registerId) {
        getView().showLoadingProgressDialog();

        addSubscriptionChain(
                ApiWrapper.getInstance().createOrder(hospitalId, patientId, patientCardNo, totalFee, orderType, registerId, null, null, null),
                new Function() {
                    @Override
                    public Object apply(Object o) throws Exception {
                        // The chain step receives the whole MResponse wrapper, not just its data,
                        // so it reads responseData itself.
                        return toPayChannel((MResponse<OrderInfoBean>) o);
                    }


                    public Observable<MResponse<OrderChannelInfoBean>> toPayChannel(MResponse<OrderInfoBean> response) throws Exception {
                        OrderInfoBean bean = response.responseData;
                        // The order's id and trade_no from the first response feed the pay-channel
                        // request, so it cannot run before the order exists; the callback expects
                        // an OrderChannelInfoBean from it.
                        return ApiWrapper.getInstance().selectPayChannel(hospitalId, bean.id, bean.trade_no, "0", "wechatApp");
                    }
                },
                new MyCallBack() {
                    @Override
                    public void onSuccess(Object response) {
                        refreshAfterPayChannel((OrderChannelInfoBean) response);
                    }

                    public void refreshAfterPayChannel(OrderChannelInfoBean bean) {
                        // The channel result itself is unused; success only means the detail can
                        // be reloaded, and queryRegSubDetail checks attachment itself.
                        queryRegSubDetail(hospitalId, "2", registerId);
                    }

                    @Override
                    public void onFailure(int retCode, String errMsg) {
                        if (isViewAttached()) {
                            // retCode 999 takes the same reload as success; any other code closes
                            // the dialog and shows the message, so 500, for example, ends with a
                            // toast and no reload.
                            if (retCode != 999) {
                                getView().closeLoadingProgressDialog();
                                getView().showToast(errMsg);
                            } else {
                                queryRegSubDetail(hospitalId, "2", registerId);
                            }
                        }
                    }

                    // Left empty so the dialog stays open until the reload or the failure branch
                    // closes it.
                    @Override
                    public void onFinish() {
                    }
                });
    }

    /**
     * Routes to go2SubReg or the remind dialog: an empty or null hospitalId shows the dialog at
     * once without a request; otherwise the hospital's function list is fetched and tested.
     */
    public void hospitalCanSubReg(String hospitalId) {
        if (TextUtils.isEmpty(hospitalId)) {
            getView().showRemindDialog(null);
            return;
        }
        getView().showLoadingProgressDialog();
        addSubscription(ApiWrapper.getInstance().queryHospitalFunctionList(hospitalId), new MyCallBack() {
            @Override
            public void onSuccess(Object response) {
                handleFunctionList((CommonListResponse<HospitalFunctionBean>) response);
            }

            public void handleFunctionList(CommonListResponse<HospitalFunctionBean> response) {
                if (isViewAttached()) {
                    List<HospitalFunctionBean> result = response.list;
                    // Only the function list is set on this fresh HospitalInfoBean before
                    // hasSubOrSubReg is asked.
                    HospitalInfoBean infoBean = new HospitalInfoBean();
                    infoBean.setFunctionList(result);

                    // A true result opens the registration flow; false, like an empty id, shows
                    // the remind dialog with a null argument.
                    if (infoBean.hasSubOrSubReg()) {
                        getView().go2SubReg();
                    } else {
                        getView().showRemindDialog(null);
                    }
                }
            }

            // A failed lookup only toasts and closes the dialog; it never shows the remind dialog.
            @Override
            public void onFailure(int retCode, String errMsg) {
                if (isViewAttached()) {
                    getView().showToast(errMsg);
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
