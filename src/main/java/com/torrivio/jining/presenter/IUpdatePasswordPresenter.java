/*
 * Declares a single no-argument action that resets the user's password.
 */
package com.torrivio.jining.presenter;

public interface IUpdatePasswordPresenter {

    /**
     * 重置密码
     */
    void doResetPassAction();


}
