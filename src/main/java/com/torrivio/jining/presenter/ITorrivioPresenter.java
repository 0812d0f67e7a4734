/*
 * Declares a new-version check and an automatic login with username and password.
 */
package com.torrivio.jining.presenter;

public interface ITorrivioPresenter {

    /**
     * 获取版本信息，如果有新版本
     */
    void getNewVersion();


    void autoLogon(String username, String password);
}
