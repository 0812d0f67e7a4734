/*
 * Exposes an ArrayList of PatientInfoBean together with a hook to refresh the adapter.
 */
package com.torrivio.jining.view;

import com.torrivio.jining.databean.PatientInfoBean;

import java.util.ArrayList;

public interface ICommonPatientView extends ILoadDataView {

    void refreshAdapter();

    ArrayList<PatientInfoBean> getPatientList();
}
