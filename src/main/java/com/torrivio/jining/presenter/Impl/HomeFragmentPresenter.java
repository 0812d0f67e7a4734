/*
 * Supplies the home screen with public-information news, the hospital function list, a hospital
 * area and a subscription and registration notice, each through ApiWrapper and a MyCallBack. The
 * news load is a two-step chain. addSubscriptionChain fetches the website column list for a fixed
 * site key, the Function picks the column whose name contains 公共信息 and switches to that column's
 * news request, and the callback hands the news list to the view. The function and area loads fall
 * back to a null list or a toast, and each request closes the progress dialog in onFinish.
 */
package com.torrivio.jining.presenter.Impl;

import android.text.TextUtils;

import appframe.network.response.CommonListResponse;
import appframe.network.response.MResponse;
import appframe.network.retrofit.ApiWrapper;
import appframe.network.retrofit.callback.MyCallBack;

import com.torrivio.jining.base.BasePresenter;
import com.torrivio.jining.databean.HospitalAreaInfoBean;
import com.torrivio.jining.databean.HospitalFunctionBean;
import com.torrivio.jining.databean.HospitalInfoBean;
import com.torrivio.jining.databean.MessageConfigBean;
import com.torrivio.jining.databean.NewsBean;
import com.torrivio.jining.databean.WebsiteColumnBean;
import com.torrivio.jining.presenter.IHomeFragmetPresenter;
import com.torrivio.jining.view.IHomeFragment;

import io.reactivex.Observable;
import io.reactivex.functions.Function;

public class HomeFragmentPresenter extends BasePresenter<IHomeFragment> implements IHomeFragmetPresenter {

