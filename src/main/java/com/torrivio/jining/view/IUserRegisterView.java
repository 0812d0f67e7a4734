/*
 * Registration screen contract supplying phone, code and password, with startTimeCount and
 * enAbleSendCode for sending the code, and navigation to card binding or login.
 */
package com.torrivio.jining.view;

/**
 * 用户注册
 */

public interface IUserRegisterView extends ILoadDataView {

    String getPhoneNumber();

    String getVerifyCode();

    String getPassword();

    void startTimeCount();

    void enAbleSendCode();

    void go2BindCard();

    void go2Login();

    void showLoading();

    void closeLoading();
}
