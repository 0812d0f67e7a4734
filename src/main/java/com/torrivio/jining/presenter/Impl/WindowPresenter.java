/*
 * Shows the news list for a named category in two stages. getHospitalCategoryIdList fetches the
 * column list for a fixed string argument and finds each column whose name equals the requested
 * name. For each match it calls queryWebsiteNews with that column's id, which fetches the news and
 * hands the list and the name to the view. If a news query was started, the first stage leaves its
 * loading dialog open so the news request's onFinish closes it.
 */
package com.torrivio.jining.presenter.Impl;

import appframe.network.response.CommonListResponse;
import appframe.network.retrofit.ApiWrapper;
import appframe.network.retrofit.callback.MyCallBack;

import com.torrivio.jining.base.BasePresenter;
import com.torrivio.jining.databean.NewsBean;
import com.torrivio.jining.databean.WebsiteColumnBean;
import com.torrivio.jining.presenter.IWindowPresenter;
import com.torrivio.jining.view.IWindowView;

import java.util.List;

public class WindowPresenter extends BasePresenter<IWindowView> implements IWindowPresenter {
    @Override
    public void queryWebsiteNews(String category_id, final  String categoryName) {
        if (isViewAttached()) {
            getView().showLoadingProgressDialog();
            addSubscription(ApiWrapper.getInstance().queryWebsiteNews(category_id), new MyCallBack<CommonListResponse<NewsBean>>() {
                @Override
                public void onSuccess(CommonListResponse<NewsBean> newsBeanCommonListResponse) {
                    handleNewsList(newsBeanCommonListResponse);
                }

                void handleNewsList(CommonListResponse<NewsBean> newsBeanCommonListResponse) {
                    if (isViewAttached()) {
                        // The list is passed on unchanged, null included, together with the
                        // category name the caller supplied.
                        getView().refreshData(newsBeanCommonListResponse.list,categoryName);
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
                    if (isViewAttached()) {
                        getView().closeLoadingProgressDialog();
                    }
                }
            });
        }
    }

    @Override
    public void getHospitalCategoryIdList(final String categoryName) {
        if (isViewAttached()) {
            getView().showLoadingProgressDialog();
            addSubscription(ApiWrapper.getInstance()
                    .queryWebsiteColumnList("jnsqyyltadmin"), new MyCallBack<CommonListResponse<WebsiteColumnBean>>() {
                @Override
                public void onSuccess(CommonListResponse<WebsiteColumnBean> o) {
                    handleCategoryList(o);
                }

                // Set once any column matches; it lives on this callback instance, so it covers
                // only this one column-list request.
                boolean newsQueried;

                void handleCategoryList(CommonListResponse<WebsiteColumnBean> websiteColumnBeanCommonListResponse) {
                    // A null list is skipped, which leaves newsQueried false so that onFinish
                    // closes the dialog.
                    if (isViewAttached() && websiteColumnBeanCommonListResponse.list != null) {
                        List<WebsiteColumnBean> websiteColumnBeanList = websiteColumnBeanCommonListResponse.list;
                        // Every matching column starts its own news query: if two columns are both
                        // named "Notices", two requests go out, each with its own dialog calls.
                        for (int i = 0; i < websiteColumnBeanList.size(); i++) {
                            WebsiteColumnBean websiteColumnBean = websiteColumnBeanList.get(i);
                            if (websiteColumnBean.category_name.equals(categoryName)) {
                                newsQueried = true;
                                // queryWebsiteNews calls showLoadingProgressDialog again before
                                // sending its own request.
                                queryWebsiteNews(websiteColumnBean.category_id,categoryName);
                            }
                        }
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
                    // Example: with columns "A" and "B" and categoryName "B", newsQueried becomes
                    // true and this dialog stays open until the news request finishes. With
                    // categoryName "C" nothing matches and the dialog closes here.
                    if (isViewAttached() && !newsQueried) {
                        getView().closeLoadingProgressDialog();
                    }
                }
            });
        }
    }

}
