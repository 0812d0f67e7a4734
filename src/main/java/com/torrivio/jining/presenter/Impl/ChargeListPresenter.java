/*
 * Loads one day's expense record for the patient the view currently shows. getChargeList reads the
 * patient and fee date from the view and combines them with the current hospital from
 * MyApplication. It passes the query to addSubscription with a callback that feeds the result back
 * through refreshData.
 */
package com.torrivio.jining.presenter.Impl;

import appframe.app.MyApplication;
import appframe.network.response.MResponse;
import appframe.network.retrofit.ApiWrapper;
import appframe.network.retrofit.callback.MyCallBack;

import com.torrivio.jining.base.BasePresenter;
import com.torrivio.jining.databean.HospitalizationDayExpense;
import com.torrivio.jining.databean.PatientInfoBean;
import com.torrivio.jining.presenter.IChargeListPresenter;
import com.torrivio.jining.view.IChargeListView;

import io.reactivex.Observable;

public class ChargeListPresenter extends BasePresenter<IChargeListView> implements IChargeListPresenter {


    @Override
    public void getChargeList() {
        if (isViewAttached()) {
            getView().showLoadingProgressDialog();
            // The view must return a non-null patient here, since both its patient_id and
            // serial_number are read.
            PatientInfoBean currentPatient = getView().getPatientInfo();
            String feeDate = getView().getFeeDate();
            final Observable<MResponse<HospitalizationDayExpense>> hospitalDayExpenseObservable =
                    ApiWrapper.getInstance().queryPrepaidDayExpense(MyApplication.getInstance().getCurrentHospital().hospital_id, currentPatient.patient_id, currentPatient.serial_number,feeDate);
            addSubscription(hospitalDayExpenseObservable, new MyCallBack<HospitalizationDayExpense>() {

                @Override
                public void onSuccess(HospitalizationDayExpense hospitalizationDayExpense) {
                    showExpense(hospitalizationDayExpense);
                }

                public void showExpense(HospitalizationDayExpense hospitalizationDayExpense) {
                    if (isViewAttached()) {
                        getView().refreshData(hospitalizationDayExpense);
                    }
                }

                // Neither onSuccess nor onFailure closes the dialog, so this is the only place it
                // closes.
                @Override
                public void onFinish() {
                    if (isViewAttached()) {
                        getView().closeLoadingProgressDialog();
                    }
                }

                @Override
                public void onFailure(int code, String msg) {
                    if (isViewAttached()) {
                        getView().refreshData(null);
                    }
                }
            });


        }

    }
}
