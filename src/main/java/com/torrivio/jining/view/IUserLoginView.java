/*
 * Supplies phone and password strings and can navigate to the main page.
 */
package com.torrivio.jining.view;

/**
 * 用户登录
 */

public interface IUserLoginView extends ILoadDataView {
    String getUserPhone();

    String getUserPassword();

    void go2MainPageActivity();
}
