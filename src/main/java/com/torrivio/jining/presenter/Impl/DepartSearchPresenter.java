/*
 * Presenter for an IDepartmentSearchView. The search method only guards on connectivity: when a
 * view is attached and there is no data connection, it shows the no-internet toast and returns.
 * The NetResponseListener field maps a JSON reply onto the view by closing the loading indicator,
 * then either passing the whole object to setDatas or toasting the response code.
 */
package com.torrivio.jining.presenter.Impl;

import appframe.app.MyApplication;

import valleza.utils.NetworkUtil;

import com.torrivio.jining.R;
import com.torrivio.jining.Utils.JSONUtils;
import com.torrivio.jining.base.BasePresenter;
import com.torrivio.jining.listener.NetResponseListener;
import com.torrivio.jining.presenter.IDepartSearchPresenter;
import com.torrivio.jining.view.IDepartmentSearchView;

import org.json.JSONObject;

public class DepartSearchPresenter extends BasePresenter<IDepartmentSearchView> implements IDepartSearchPresenter {
	@Override
	public void getSearchDepartmentResult(String departmentname, String bespeakDoctor) {
		//判断是否有网络
		if (isViewAttached() && !NetworkUtil.dataConnected()) {
			getView().showToast(MyApplication.mInstance.getResources().getString(R.string.no_internet));
			return;
		}
	}

	NetResponseListener listener = new NetResponseListener() {
		@Override
		public void onSuccess(JSONObject result) {
			// Both callbacks check isViewAttached first, so a reply that arrives after the view
			// has detached is dropped.
			if (isViewAttached()) {
				getView().closeLoading();
				System.out.println("getsearchresult code ===" + result.toString());
				// responseCode is read with 9999 passed as the fallback, so a reply without that
				// key goes to the else branch and the toast shows 9999.
				String code = JSONUtils.getString(result, "responseCode", "9999");
				if ("success".equals(code)) {
					getView().setDatas(result);
				} else {
					getView().showToast(code);

				}
			}
		}

		@Override
		public void onFailed(String errorStr) {
			if (isViewAttached()) {
				getView().closeLoading();
				getView().showToast(errorStr);
			}
		}
	};

}
