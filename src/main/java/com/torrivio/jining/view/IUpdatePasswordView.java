/*
 * Supplies old and new password strings and receives an error message or a dialog request.
 */
package com.torrivio.jining.view;

/**
 * 修改密码
 */

public interface IUpdatePasswordView extends ILoadDataView {
    String getNewPassword();

    String getOldPassword();

    void showErrorMsg(String msg);

    void showDialog();
}
