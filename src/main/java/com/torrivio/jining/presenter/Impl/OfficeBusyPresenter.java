/*
 * Presents hospital, building and waiting-queue previews plus a login step to an IofficeBusyView.
 * Each of the four request methods only checks connectivity. With a view attached and no data
 * connection it shows the no_internet string as a toast and returns; otherwise it returns without
 * further work. Four NetResponseListener fields each close the loading indicator, read
 * responseCode, and then either hand the whole JSON object to a matching view setter or show a
 * toast. Every listener callback first checks isViewAttached, so a reply arriving after the view
 * detaches is dropped.
 */
package com.torrivio.jining.presenter.Impl;

import appframe.app.MyApplication;

import valleza.utils.NetworkUtil;

import com.torrivio.jining.Utils.JSONUtils;
import com.torrivio.jining.base.BasePresenter;
import com.torrivio.jining.listener.NetResponseListener;
import com.torrivio.jining.presenter.IofficeBusyPresenter;
import com.torrivio.jining.view.IofficeBusyView;

import org.json.JSONObject;

public class OfficeBusyPresenter extends BasePresenter<IofficeBusyView> implements IofficeBusyPresenter {


    @Override
    public void getHospitalPreview(String flag) {
        // Both conditions must hold for the toast; when no view is attached the network state is
        // not read and the method ends with no effect.
        if(isViewAttached() && !NetworkUtil.dataConnected()){
            getView().showToast(MyApplication.mInstance.getResources().getString(com.torrivio.jining.R.string.no_internet));
            return;
        }
    }

    @Override
    public void getBuildingPreview(String flag) {
        if(isViewAttached() && !NetworkUtil.dataConnected()){
            getView().showToast(MyApplication.mInstance.getResources().getString(com.torrivio.jining.R.string.no_internet));
            return;
        }
    }

    @Override
    public void getWaitingPeople(String hospitalNo, String departNo) {
        if(isViewAttached() && !NetworkUtil.dataConnected()){
            getView().showToast(MyApplication.mInstance.getResources().getString(com.torrivio.jining.R.string.no_internet));
            return;
        }
    }

    @Override
    public void login(String username, String pwd) {
        if(isViewAttached() && !NetworkUtil.dataConnected()){
            getView().showToast(MyApplication.mInstance.getResources().getString(com.torrivio.jining.R.string.no_internet));
            return;
        }
    }


    /**
     * Handles the hospital preview reply. A missing responseCode defaults to 9999, so a reply
     * without that key is shown as the toast 9999 rather than treated as success.
     */
    NetResponseListener hospitalPreviewListener = new NetResponseListener() {
        @Override
        public void onSuccess(JSONObject response) {
            if (isViewAttached()) {
                getView().closeLoading();
                // Dumps the full response to standard output before the code is checked.
                System.out.println("checkJSONCode code ===" + response.toString());
                String code = JSONUtils.getString(response, "responseCode", "9999");
                if ("success".equals(code)) {
                    getView().setHospitalPreviewDatas(response);
                } else {
                    getView().showToast(code);
                }
            }
        }

        @Override
        public void onFailed(String errorMsg) {
            if (isViewAttached()) {
                getView().closeLoading();
                getView().showToast(errorMsg);
            }
        }
    };
    /**
     * Unlike hospitalPreviewListener, a missing responseCode defaults to success here, so a reply
     * lacking the key still reaches setBuildingPreviewDatas.
     */
    NetResponseListener buildingPreviewListener = new NetResponseListener() {
        @Override
        public void onSuccess(JSONObject response) {
            if (isViewAttached()) {
                getView().closeLoading();
                System.out.println("checkJSONCode code ===" + response.toString());
                String code = JSONUtils.getString(response, "responseCode", "success");
                if ("success".equals(code)) {
                    getView().setBuildingPreviewDatas(response);
                } else {
                    getView().showToast(code);
                }
            }
        }

        @Override
        public void onFailed(String errorMsg) {
            if (isViewAttached()) {
                getView().closeLoading();
                getView().showToast(errorMsg);
            }
        }
    };
    /**
     * Handles the waiting-people reply with the same success default as the building listener.
     */
    NetResponseListener waitingPeopleListener = new NetResponseListener() {
        @Override
        public void onSuccess(JSONObject response) {
            if (isViewAttached()) {
                getView().closeLoading();
                System.out.println("checkJSONCode code ===" + response.toString());
                String code = JSONUtils.getString(response, "responseCode", "success");
                if ("success".equals(code)) {
                    getView().setWaitingPeopleDatas(response);
                } else {
                    // On a non-success code, a present and non-null responseMessage is preferred
                    // for the toast; if that key is absent or JSON null, the raw code is shown.
                    // Example: responseCode fail with responseMessage busy shows busy.
                    if (response.has("responseMessage") && !response.isNull("responseMessage")) {
                        getView().showToast(JSONUtils.getString(response, "responseMessage", "error"));
                    } else {
                        getView().showToast(code);
                    }
                }
            }
        }

        @Override
        public void onFailed(String errorMsg) {
            if (isViewAttached()) {
                getView().closeLoading();
                getView().showToast(errorMsg);
            }
        }
    };
    /**
     * Handles the login reply: on success the whole response object goes to saveToken, and unlike
     * the other listeners nothing is printed to standard output.
     */
    NetResponseListener tokenListener = new NetResponseListener() {
        @Override
        public void onSuccess(JSONObject response) {
            if (isViewAttached()) {
                getView().closeLoading();
                String code = JSONUtils.getString(response, "responseCode", "success");
                if ("success".equals(code)) {
                    getView().saveToken(response);
                } else {
                    getView().showToast(code);
                }
            }
        }

        @Override
        public void onFailed(String errorMsg) {
            if (isViewAttached()) {
                getView().closeLoading();
                getView().showToast(errorMsg);
            }
        }
    };
}
