/*
 * Presenter contract that requests a verification code and updates the mobile number.
 */
package com.torrivio.jining.presenter;

public interface IChangePhonePresenter {

    void getVerificationCode();

    void updateMobile();
}
