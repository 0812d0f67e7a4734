/*
 * Picks the patient whose payment records are shown, and loads that patient's paid orders into a
 * list owned by the view. getDefaultPatient fetches the user's patient list. It prefers the
 * patient id the view already has selected; only when no id is selected does it use the first
 * patient flagged default. If no patient matches, it sets the patient to null, clears the record
 * list and refreshes the view. getPayRecorderList reads its filters from the view when it is
 * called and replaces the list contents with the result.
 */
package com.torrivio.jining.presenter.Impl;

import android.text.TextUtils;

import appframe.network.response.CommonListResponse;
import appframe.network.retrofit.ApiWrapper;
import appframe.network.retrofit.callback.MyCallBack;

import com.torrivio.jining.base.BasePresenter;
import com.torrivio.jining.databean.OrderInfoBean;
import com.torrivio.jining.databean.PatientInfoBean;
import com.torrivio.jining.presenter.IPayRecordPresenter;
import com.torrivio.jining.view.IPayRecordView;

import java.util.List;

/**
 * Description:支付记录
 */
public class PayRecordPresenter extends BasePresenter<IPayRecordView> implements IPayRecordPresenter{

    @Override
    public void getDefaultPatient() {
        if (isViewAttached()) {
            getView().showLoadingProgressDialog();
            addSubscription(ApiWrapper.getInstance().queryPatientList(), new MyCallBack() {
                @Override
                public void onSuccess(Object dataBean) {
                    CommonListResponse<PatientInfoBean> commonListResponse = (CommonListResponse<PatientInfoBean>) dataBean;
                    List<PatientInfoBean> list = commonListResponse.list;
                    handlePatientList(list);
                }

                public void handlePatientList(List<PatientInfoBean> list) {
                    if (isViewAttached()) {
                        // An empty or missing list gives the same outcome as no match: no patient,
                        // an empty record list and a closed dialog.
                        if (list == null || list.size() == 0) {
                            getView().setPatient(null);
                            getView().closeLoadingProgressDialog();
                            getView().getPayRecordList().clear();
                            getView().refreshData();
                            return;
                        }

                        //选择之前选择的就诊人
                        String selectedPatientId = getView().getSelectedPatientId();
                        // When an id is selected but absent from the list, the default flag is
                        // never consulted and the flow falls through to null. Example: selected
                        // "P2" with a list of P1 (default) and P3 gives a null patient.
                        if(!TextUtils.isEmpty(selectedPatientId)){
                            for (PatientInfoBean bean : list) {
                                if (selectedPatientId.equals(bean.patient_id)) {
                                    // On a match the method returns with the dialog still open,
                                    // because this callback's onFinish does nothing. Only the
                                    // no-match paths and onFailure close the dialog here.
                                    getView().setPatient(bean);
                                    return;
                                }
                            }
                        }else{
                            //选择默认就诊人
                            for (PatientInfoBean bean : list) {
                                // The first patient flagged default, in list order, wins.
                                if (bean.is_default) {
                                    getView().setPatient(bean);
                                    return;
                                }
                            }
                        }

                        //都没有
                        getView().setPatient(null);
                        getView().closeLoadingProgressDialog();
                        getView().getPayRecordList().clear();
                        getView().refreshData();
                    }
                }

                @Override
                public void onFailure(int errorCode, String errorMsg) {
                    if (isViewAttached()) {
                        getView().showToast(errorMsg);
                        // The dialog is closed here because onFinish does not close it.
                        getView().closeLoadingProgressDialog();
                    }
                }

                @Override
                public void onFinish() {
                }
            });
        }
    }

    @Override
    public void getPayRecorderList() {
        if (isViewAttached()) {
            getView().showLoadingProgressDialog();
            // Hospital, pay type, patient and trade number are read from the view at call time, so
            // the view must hold the current filters before this call.
            addSubscription(ApiWrapper.getInstance().queryPaidOrder(getView().getHospitalId(), getView().getPayType(), getView().getPatientId(),getView().getTradeNo()), new MyCallBack() {
                @Override
                public void onSuccess(Object dataBean) {
                    CommonListResponse<OrderInfoBean> commonListResponse = (CommonListResponse<OrderInfoBean>) dataBean;
                    handlePayRecordList(commonListResponse);
                }

                public void handlePayRecordList(CommonListResponse<OrderInfoBean> commonListResponse) {
                    if (isViewAttached()) {
                        List<OrderInfoBean> list = commonListResponse.list;
                        // The view's list is cleared and then refilled in place, so each result
                        // replaces the old records. A null list leaves it empty.
                        getView().getPayRecordList().clear();
                        if (list != null) getView().getPayRecordList().addAll(list);
                        getView().refreshData();
                    }
                }


                @Override
                public void onFailure(int errorCode, String errorMsg) {
                    if (isViewAttached()) {
                        // A failure also clears the records and shows no toast.
                        getView().getPayRecordList().clear();
                        getView().refreshData();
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
