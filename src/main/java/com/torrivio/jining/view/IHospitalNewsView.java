/*
 * Same shape as the navigation list view: a category id goes in, and the NewsBean list is exposed
 * and redrawn on refresh.
 */
package com.torrivio.jining.view;

import com.torrivio.jining.databean.NewsBean;

import java.util.List;

public interface IHospitalNewsView extends ILoadDataView {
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
