/*
 * Presenter for the ICCBPayView screen; its one method only calls isViewAttached and discards the
 * result.
 */
package com.torrivio.jining.presenter.Impl;

import com.torrivio.jining.base.BasePresenter;
import com.torrivio.jining.presenter.ICCBpayPresenter;
import com.torrivio.jining.view.ICCBPayView;

public class CcbOrderPayPresenter extends BasePresenter<ICCBPayView> implements ICCBpayPresenter {

    @Override
    public void getCCBorderInfo() {
        isViewAttached();
    }
}
