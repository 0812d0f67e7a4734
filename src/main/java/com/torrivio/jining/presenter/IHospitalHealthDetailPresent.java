/*
 * Presenter contract that loads one promotion item by hospital and item id.
 */
package com.torrivio.jining.presenter;

public interface IHospitalHealthDetailPresent {
    void getPromotionDetail(String hosId, String informId);
}
