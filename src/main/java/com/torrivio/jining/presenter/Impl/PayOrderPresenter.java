/*
 * Drives payment of an order. It asks the backend for payment-channel data, then hands the signed
 * fields to the WeChat SDK or the Alipay body to the view, and polls the order status until it
 * reaches an end state. Two polling loops share the retryCount field and a main-looper Handler
 * that re-posts the query every 2 s. qryOrderStatus polls by trade number alone. queryOrderStatus
 * polls by hospital and trade number. selectPayChannel enters the second loop when the pay type is
 * neither WeChat nor Alipay, or when its request fails with code 999. Callbacks check that the
 * view is still attached before touching it.
 */
package com.torrivio.jining.presenter.Impl;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import appframe.app.MyConstants;
import appframe.network.retrofit.ApiWrapper;
import appframe.network.retrofit.callback.MyCallBack;

import valleza.utils.LogUtils;

import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.torrivio.jining.base.BasePresenter;
import com.torrivio.jining.constants.Constants;
import com.torrivio.jining.databean.OrderChannelInfoBean;
import com.torrivio.jining.databean.OrderInfoBean;
import com.torrivio.jining.presenter.IPayOrderPresenter;
import com.torrivio.jining.view.IPayOrderView;

/**
 * Description:订单支付逻辑处理
 */
public class PayOrderPresenter extends BasePresenter<IPayOrderView> implements IPayOrderPresenter{
    /**
     * Poll counter shared by qryOrderStatus and queryOrderStatus. A poll that ends in a failed
     * request leaves the screen open, so it is reset there for the next check; every other end of
     * a poll closes the screen.
     */
    int retryCount=0;
    /**
     * Only queryOrderStatus reads this bound; qryOrderStatus uses its own fixed bound of 15.
     */
    private final int retryLimit;
    /** Re-polls are posted here 2 s apart, so the wait never blocks the callback (main) thread. */
    private final Handler pollHandler = new Handler(Looper.getMainLooper());

    public PayOrderPresenter(){
        // Fixed at 6 for every instance, since there is no other constructor.
        retryLimit=6;
    }

    /**
     * 调起微信支付
     */
    private void startWeChatPay(IWXAPI api_wx, OrderChannelInfoBean orderChannelInfo) {
        // The appid from the server response is written into the static Constants.WX_APP_ID before
        // registering, so anything that reads that constant afterwards sees the id used for this
        // payment.
        Constants.WX_APP_ID = orderChannelInfo.appid;
        api_wx.registerApp(Constants.WX_APP_ID);
        System.out.println(orderChannelInfo);
        PayReq req = new PayReq();

        req.appId = orderChannelInfo.appid;
        req.partnerId = orderChannelInfo.partnerid;
        req.prepayId = orderChannelInfo.prepayid;
        req.nonceStr = orderChannelInfo.noncestr;
        req.timeStamp = orderChannelInfo.timestamp;
        // The fixed literal the WeChat app-pay request expects here. Every other field is copied
        // unchanged from the server response, which also supplies the sign.
        req.packageValue = "Sign=WXPay";
        req.sign = orderChannelInfo.sign;

        LogUtils.i("d", "调起支付的package串：" + req.packageValue);
        // The payment outcome is not returned by this call, so nothing in this method waits for or
        // reports a result.
        api_wx.sendReq(req);
    }

    @Override
    public void payOlineOder(String pharmacyId, String orderId, String tradeNo,
                                             String orderAmount, final String payType) {
        // When the view is detached, no request is sent and no dialog is shown.
        if (isViewAttached()) {
            getView().showLoadingProgressDialog();
            addSubscription(ApiWrapper.getInstance().unifiedOrder(pharmacyId, orderId, tradeNo,orderAmount, payType), new MyCallBack() {
                @Override
                public void onSuccess(Object dataBean) {
                    handleOrderChannel((OrderChannelInfoBean) dataBean);
                }

                public void handleOrderChannel(OrderChannelInfoBean orderChannelInfo) {
                    if (isViewAttached()) {
                        // A payType other than "wechatApp" or "alipayApp" does nothing here. In
                        // selectPayChannel the same case starts status polling instead.
                        if ("wechatApp".equals(payType)) {
                            startWeChatPay(getView().getWXAPI(), orderChannelInfo);
                        } else if ("alipayApp".equals(payType)) {
                            getView().startZhiFuBaoPay(orderChannelInfo.body);
                        }
                    }
                }

                @Override
                public void onFailure(int errorCode, String errorMsg) {
                    if (isViewAttached()) {
                        getView().showToast(errorMsg);
                    }
                }

                @Override
                public void onFinish() {
                    if (isViewAttached()) {
                        // Closes the dialog opened before the request.
                        getView().closeLoadingProgressDialog();
                    }
                }
            });
        }
    }

