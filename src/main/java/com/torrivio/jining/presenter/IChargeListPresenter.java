/*
 * Presenter contract with one call that loads the charge list.
 */
package com.torrivio.jining.presenter;

public interface IChargeListPresenter {
    void getChargeList();
}
