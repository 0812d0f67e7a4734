/*
 * Declares one no-argument action fired by the login button.
 */
package com.torrivio.jining.presenter;

public interface IUserLoginPresenter {
    /**
     * 登录按钮触发
     */
    void doLogin();

}
