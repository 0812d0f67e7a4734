/*
 * Declares fetching a delivery address by id, adding one, and updating one; the update takes the
 * same fields as the insert, with the id of the address to change first.
 */
package com.torrivio.jining.presenter;

public interface IUpdateAddressPresenter {

    /**
     * 获取收货地址
     */
    void getAddress(String addressId);

    /**
     * 添加收货地址
     */
    void insertMyaddress(String addressName, String addressPhone, String input_pca_code, String addressStreet, String addressCode, String addressID, String status, boolean defaultSelect);

    /**
     * 更新收货地址
     */
    void updateMyaddress(String addressId, String addressName, String addressPhone, String input_pca_code, String addressStreet, String addressCode, String addressID, String status, boolean defaultSelect);
}
