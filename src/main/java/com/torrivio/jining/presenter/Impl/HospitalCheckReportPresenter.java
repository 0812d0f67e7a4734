/*
 * Binds a check-report view to BasePresenter; getCheckReportList has an empty body, so calling it
 * requests and shows nothing.
 */
package com.torrivio.jining.presenter.Impl;

import com.torrivio.jining.base.BasePresenter;
import com.torrivio.jining.presenter.IHospitalCheckReportPresenter;
import com.torrivio.jining.view.IHospitalCheckReportView;

public class HospitalCheckReportPresenter extends BasePresenter<IHospitalCheckReportView> implements IHospitalCheckReportPresenter {
    @Override
    public void getCheckReportList() {
    }
}
