/*
 * Receives a PharmacyDrugListBean list, a PharmacyDetailBean for one item, and a signal that
 * confirmation succeeded.
 */
package com.torrivio.jining.view;

import com.torrivio.jining.databean.PharmacyDetailBean;
import com.torrivio.jining.databean.PharmacyDrugListBean;

import java.util.List;

public interface IMyDrugsView extends ILoadDataView {

    void confirmSuccess();

    void queryDrugDetail(PharmacyDetailBean data);

    void getDrugList(List<PharmacyDrugListBean> data);
}
