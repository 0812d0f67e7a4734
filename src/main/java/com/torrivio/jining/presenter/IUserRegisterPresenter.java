/*
 * Declares no-argument actions to register, reset the password, and request verification codes for
 * signup or a forgotten password.
 */
package com.torrivio.jining.presenter;

public interface IUserRegisterPresenter {

    /**
     * 用户注册
     */
    void register();

    /**
     * 获取验证码
     */
    void getVerifyCode();

    /**
     * 密码重置
     */
    void updatePassword();

    /**
     *  忘记密码时获取验证码
     */
    void getVerifyCodeFromForget();


}
