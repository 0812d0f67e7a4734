/*
 * When hospital departments are requested, checks the data connection and, if the device is
 * offline, shows the no_internet string as a toast on the attached view. No request is sent in
 * either case.
 */
package com.torrivio.jining.presenter.Impl;

import valleza.utils.NetworkUtil;
import valleza.utils.UIUtils;

import com.torrivio.jining.R;
import com.torrivio.jining.base.BasePresenter;
import com.torrivio.jining.presenter.IQueueCheckPresenter;
import com.torrivio.jining.view.IQueueCheckFragment;

public class QueueCheckPresenter extends BasePresenter<IQueueCheckFragment>  implements IQueueCheckPresenter{

    @Override
    public void getHospitalDepartment() {
        if (isViewAttached()) {
            if (!NetworkUtil.dataConnected()) {
                getView().showToast(UIUtils.getString(R.string.no_internet));
            }
        }
    }
}
