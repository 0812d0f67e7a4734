/*
 * Single callback that hands the view a list of DataSaticsBean items.
 */
package com.torrivio.jining.view;

import com.torrivio.jining.databean.DataSaticsBean;

import java.util.List;

public interface IDataSaticsView extends ILoadDataView {
    void getDataSaticsList(List<DataSaticsBean> dataSaticsBeans);
}
