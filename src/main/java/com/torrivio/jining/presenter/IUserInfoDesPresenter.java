/*
 * Declares user-info loading and saving, plus an avatar upload from a file path.
 */
package com.torrivio.jining.presenter;

public interface IUserInfoDesPresenter {
    /**
     * 获取用户信息
     */
    void getUserInfo();

    /**
     * 根据文件路径上传头像
     *
     * @param filepath
     */
    void uploadNewHeader(String filepath);

    /**
     * 更新用户信息
     */
    void updateUserInfo();

}
