/*
 * Creates a prepayment order for topping up a card with an amount typed by the user. After
 * validating the amount, it sends the view's hospital id, the current hospital's area id and the
 * patient's details to createOrder, then passes the returned order to go2PrePay. The loading
 * dialog wraps the request.
 */
package com.torrivio.jining.presenter.Impl;

import android.text.TextUtils;

import appframe.app.MyApplication;
import appframe.network.retrofit.ApiWrapper;
import appframe.network.retrofit.callback.MyCallBack;

import com.torrivio.jining.base.BasePresenter;
import com.torrivio.jining.databean.OrderInfoBean;
import com.torrivio.jining.databean.PatientInfoBean;
import com.torrivio.jining.presenter.IICCardPayPresenter;
import com.torrivio.jining.view.IICCardPayView;

public class ICCardPayPresenter extends BasePresenter<IICCardPayView> implements IICCardPayPresenter {

	@Override
	public void createPrepayOrder(String amount, PatientInfoBean patientBean) {
		// An empty amount stops with a toast before any parsing.
		if (TextUtils.isEmpty(amount)) {
			getView().showToast("请输入金额！");
			return;
		} else if (Float.parseFloat(amount)==0){
			getView().showToast("充值金额不能为0！");
			return;
		}

		getView().showLoadingProgressDialog();
		// The order type is the literal "eCardPay". patientBean's fields are read directly, so it
		// must be non-null, and a current hospital must be set to supply the area id.
		addSubscription(ApiWrapper.getInstance().createOrder(getView().getHospitalId(), MyApplication.getInstance().getCurrentHospital().getHospitalAreaId(), patientBean.patient_id, amount,
				"eCardPay", "", patientBean.real_name, patientBean.id_card, null), new MyCallBack() {
			@Override
			public void onSuccess(Object data) {
				handleOrder((OrderInfoBean)data);
			}

			public void handleOrder(OrderInfoBean infoBean){
				if(isViewAttached()){
					getView().go2PrePay(infoBean);
				}
			}

			@Override
			public void onFailure(int code, String msg) {
				if(isViewAttached()){
					getView().showToast(msg);
				}
			}

			@Override
			public void onFinish() {
				if(isViewAttached()){
					getView().closeLoadingProgressDialog();
				}
			}
		});
	}

}
