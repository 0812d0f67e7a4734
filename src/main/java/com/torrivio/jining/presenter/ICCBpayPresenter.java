/*
 * Presenter contract with one call that fetches CCB order information.
 */
package com.torrivio.jining.presenter;

public interface ICCBpayPresenter {
    void getCCBorderInfo();
}
