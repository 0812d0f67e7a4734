/*
 * Presenter contract that loads a hospital's health promotion items page by page.
 */
package com.torrivio.jining.presenter;

public interface IHospitalHealthPromotionPresent {
    void getHealthPromotion(String hosId, String pageNum, String pageSize);
}
