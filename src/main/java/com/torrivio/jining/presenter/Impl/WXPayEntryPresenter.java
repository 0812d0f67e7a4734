/*
 * Both methods check for a data connection and toast a no-internet message when there is none.
 * When connected, or when no view is attached, neither does anything else.
 */
package com.torrivio.jining.presenter.Impl;

import appframe.app.MyApplication;

import valleza.utils.NetworkUtil;

import com.torrivio.jining.R;
import com.torrivio.jining.base.BasePresenter;
import com.torrivio.jining.presenter.IWXPayEntryPresenter;
import com.torrivio.jining.wxapi.IWXPayEntryView;

public class WXPayEntryPresenter extends BasePresenter<IWXPayEntryView> implements IWXPayEntryPresenter{
    @Override
    public void sendRequest4UpdatePay() {
        if(isViewAttached()) {
            if(!NetworkUtil.dataConnected()) {
                getView().showToast(MyApplication.mInstance.getString(R.string.no_internet));
                return ;
            }
        }
    }

    /**
     * The same guard as sendRequest4UpdatePay.
     */
    @Override
    public void sendRequest4UpdateRegister() {
        if(isViewAttached()) {
            if(!NetworkUtil.dataConnected()) {
                getView().showToast(MyApplication.mInstance.getString(R.string.no_internet));
                return ;
            }
        }
    }
}