    @Override
    public void qryOrderStatus(final String tradeNo){
        if(isViewAttached()){
            getView().showLoadingProgressDialog();
            addSubscription(ApiWrapper.getInstance().appQryOrderStatus(tradeNo), new MyCallBack() {
                @Override
                public void onSuccess(Object dataBean) {
                    handleOrderStatus((OrderInfoBean)dataBean);
                }

                private void handleOrderStatus(OrderInfoBean orderInfoBean){
                    System.out.println("queryOrderStatus:"+orderInfoBean.status);
                    switch (orderInfoBean.status){
                        // Both "3" and "5" count as paid: a toast is shown first, then paySuccess.
                        case "3":case "5":
                            getView().showToast("支付成功");
                            getView().paySuccess(orderInfoBean);
                            break;
                        // "1" and "2" are pending. They keep polling until the shared counter
                        // reaches 15, then report a timeout failure.
                        case "1":case "2":
                            retryCount++;
                            if(retryCount<15){
                                // Asks again 2 s later. Starting from 0, a run of pending replies
                                // gives 14 re-polls (about 28 s) before the 15th reply ends it.
                                pollHandler.postDelayed(() -> qryOrderStatus(tradeNo), 2000);
                            }else{
                                getView().payFailed(100,"Time Losed...");
                            }
                            break;
                        // "4" re-polls like a pending status, but when the counter reaches 15 it
                        // reports paySuccess instead of a timeout.
                        case "4":
                            retryCount++;
                            if (retryCount<15) {
                                pollHandler.postDelayed(() -> qryOrderStatus(tradeNo), 2000);
                            }else{
                                getView().paySuccess(orderInfoBean);
                            }
                            break;
                        // "6" ends polling at once with its own failure message.
                        case "6":
                            getView().payFailed(100,"已支付，药商处理失败");
                            break;
                        // "7", "8" and any status not listed above end polling with a generic
                        // failure.
                        case "7":case "8":default:
                            getView().payFailed(100,"System Error...");
                    }
                }

                @Override
                public void onFailure(int errorCode, String errorMsg) {
                    // A request failure posts no re-poll, so the loop stops here and only the
                    // message is shown.
                    retryCount = 0;
                    if(isViewAttached()){
                        getView().showToast(errorMsg);
                    }
                }

                @Override
                public void onFinish() {
                }
            });
        }
    }

