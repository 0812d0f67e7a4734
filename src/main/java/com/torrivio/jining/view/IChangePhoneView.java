/*
 * Supplies the entered phone number and code, and accepts update, success and countdown callbacks.
 */
package com.torrivio.jining.view;

public interface IChangePhoneView extends ILoadDataView {

    String getCode();

    void updatePhone();

    void showCompletedSuccess();

    String getPhoneNumber();

    void startTimeCount();
}
