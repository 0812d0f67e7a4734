/*
 * Declares one no-argument call that loads user information for the user center.
 */
package com.torrivio.jining.presenter;

public interface IUserCenterFragmetPresenter {

    /**
     * 获取用户信息
     */
    void getUserInfo();
}
