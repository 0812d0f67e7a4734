/*
 * Home screen contract fed in separate pieces: NewsBean items for a pager, the current
 * HospitalAreaInfoBean, the HospitalFunctionBean list, and a message for a notice dialog.
 */
package com.torrivio.jining.view;

import com.torrivio.jining.databean.HospitalAreaInfoBean;
import com.torrivio.jining.databean.HospitalFunctionBean;
import com.torrivio.jining.databean.NewsBean;

import java.util.List;

public interface IHomeFragment extends ILoadDataView {

    void initPublicInformationPager( List<NewsBean> datas);

    void setHospitalAreaInfo(HospitalAreaInfoBean hospitalAreaInfo);

    void setHospitalFunctionList(List<HospitalFunctionBean> hospitalFunctionList);

    void showSubResNoticeDialog(String message);
}
