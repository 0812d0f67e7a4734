/*
 * Exposes its WebsiteColumnBean column list, accepts a refresh, and receives a
 * WebsiteHospitalInfoBean to display.
 */
package com.torrivio.jining.view;

import com.torrivio.jining.databean.WebsiteColumnBean;
import com.torrivio.jining.databean.WebsiteHospitalInfoBean;

import java.util.List;

public interface IGuiderFragment extends ILoadDataView{
    void refreshData();

    List<WebsiteColumnBean> getHospitalColumnList();

    void showHospitalInfo(WebsiteHospitalInfoBean hospitalInfo);
}
