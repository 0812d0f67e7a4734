/*
 * Registration screen contract supplying phone, code and the password typed twice, with loading
 * toggles, a success callback and error messages.
 */
package com.torrivio.jining.view;

/**
 * 用户注册
 */

public interface IUserRegisterPswView extends ILoadDataView {
    String getPhoneNumber();

    String getVerifyCode();

    String getPassword();

    String getPasswordAgain();

    void showLoading();

    void closeLoading();

    void registerSuccess();

    void showErrorMsg(String msg);
}
