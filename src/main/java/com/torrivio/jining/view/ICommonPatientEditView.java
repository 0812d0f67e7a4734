/*
 * Form contract that exposes the patient fields as getters, including the default flag, plus
 * navigation back to the patient list.
 */
package com.torrivio.jining.view;

public interface ICommonPatientEditView extends ILoadDataView {


    String getPatientName();


    String getIdCard();


    String getPhoneNum();

    void go2PatientList();


    String getRelationship();

    boolean getIsDefault();

    String getBindChannel();

    String getPatientCard();

    String getPatientId();
}
