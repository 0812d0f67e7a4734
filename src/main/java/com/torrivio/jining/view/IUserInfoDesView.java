/*
 * Screen contract that both receives and supplies a user info bean, and can close a popup.
 */
package com.torrivio.jining.view;

import com.torrivio.jining.databean.UserInfoBean;

/**
 * 个人信息详情
 */

public interface IUserInfoDesView extends ILoadDataView {
    void refreshUserInfo(UserInfoBean userInfoBean);

    UserInfoBean getUserInfo();

    void closePop();
}
