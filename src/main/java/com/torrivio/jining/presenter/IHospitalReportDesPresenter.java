/*
 * Presenter contract with one call that loads a report's detail.
 */
package com.torrivio.jining.presenter;

/**
 * 检验报告详情
 */

public interface IHospitalReportDesPresenter {
    void getReportDetail();
}
