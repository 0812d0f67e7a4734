/*
 * Presenter contract with one call that loads the check report list.
 */
package com.torrivio.jining.presenter;

public interface IHospitalCheckReportPresenter {
    /**
     * 检验报告
     */
    void getCheckReportList();
}