    @Override
    public void selectPayChannel(final String hospital_id, final String patient_id, final String trade_no,
                                 String clinic_no, final String pay_type) {
        // The view must be attached on entry, because getView() is used here without the
        // isViewAttached guard.
        getView().showLoadingProgressDialog();
        addSubscription(ApiWrapper.getInstance().selectPayChannel(hospital_id,patient_id,trade_no,clinic_no,pay_type), new MyCallBack() {
            @Override
            public void onSuccess(Object dataBean) {
                OrderChannelInfoBean orderChannelInfo = (OrderChannelInfoBean) dataBean;
                handleChannelResult(orderChannelInfo);
            }

            public void handleChannelResult(OrderChannelInfoBean orderChannelInfo) {
                if (isViewAttached()) {
                    if ("wechatApp".equals(pay_type)) {//微信支付
                        startWeChatPay(getView().getWXAPI(), orderChannelInfo);
                    } else if ("alipayApp".equals(pay_type)) {//支付宝支付
                        getView().startZhiFuBaoPay(orderChannelInfo.body);
                    }else{
                        // Any pay type other than WeChat or Alipay has no client-side payment step
                        // and goes straight to status polling.
                        queryOrderStatus(hospital_id,trade_no);
                    }
                }
            }

            @Override
            public void onFailure(int errorCode, String errorMsg) {
                if (isViewAttached()) {
                    if (errorCode == 999) {
                        // Error 999 does not show a message. Instead the order's outcome is read
                        // by polling its status.
                        queryOrderStatus(hospital_id,trade_no);
                    } else {
                        getView().showToast(errorMsg);
                    }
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
     * Polls the order status. "9" is paid. "2", "1" and "6" are re-polled every 2 s until the
     * shared counter reaches retryLimit. Any other status fails with code 2.
     * onFinish does not close the loading dialog.
     */
    @Override
    public void queryOrderStatus(final String hospital_id, final String trade_no) {
        // As in selectPayChannel, the view must already be attached, since there is no guard
        // before getView().
        getView().showLoadingProgressDialog();
        addSubscription(ApiWrapper.getInstance().queryOrderStatus(hospital_id, trade_no), new MyCallBack() {
            @Override
            public void onSuccess(Object dataBean) {
                if (isViewAttached()) {
                    handleQueryResult((OrderInfoBean) dataBean);
                }
            }

            private void handleQueryResult(OrderInfoBean dataBean) {
                System.out.println("queryOrderStatus:"+dataBean.order_status);
                // A null or empty order_status reaches no view callback and posts no re-poll, so
                // the loop ends silently with the dialog still shown.
                if (!TextUtils.isEmpty(dataBean.order_status)) {
                    switch (dataBean.order_status) {
                        // "3", "7" and the default case all fail with the hospital message carried
                        // in the response.
                        case "3":
                            getView().payFailed(MyConstants.PAY_ERROR_OTHER_ERROR, dataBean.his_message);
                            break;
                        // Once "2" exhausts the retries it reports paySuccess with a "processing"
                        // toast, not a failure.
                        case "2":
                            retryCount++;
                            if (retryCount < retryLimit) {
                                // Asks again 2 s later. With retryLimit 6 and the counter at 0,
                                // five re-polls are made and the sixth pending reply ends the
                                // loop.
                                pollHandler.postDelayed(() -> { if (isViewAttached()) queryOrderStatus(hospital_id, trade_no); }, 2000);
                            }else {
                                getView().showToast("系统处理中");
                                getView().paySuccess(dataBean);
                            }
                            break;
                        case "7":
                            getView().payFailed(MyConstants.PAY_ERROR_OTHER_ERROR, dataBean.his_message);
                            break;
                        // "1" and "6" increment the same counter as "2". A mix of these replies
                        // counts toward one limit, and when that limit is reached the result is
                        // PAY_ERROR_OUT_OF_TIME. Example: the replies 2, 1, 6, 1, 2, 6 reach 6 on
                        // the last reply and time out.
                        case "1":
                        case "6":
                            retryCount++;
                            if (retryCount < retryLimit) {
                                pollHandler.postDelayed(() -> { if (isViewAttached()) queryOrderStatus(hospital_id, trade_no); }, 2000);
                            }else {
                                getView().payFailed(MyConstants.PAY_ERROR_OUT_OF_TIME, dataBean.his_message);
                            }
                            break;
                        // "9" is the only status that reports success on its first reply.
                        case "9":
                            getView().paySuccess(dataBean);
                            break;
                        default:
                            getView().payFailed(MyConstants.PAY_ERROR_OTHER_ERROR, dataBean.his_message);
                            break;
                    }
                }
            }

            @Override
            public void onFailure(int errorCode, String errorMsg) {
                // A failed request is not retried and is reported to the view as a failure.
                if (isViewAttached()) {
                    getView().payFailed(MyConstants.PAY_ERROR_OTHER_ERROR, errorMsg);
                }
            }

            @Override
            public void onFinish() {
                if (isViewAttached()) {
                }
            }
        });
    }
}
