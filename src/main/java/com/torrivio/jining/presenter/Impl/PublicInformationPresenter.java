/*
 * Loads one public-information article in two chained requests. The first fetches the list of
 * website columns, and the second fetches the news of the first column whose category name
 * contains "公共信息". The article is picked from that news list by newsIndex and passed to
 * showPublicInformation. When no column matches or a list is empty, showNoDataView is called
 * instead. The loading dialog opened by the first request stays up across the chain: the column
 * callback closes it only on failure or on the no-data path, and otherwise the news request's
 * onFinish closes it.
 */
package com.torrivio.jining.presenter.Impl;

import appframe.network.response.CommonListResponse;
import appframe.network.retrofit.ApiWrapper;
import appframe.network.retrofit.callback.MyCallBack;

import com.torrivio.jining.base.BasePresenter;
import com.torrivio.jining.databean.NewsBean;
import com.torrivio.jining.databean.WebsiteColumnBean;
import com.torrivio.jining.presenter.IPublicInformationPresenter;
import com.torrivio.jining.view.IPublicInformationView;

/***
 * @Description: 公共信息
 */
public class PublicInformationPresenter extends BasePresenter<IPublicInformationView> implements IPublicInformationPresenter{
    @Override
    public void getPublicInformation(final int newsIndex) {
        if (isViewAttached()) {
            getView().showLoadingProgressDialog();
            // The column list is requested with the fixed site key given here.
            addSubscription(ApiWrapper.getInstance().queryWebsiteColumnList("jnsqyyltadmin"), new MyCallBack() {
                @Override
                public void onSuccess(Object response) {
                    handleColumns((CommonListResponse<WebsiteColumnBean>) response);
                }

                @Override
                public void onFailure(int error, String errorMsg) {
                    if (isViewAttached()) {
                        getView().showToast(errorMsg);
                        getView().closeLoadingProgressDialog();
                    }
                }

                // Empty, because the dialog is closed in onFailure and on the no-data path of
                // handleColumns. A matched column therefore leaves the dialog open while
                // getHospitalNews runs.
                @Override
                public void onFinish() {

                }

                private void handleColumns(CommonListResponse<WebsiteColumnBean> response) {
                    if (isViewAttached()) {
                        if (null != response && null != response.list && response.list.size() > 0) {
                            // Only the first matching column is used, and the return after
                            // getHospitalNews skips the no-data calls below.
                            for (int i=0; i < response.list.size(); i++) {
                                WebsiteColumnBean website = response.list.get(i);
                                if (website.category_name.contains("公共信息")) {
                                    getHospitalNews(newsIndex, website.category_id);
                                    return;
                                }
                            }
                        }
                        getView().showNoDataView();
                        getView().closeLoadingProgressDialog();
                    }
                }
            });
        }
    }

    @Override
    public void getHospitalNews(final int newsIndex, String categoryId) {
        getView().showLoadingProgressDialog();
        addSubscription(ApiWrapper.getInstance().queryWebsiteNews(categoryId), new MyCallBack() {
            @Override
            public void onSuccess(Object response) {
                handleNews((CommonListResponse<NewsBean>) response);
            }

            @Override
            public void onFailure(int error, String errorMsg) {
                if (isViewAttached()) {
                    getView().showToast(errorMsg);
                }
            }

            @Override
            public void onFinish() {
                if (isViewAttached()) {
                    getView().closeLoadingProgressDialog();
                }
            }

            // An out-of-range newsIndex falls back to the first article: with 2 items, index 1
            // shows item 1 and index 3 shows item 0.
            private void handleNews(CommonListResponse<NewsBean> response) {
                if (isViewAttached()) {
                    if (null != response && null != response.list && response.list.size() > 0) {
                        if (newsIndex < response.list.size()) {
                            getView().showPublicInformation(response.list.get(newsIndex));
                        } else {
                            getView().showPublicInformation(response.list.get(0));
                        }
                    } else {
                        getView().showNoDataView();
                    }
                }
            }
        });
    }
}
