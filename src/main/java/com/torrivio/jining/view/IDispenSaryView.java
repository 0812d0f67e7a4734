/*
 * Single callback that hands the view a list of DispenSaryListBean entries.
 */
package com.torrivio.jining.view;

import com.torrivio.jining.databean.DispenSaryListBean;

import java.util.List;

public interface IDispenSaryView extends ILoadDataView {
    void getDispenSaryList(List<DispenSaryListBean> dispenSaryListBeans);
}
