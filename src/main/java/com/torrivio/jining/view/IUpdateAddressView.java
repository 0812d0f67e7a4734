/*
 * Address-edit screen contract told when an insert or update succeeds and handed a list of city
 * beans.
 */
package com.torrivio.jining.view;

import com.torrivio.jining.databean.CityInfoBean;

import java.util.List;

public interface IUpdateAddressView extends ILoadDataView  {
    void insertSuccess();

    void updateSuccess();

    void getAddressList(List<CityInfoBean> data);
}
