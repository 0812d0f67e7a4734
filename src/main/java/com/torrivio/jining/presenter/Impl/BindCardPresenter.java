/*
 * Validates the bind form, logs in with the given account, and then binds a patient to that
 * account in one chained request. bindPatient builds CommonUserActionParams from the checked
 * fields and shows a loading dialog. It then passes three things to addSubscriptionChain: the
 * login observable, a step that turns the login reply into the bind request, and a callback. The
 * login reply's token is stored on MyApplication before the bind request is created. The callback
 * reports the bind result and closes the dialog, re-checking that the view is still attached
 * because the reply can arrive after the view has left.
 */
package com.torrivio.jining.presenter.Impl;

import android.text.TextUtils;

import appframe.app.MyApplication;
import appframe.network.request.CommonUserActionParams;
import appframe.network.response.MResponse;
import appframe.network.retrofit.ApiWrapper;
import appframe.network.retrofit.callback.MyCallBack;

import valleza.utils.StringUtils;

import com.torrivio.jining.Utils.SpannableStringUtils;
import com.torrivio.jining.base.BasePresenter;
import com.torrivio.jining.databean.LoginInfoBean;
import com.torrivio.jining.presenter.IBindCardPresenter;
import com.torrivio.jining.view.IBindCardView;

import io.reactivex.Observable;
import io.reactivex.functions.Function;

public class BindCardPresenter extends BasePresenter<IBindCardView> implements IBindCardPresenter {
    /**
     * Checks run in the order name, ID number, phone, phone format, and the first failure shows
     * its toast and returns before any dialog or request. relationship, patient_card, loginName
     * and password are passed on unchecked.
     */
    @Override
    public void bindPatient(String real_name, String id_card, String loginName, String password, String patient_card, String phone,String relationship) {

        if (isViewAttached()) {
            if (TextUtils.isEmpty(real_name)) {
                getView().showToast("请输入姓名");
                return;
            }
            if (TextUtils.isEmpty(id_card)) {
                getView().showToast("请输入身份证号");
                return;
            }
            if (TextUtils.isEmpty(phone)) {
                getView().showToast("请输入手机号");
                return;
            }

            if (!StringUtils.isMobileNum(phone)) {
                getView().showToast("手机号格式不正确");
                return;
            }
            final CommonUserActionParams params = new CommonUserActionParams();
            params.relationship = relationship;
            params.real_name = real_name;
            params.id_card = id_card;
            params.phone = phone;
            params.patient_card = patient_card;
            getView().showLoadingProgressDialog();
            //绑定就诊人，需要自动登录后再做绑定
            Observable<MResponse<LoginInfoBean>> loginObservable=ApiWrapper.getInstance().login(loginName,password,"");
            addSubscriptionChain(loginObservable, new Function<MResponse<LoginInfoBean>, Observable<MResponse<Object>>>() {
                @Override
                public Observable<MResponse<Object>> apply(MResponse<LoginInfoBean> loginInfoBeanMResponse) throws Exception {
                    // An empty token leaves the token already held by MyApplication in place; a
                    // non-empty one replaces it before updatePatientInfo is called.
                    if(!TextUtils.isEmpty(loginInfoBeanMResponse.responseToken)){
                        MyApplication.getInstance().setToken(loginInfoBeanMResponse.responseToken);
                    }
                    //去绑定卡
                    return ApiWrapper.getInstance().updatePatientInfo(params);
                }
            }, new MyCallBack<Object>(){

                @Override
                public void onSuccess(Object result) {
                    System.out.println("onSuccess:");
                    if (isViewAttached()) {
                        getView().showToast(SpannableStringUtils.getAddPatientSuccessSpannable());
                        getView().bindSuccess();
                    }
                }

                @Override
                public void onFailure(int code, String msg) {
                    System.out.println("onFailure:"+msg);
                    if (isViewAttached()) {
                        getView().showToast(msg);
                    }
                }

                // Only this callback closes the dialog opened before the chain; onSuccess and
                // onFailure leave it open.
                @Override
                public void onFinish() {
                    System.out.println("onFinish:");
                    if (isViewAttached()) {
                        getView().closeLoadingProgressDialog();
                    }
                }
            });
        }
    }

}
