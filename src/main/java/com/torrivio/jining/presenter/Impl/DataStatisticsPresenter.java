/*
 * Loads statistics records for a date range and hands them to the view. getDataSaticsList passes
 * the start, end and date_type strings unchanged to queryListByDate, shows a loading dialog for
 * the request and closes it in onFinish.
 */
package com.torrivio.jining.presenter.Impl;

import appframe.network.response.CommonListResponse;
import appframe.network.retrofit.ApiWrapper;
import appframe.network.retrofit.callback.MyCallBack;

import com.torrivio.jining.base.BasePresenter;
import com.torrivio.jining.databean.DataSaticsBean;
import com.torrivio.jining.presenter.IDataSaticsPresenter;
import com.torrivio.jining.view.IDataSaticsView;

import java.util.List;

public class DataStatisticsPresenter extends BasePresenter<IDataSaticsView> implements IDataSaticsPresenter {

    @Override
    public void getDataSaticsList(String startime, String endtime, String date_type) {
        if (isViewAttached()) {
            getView().showLoadingProgressDialog();
            addSubscription(ApiWrapper.getInstance().queryListByDate(startime, endtime, date_type), new MyCallBack<CommonListResponse<DataSaticsBean>>() {
                @Override
                public void onSuccess(CommonListResponse<DataSaticsBean> dataSatics) {
                    handleStatistics(dataSatics);
                }

                // The list goes to the view exactly as returned, including null when the reply has
                // no list, so the view's getDataSaticsList must handle null.
                public void handleStatistics(CommonListResponse<DataSaticsBean> dataSatics){
                    List<DataSaticsBean> list = dataSatics.list;
                    getView().getDataSaticsList(list);
                }

                @Override
                public void onFailure(int code, String msg) {
                    if (isViewAttached()) {
                        // Failures show the server message and do not call the view's list method.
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


}
