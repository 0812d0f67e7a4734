/*
 * Supplies a category id and exposes its NewsBean list, which refreshData redraws.
 */
package com.torrivio.jining.view;

import com.torrivio.jining.databean.NewsBean;

import java.util.List;

public interface IHospitalNavigationListView extends ILoadDataView {
    /**
     * 刷新
     */
    void refreshData();

    List<NewsBean> getHospNewsList();

    /**
     * 获取栏目id
     * @return
     */
    String getCategoryId();
}
