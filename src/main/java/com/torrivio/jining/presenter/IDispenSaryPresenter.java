/*
 * Presenter contract with one call that loads the pharmacy list.
 */
package com.torrivio.jining.presenter;

public interface IDispenSaryPresenter {
    void getPharmacyList();
}
