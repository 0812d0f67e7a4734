/*
 * Screen contract receiving a list of news beans together with a title.
 */
package com.torrivio.jining.view;

import com.torrivio.jining.databean.NewsBean;

import java.util.List;

public interface IWindowView extends ILoadDataView {
    void refreshData(List<NewsBean> data, String title);
}
