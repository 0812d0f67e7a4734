/*
 * Builds the guide screen's column list and loads hospital info through ApiWrapper requests
 * registered with addSubscription. The column request uses the current hospital's id from
 * MyApplication. Its result is merged with four fixed local entries, sorted, and written into the
 * view's own list before refreshData is called. Hospital info goes straight to showHospitalInfo
 * with no progress dialog, and a failure in either request toasts the message.
 */
package com.torrivio.jining.presenter.Impl;

import appframe.app.MyApplication;
import appframe.network.response.CommonListResponse;
import appframe.network.retrofit.ApiWrapper;
import appframe.network.retrofit.callback.MyCallBack;

import com.torrivio.jining.R;
import com.torrivio.jining.base.BasePresenter;
import com.torrivio.jining.databean.WebsiteColumnBean;
import com.torrivio.jining.databean.WebsiteHospitalInfoBean;
import com.torrivio.jining.presenter.IGuiderFragmetPresenter;
import com.torrivio.jining.view.IGuiderFragment;

import java.util.Collections;
import java.util.List;

public class GuiderFragmentPresenter extends BasePresenter<IGuiderFragment> implements IGuiderFragmetPresenter {

    @Override
    public void getHospitalCategoryIdList() {
        if (isViewAttached()) {
            getView().showLoadingProgressDialog();
            addSubscription(ApiWrapper.getInstance()
                    .queryWebsiteColumnList(MyApplication.getInstance().getCurrentHospital().hospital_id), new MyCallBack() {
                @Override
                public void onSuccess(Object result) {
                    buildHospitalColumns((CommonListResponse<WebsiteColumnBean>) result);
                }

                private void buildHospitalColumns(CommonListResponse<WebsiteColumnBean> response) {
                    if (isViewAttached()) {
                        // The list is cleared first so that repeated calls do not duplicate the
                        // fixed entries. It is then filled in place, so the view's adapter keeps
                        // the same list object.
                        getView().getHospitalColumnList().clear();
                        List<WebsiteColumnBean> hospitalColumnList = getView().getHospitalColumnList();
                        // The fixed entries carry ids -3 to 0 and one drawable and one string
                        // resource each. response.list is appended only when non-null, so with no
                        // server columns the screen still shows these four.
                        hospitalColumnList.add(new WebsiteColumnBean("医院介绍","-3", R.drawable.icon_introduce,R.string.guide_hospital));
                        hospitalColumnList.add(new WebsiteColumnBean("特色科室","-2",R.drawable.icon_department,R.string.guide_department));
                        hospitalColumnList.add(new WebsiteColumnBean("名医推荐","-1",R.drawable.icon_doctors_recommend,R.string.guide_doctor));
                        hospitalColumnList.add(new WebsiteColumnBean("医院地图","0",R.drawable.icon_hospital_map,R.string.guide_map));
                        if (response.list != null) {
                            hospitalColumnList.addAll(response.list);
                        }
                        // Collections.sort uses WebsiteColumnBean's natural ordering, so the final
                        // positions of fixed and server columns follow that ordering rather than
                        // insertion order.
                        Collections.sort(hospitalColumnList);
                        getView().refreshData();
                    }
                }

                @Override
                public void onFailure(int code, String message) {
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
    public void sendRequest4EMChat(String msg) {
        // Only calls isViewAttached and discards the result, so the method has no visible effect.
        isViewAttached();
    }



    @Override
    public void getHospitalInfo() {
        if (isViewAttached()) {
            addSubscription(ApiWrapper.getInstance()
                    .queryWebsiteHospitalInfo(), new MyCallBack() {
                @Override
                public void onSuccess(Object result) {
                    handleHospitalInfo((WebsiteHospitalInfoBean) result);
                }

                private void handleHospitalInfo(WebsiteHospitalInfoBean response) {
                    if (isViewAttached()) {
                       getView().showHospitalInfo(response);
                    }
                }

                @Override
                public void onFailure(int code, String message) {
                    if (isViewAttached()) {
                        getView().showToast(message);
                    }
                }

                @Override
                public void onFinish() {
                }
            });
        }
    }





}
