/*
 * Address contract that receives the PharmacyMyAddress list, an update result flag, and a delete
 * confirmation.
 */
package com.torrivio.jining.view;

import com.torrivio.jining.databean.PharmacyMyAddress;

import java.util.List;

public interface IMyAddressView extends ILoadDataView {

    void updateSuccess(boolean success);

    void deleteSuccess();

    void getAddressList(List<PharmacyMyAddress> data);
}
