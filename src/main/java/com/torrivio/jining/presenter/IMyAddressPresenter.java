/*
 * Presenter contract for the address book: list, delete by id, and add or update an address.
 */
package com.torrivio.jining.presenter;

public interface IMyAddressPresenter {
    void getAddressList();

    void deleteAddress(String id);

    /**
     * 更新地址(添加订单)
     */
    void updateMyaddress(String id, String nickName, String tel, String province, String city, String distirct, String town, String addr, boolean isDefault);
}