    @Override
    public void getPublicInformation() {

            // This method opens no progress dialog itself, while its onFinish still calls
            // closeLoadingProgressDialog.
            addSubscriptionChain(ApiWrapper.getInstance()
                    .queryWebsiteColumnList("jnsqyyltadmin"), new Function() {
                @Override
                public Object apply(Object o) throws Exception {
                    return findPublicInformationNews((MResponse<CommonListResponse<WebsiteColumnBean>>) o);
                }
                // Scans the columns in list order and returns the news request for the first one
                // whose category_name contains 公共信息. For example, columns [A, 公共信息公告, 公共信息] select
                // the second. A null response, null data, a null or empty list, or no match
                // returns Observable.error, which ends the chain with an error instead of a second
                // request.
                private Observable<MResponse<CommonListResponse<NewsBean>>> findPublicInformationNews(MResponse<CommonListResponse<WebsiteColumnBean>> columnResponse) throws Exception {

                    if ((columnResponse != null) && (columnResponse.responseData != null) && (columnResponse.responseData.list != null) && (columnResponse.responseData.list.size() > 0)) {
                        for (int i = 0; i < columnResponse.responseData.list.size(); i++) {
                            WebsiteColumnBean columnBean = columnResponse.responseData.list.get(i);
                            if (columnBean.category_name.contains("公共信息")) {
                                //跳到查询公共信息的情况
                                return ApiWrapper.getInstance()
                                        .queryWebsiteNews(columnBean.category_id);
                            }
                        }
                    }
                    return Observable.error(new Throwable("未查询到公共信息"));
                }
            }, new MyCallBack(){
                @Override
                public void onSuccess(Object result) {
                    showPublicInformation((CommonListResponse<NewsBean>)result);
                }
                // A null response here and a failed load both call
                // initPublicInformationPager(null), so the view handles the no-news case through
                // one path.
                private void showPublicInformation(CommonListResponse<NewsBean> response) {
                    if(isViewAttached()){
                        if(response != null){
                            getView().initPublicInformationPager(response.list);
                        }else {
                            getView().initPublicInformationPager(null);
                        }
                    }

                }

                @Override
                public void onFailure(int code, String message) {
                    if (isViewAttached()) {
                        getView().initPublicInformationPager(null);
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

    @Override
    public void queryHospitalFunctionList(HospitalInfoBean info) {

        // Null is also what onFailure passes, so setHospitalFunctionList must accept null. Both
        // this branch and the else branch use getView without an attachment check, so a view must
        // be attached.
        if (info == null || TextUtils.isEmpty(info.hospital_id)) {
            //这个代表未使用医院，所以就不用查询了
            getView().setHospitalFunctionList(null);
        } else {
            getView().showLoadingProgressDialog();
            addSubscription(ApiWrapper.getInstance()
                    .queryHospitalFunctionList(info.hospital_id), new MyCallBack() {
                @Override
                public void onSuccess(Object result) {
                    setHospitalFunctions((CommonListResponse<HospitalFunctionBean>) result);
                }

                private void setHospitalFunctions(CommonListResponse<HospitalFunctionBean> response) {
                    if (isViewAttached()) {
                        getView().setHospitalFunctionList(response.list);
                    }
                }

                @Override
                public void onFailure(int code, String message) {
                    if (isViewAttached()) {
                        getView().setHospitalFunctionList(null);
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
    public void queryHospitalArea(HospitalInfoBean hospitalInfoBean, String hospitalAreaId) {
        getView().showLoadingProgressDialog();
        // hospitalInfoBean must be non-null, because its hospital_id is read before the request
        // starts.
        addSubscription(ApiWrapper.getInstance()
                .queryHospitalArea(hospitalInfoBean.hospital_id), new MyCallBack() {
            @Override
            public void onSuccess(Object result) {
                showHospitalArea((CommonListResponse<HospitalAreaInfoBean>) result);
            }

            // Picks the first area whose hospital_area_id equals hospitalAreaId; for example, id 2
            // against areas [1, 2] picks the second. A null or empty list, or no match, shows the
            // toast 未查询到医院院区 instead. hospitalAreaId is the receiver of equals, so it must be
            // non-null.
            private void showHospitalArea(CommonListResponse<HospitalAreaInfoBean> response) {
                if (isViewAttached()) {
                    HospitalAreaInfoBean areaInfoBean = null;
                    if (response.list != null && response.list.size() > 0) {
                        int size = response.list.size();
                        for (int i = 0; i < size; i++) {
                            HospitalAreaInfoBean infoBean = response.list.get(i);
                            if (hospitalAreaId.equals(infoBean.hospital_area_id)) {
                                areaInfoBean = infoBean;
                                break;
                            }
                        }
                    }
                    if (areaInfoBean != null) {
                        getView().setHospitalAreaInfo(areaInfoBean);
                    } else {
                        getView().showToast("未查询到医院院区");
                    }

                }
            }

            // onFailure and onFinish use getView without isViewAttached, so they expect the view
            // to still be attached when the request ends.
            @Override
            public void onFailure(int code, String message) {
                getView().showToast(message);
            }

            @Override
            public void onFinish() {
                getView().closeLoadingProgressDialog();
            }
        });
    }

    /**
     * Not an interface override. It fetches the message config of type SubAndRegNotice for the
     * given hospital and shows its message_content in a dialog. Every callback uses getView
     * directly, so the view must stay attached until the request finishes.
     */
    public void getSubRegNotice(String hospitalId) {
        getView().showLoadingProgressDialog();
        addSubscription(ApiWrapper.getInstance()
                .queryMessageConfig(hospitalId,"SubAndRegNotice"), new MyCallBack() {
            @Override
            public void onSuccess(Object result) {
                showSubRegNotice((MessageConfigBean) result);
            }

            private void showSubRegNotice(MessageConfigBean response) {
                getView().showSubResNoticeDialog(response.message_content);
            }

            @Override
            public void onFailure(int code, String message) {
                getView().showToast(message);
            }

            @Override
            public void onFinish() {
                getView().closeLoadingProgressDialog();
            }
        });
    }


}
