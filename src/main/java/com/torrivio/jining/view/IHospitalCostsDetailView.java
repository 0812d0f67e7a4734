/*
 * Supplies card, ID card and real-name values for a query, then receives the payment bean or
 * toggles an empty state.
 */
package com.torrivio.jining.view;

import com.torrivio.jining.databean.HospitalizationPayBean;

public interface IHospitalCostsDetailView extends ILoadDataView {

    void refreshData(HospitalizationPayBean payBean);

    void showEmpty(boolean isShow);

    String getCard();

    String getIdCard();

    String getRealName();

}
