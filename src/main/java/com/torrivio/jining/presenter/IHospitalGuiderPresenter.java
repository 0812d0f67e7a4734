/*
 * Presenter contract with one call that loads the hospital guide.
 */
package com.torrivio.jining.presenter;

public interface IHospitalGuiderPresenter {
    void getHospitalGuider();
}
