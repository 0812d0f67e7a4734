/*
 * Presenter contract for guide hospital info, column ids and an EMChat request.
 */
package com.torrivio.jining.presenter;

public interface IGuiderFragmetPresenter {
    void getHospitalInfo();

    void getHospitalCategoryIdList();

    void sendRequest4EMChat(String hospital_id);
}
