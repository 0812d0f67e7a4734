/*
 * Presenter for an IDiagnosisSelfView. Its query method takes type, page and date source strings,
 * and only shows the no-internet toast when a view is attached and the device has no data
 * connection. The NetResponseListener field handles replies: on success it closes the loading view
 * and passes the JSON to setDataAdapters when responseCode is success, else toasts the code; on
 * failure it only closes the loading view.
 */
package com.torrivio.jining.presenter.Impl;

import appframe.app.MyApplication;

import valleza.utils.NetworkUtil;

import com.torrivio.jining.R;
import com.torrivio.jining.Utils.JSONUtils;
import com.torrivio.jining.base.BasePresenter;
import com.torrivio.jining.listener.NetResponseListener;
import com.torrivio.jining.presenter.IDiagnosisSelfPresenter;
import com.torrivio.jining.view.IDiagnosisSelfView;

import org.json.JSONObject;

public class DiagnosisSelfPresenter extends BasePresenter<IDiagnosisSelfView> implements IDiagnosisSelfPresenter{
    @Override
    public void QueryOutPatientSource(String type,String page,String datesource) {
        //判断是否有网络
        if (isViewAttached() && !NetworkUtil.dataConnected()) {
            getView().showToast(MyApplication.mInstance.getResources().getString(R.string.no_internet));
            return;
        }
    }

    NetResponseListener listener = new NetResponseListener() {
        @Override
        public void onSuccess(JSONObject result) {
            if(isViewAttached()) {
                getView().closeLoading();
                System.out.println("checkJSONCode code ===" +result.toString());
                // With 9999 as the fallback, a reply that lacks responseCode is handled as a
                // failure and 9999 is toasted.
                String code = JSONUtils.getString(result, "responseCode", "9999");

                if ("success".equals(code)) {
                    getView().setDataAdapters(result);
                } else {
                    getView().showToast(code);
                }
            }
        }

        @Override
        public void onFailed(String errorStr) {
            if(isViewAttached()){
                getView().closeLoading();
            }
        }
    };
}
