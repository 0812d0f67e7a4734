/*
 * Loads news items for the category id the view supplies and refills the view's own list before
 * asking it to redraw. Nothing is sent if the view is detached when the method is called. The
 * loading dialog opened before the request is closed in onFinish.
 */
package com.torrivio.jining.presenter.Impl;

import appframe.network.response.CommonListResponse;
import appframe.network.retrofit.ApiWrapper;
import appframe.network.retrofit.callback.MyCallBack;

import com.torrivio.jining.base.BasePresenter;
import com.torrivio.jining.databean.NewsBean;
import com.torrivio.jining.presenter.IHospitalNavigationListPresenter;
import com.torrivio.jining.view.IHospitalNavigationListView;

public class HospitalNavigationListPresenter extends BasePresenter<IHospitalNavigationListView> implements IHospitalNavigationListPresenter {

	@Override
	public void getHospitalNavigation() {
		if(isViewAttached()){
			getView().showLoadingProgressDialog();
			// The category id is read from the view when the request is built, not when the
			// response arrives.
			addSubscription(ApiWrapper.getInstance().queryWebsiteNews(getView().getCategoryId()), new MyCallBack() {
				@Override
				public void onSuccess(Object data) {
					handleNews((CommonListResponse<NewsBean>) data);
				}

				public void handleNews(CommonListResponse<NewsBean> t){
					if (isViewAttached()) {
						// The view's list object is cleared and refilled in place, so holders of
						// that list see the new items.
						getView().getHospNewsList().clear();
						// A null list leaves the view's list empty after the clear, and
						// refreshData still runs.
						if (t.list != null) getView().getHospNewsList().addAll(t.list);
						getView().refreshData();
					}
				}

				@Override
				public void onFailure(int code, String msg) {
					if (isViewAttached()) {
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
