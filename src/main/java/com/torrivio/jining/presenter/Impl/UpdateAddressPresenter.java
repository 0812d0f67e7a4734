/*
 * Adds and edits delivery addresses and looks up area lists for the view. insertMyaddress and
 * updateMyaddress share one validation chain that toasts the first missing field and stops. After
 * validation they send the request with a loading dialog and report success through insertSuccess
 * or updateSuccess. getAddress fetches the CityInfoBean list for an area code and passes it to the
 * view's getAddressList.
 */
package com.torrivio.jining.presenter.Impl;

import android.text.TextUtils;

import appframe.network.response.CommonListResponse;
import appframe.network.retrofit.ApiWrapper;
import appframe.network.retrofit.callback.MyCallBack;

import com.torrivio.jining.base.BasePresenter;
import com.torrivio.jining.databean.CityInfoBean;
import com.torrivio.jining.presenter.IUpdateAddressPresenter;
import com.torrivio.jining.view.IUpdateAddressView;

public class UpdateAddressPresenter extends BasePresenter<IUpdateAddressView>
        implements IUpdateAddressPresenter {
    @Override
    public void insertMyaddress(String addressee, String tel, String province, String city, String region, String post_code, String address, boolean isDefault) {
        // Fields are checked in the order name, phone, province, city, region/county, detailed
        // address, and only the first empty one is reported. For example, with both tel and city
        // empty, the toast asks for the phone. post_code is never checked, so it may be empty.
        if(TextUtils.isEmpty(addressee)){
            getView().showToast("请输入姓名");
            return;
        }else if(TextUtils.isEmpty(tel)){
            getView().showToast("请输入电话");
            return;
        }else if(TextUtils.isEmpty(province)){
            getView().showToast("请输入省份");
            return;
        }else if(TextUtils.isEmpty(city)){
            getView().showToast("请输入城市");
            return;
        }else if(TextUtils.isEmpty(region)){
            getView().showToast("请输入地区/县");
            return;
        }else if (TextUtils.isEmpty(address)){
            getView().showToast("请输入详细地址");
            return;
        }
        // The request is sent only if the view is attached, and isDefault is passed through
        // unchanged.
        if (isViewAttached()){
            getView().showLoadingProgressDialog();
            addSubscription(ApiWrapper.getInstance().insertMyaddress(addressee, tel, province, city, region, post_code, address,isDefault), new MyCallBack() {
                @Override
                public void onSuccess(Object response) {
                    // Success carries no payload to the view, and the response object is ignored.
                    getView().insertSuccess();
                }

                @Override
                public void onFailure(int error, String errorMsg) {
                    if (isViewAttached()){
                        getView().showToast(errorMsg);
                    }
                }

                @Override
                public void onFinish() {
                    if (isViewAttached()){
                        getView().closeLoadingProgressDialog();
                    }
                }
            });
        }
    }

    @Override
    public void updateMyaddress(String address_id, String addressee, String tel, String province, String city, String region, String post_code, String address,boolean isDefault) {
        // Same checks in the same order as insertMyaddress. address_id itself is not validated and
        // is passed first to updateMyaddress.
        if(TextUtils.isEmpty(addressee)){
            getView().showToast("请输入姓名");
            return;
        }else if(TextUtils.isEmpty(tel)){
            getView().showToast("请输入电话");
            return;
        }else if(TextUtils.isEmpty(province)){
            getView().showToast("请输入省份");
            return;
        }else if(TextUtils.isEmpty(city)){
            getView().showToast("请输入城市");
            return;
        }else if(TextUtils.isEmpty(region)){
            getView().showToast("请输入地区/县");
            return;
        }else if (TextUtils.isEmpty(address)){
            getView().showToast("请输入详细地址");
            return;
        }
        if (isViewAttached()) {
            getView().showLoadingProgressDialog();
            addSubscription(ApiWrapper.getInstance().updateMyaddress(address_id, addressee, tel, province, city, region, post_code, address,isDefault), new MyCallBack() {
                @Override
                public void onSuccess(Object response) {
                    // As with inserting, only the fact of success is reported, and the response is
                    // not read.
                    getView().updateSuccess();
                }

                @Override
                public void onFailure(int error, String errorMsg) {
                    if (isViewAttached()){
                        getView().showToast(errorMsg);
                    }
                }

                @Override
                public void onFinish() {
                    if (isViewAttached()){
                        getView().closeLoadingProgressDialog();
                    }
                }
            });
        }
    }

    @Override
    public void getAddress(String areaCode) {
        // The dialog opened here is closed by onFinish.
        if (isViewAttached()){
            getView().showLoadingProgressDialog();
            // areaCode is sent as the parent code for qryListByParentCode.
            addSubscription(ApiWrapper.getInstance().qryListByParentCode(areaCode), new MyCallBack() {
                @Override
                public void onSuccess(Object response) {
                    handleAddressList((CommonListResponse<CityInfoBean>) response);
                }

                @Override
                public void onFailure(int error, String errorMsg) {
                    getView().showToast(errorMsg);
                }

                @Override
                public void onFinish() {
                    getView().closeLoadingProgressDialog();
                }

                private void handleAddressList(CommonListResponse<CityInfoBean> response) {
                    // Only the response's list field reaches the view, and the rest of the
                    // CommonListResponse is dropped.
                    getView().getAddressList(response.list);
                }
            });
        }
    }
}
