/*
 * Presenter contract with one call that loads the cost detail data.
 */
package com.torrivio.jining.presenter;

public interface IHospitalCostsDetailPresenter {
    /**
     * 费用明细
     */
    void getHospitalCosts();
}
