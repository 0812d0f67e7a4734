/*
 * Guards a health-promotion page request on view attachment and a data connection, showing a
 * no-internet toast when offline. responseListener handles JSON replies: it closes loading and
 * passes the whole JSON to the view when responseCode equals "success". Otherwise it shows the
 * code string itself as a toast, and a failure shows its message.
 */
package com.torrivio.jining.presenter.Impl;

import appframe.app.MyApplication;

import valleza.utils.NetworkUtil;

import com.torrivio.jining.R;
import com.torrivio.jining.Utils.JSONUtils;
import com.torrivio.jining.base.BasePresenter;
import com.torrivio.jining.listener.NetResponseListener;
import com.torrivio.jining.presenter.IHospitalHealthPromotionPresent;
import com.torrivio.jining.view.IHospitalHealthPromotionView;

import org.json.JSONObject;

public class HospitalHealthPromotionPresent extends BasePresenter<IHospitalHealthPromotionView> implements IHospitalHealthPromotionPresent {
    @Override
    public void getHealthPromotion(String pageIndex, String pageSize, String keyword) {

        if (!isViewAttached()) {
            return;
        }

        if (!NetworkUtil.dataConnected()) {
            getView().showToast(MyApplication.mInstance.getResources().getString(R.string.no_internet));
            return;
        }



    }
    NetResponseListener responseListener = new NetResponseListener() {
        @Override
        public void onSuccess(JSONObject jsonResult) {
            // Inside the anonymous listener, the outer presenter is named explicitly so its
            // attachment is checked.
            if (!HospitalHealthPromotionPresent.this.isViewAttached()) return;
            getView().closeLoading();
            System.out.println("checkJSONCode code ===" + jsonResult.toString());
            String cd = JSONUtils.getString(jsonResult, "responseCode", "9999");
            // Calling equals on the literal keeps a null code from throwing.
            if ("success".equals(cd)) {
                getView().refreshData(jsonResult);
            } else {
                getView().showToast(cd);
            }

        }

        @Override
        public void onFailed(String e) {
            if (!HospitalHealthPromotionPresent.this.isViewAttached()) return;
            getView().closeLoading();
            getView().showToast(e);
        }
    };
}
