/*
 * Supplies the patient and fee date for a query, and receives the HospitalizationDayExpense result
 * to display.
 */
package com.torrivio.jining.view;

import com.torrivio.jining.databean.HospitalizationDayExpense;
import com.torrivio.jining.databean.PatientInfoBean;

public interface IChargeListView extends ILoadDataView {

    void refreshData(HospitalizationDayExpense dayExpenses);

    PatientInfoBean getPatientInfo();

    String getFeeDate();
}
