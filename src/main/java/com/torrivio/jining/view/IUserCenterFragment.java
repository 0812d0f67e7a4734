/*
 * Screen contract that is handed a user info bean to redisplay.
 */
package com.torrivio.jining.view;

import com.torrivio.jining.databean.UserInfoBean;

/**
 * 个人信息
 */

public interface IUserCenterFragment extends ILoadDataView {
    void refreshUserInfo(UserInfoBean userInfoBean);
}
