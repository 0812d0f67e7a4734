/*
 * Fetches the detail of a single report and hands it to the view. The hospital id comes from the
 * application's current hospital, and the patient id, report type and report id come from the
 * view, all read when the request is built. The loading dialog wraps the request, and nothing is
 * sent if the view is detached.
 */
package com.torrivio.jining.presenter.Impl;

import appframe.app.MyApplication;
import appframe.network.retrofit.ApiWrapper;
import appframe.network.retrofit.callback.MyCallBack;

import com.torrivio.jining.base.BasePresenter;
import com.torrivio.jining.databean.ReportDetailBean;
import com.torrivio.jining.presenter.IHospitalReportDesPresenter;
import com.torrivio.jining.view.IHospitalReportDesView;

public class HospitalReportDesPresenter extends BasePresenter<IHospitalReportDesView> implements IHospitalReportDesPresenter {
	@Override
	public void getReportDetail() {
		if(isViewAttached()){
			getView().showLoadingProgressDialog();
			// getCurrentHospital() is dereferenced directly, so a current hospital must already be
			// set when this runs.
			addSubscription(ApiWrapper.getInstance().queryReportDetail(MyApplication.getInstance().getCurrentHospital().hospital_id, getView().getPatientId(), getView().getReportType(), getView().getReportId()), new MyCallBack() {
				@Override
				public void onSuccess(Object data) {
					handleReportDetail((ReportDetailBean) data);
				}

				public void handleReportDetail(ReportDetailBean t){
					if(isViewAttached()){
						// The response bean is passed to the view unchanged, with no checks on its
						// contents.
						getView().setReportDetail(t);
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
}
