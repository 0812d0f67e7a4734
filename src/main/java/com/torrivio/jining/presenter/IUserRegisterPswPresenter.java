/*
 * Declares the final registration step, setting the password, and a password reset action.
 */
package com.torrivio.jining.presenter;

public interface IUserRegisterPswPresenter {

    /**
     * 用户注册完成，密码设置
     */
    void doRegister();


    /**
     * 密码重置
     */
    void doResetPassAction();

}
