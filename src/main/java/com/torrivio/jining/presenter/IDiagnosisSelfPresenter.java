/*
 * Presenter contract that queries outpatient sources by hospital, department and doctor codes.
 */
package com.torrivio.jining.presenter;

public interface IDiagnosisSelfPresenter {
    void QueryOutPatientSource(String hospitalId,String deptcode,String doctCode);
}
