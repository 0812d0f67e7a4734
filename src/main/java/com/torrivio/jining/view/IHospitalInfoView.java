/*
 * Single callback that renders a WebsiteHospitalInfoBean on top of the shared view contract.
 */
package com.torrivio.jining.view;

import com.torrivio.jining.databean.WebsiteHospitalInfoBean;

public interface IHospitalInfoView extends ILoadDataView {


    void refreshData(WebsiteHospitalInfoBean websiteHospitalInfoBean);
}
