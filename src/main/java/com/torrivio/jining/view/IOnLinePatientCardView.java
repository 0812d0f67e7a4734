/*
 * Form contract that supplies name, ID card, phone and bind channel, with inline loading and a
 * success callback.
 */
package com.torrivio.jining.view;

public interface IOnLinePatientCardView extends ILoadDataView {

    void showLoading();

    String getPatientName();

    void closeLoading();

    String getIdCard();

    void successOnLinePatientCard();

    String getPhoneNum();

    String getBindChannel();


}
