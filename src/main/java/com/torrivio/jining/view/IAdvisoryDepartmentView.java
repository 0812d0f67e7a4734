/*
 * Adds a data refresh plus its own showLoading/closeLoading pair, distinct from the inherited
 * progress dialog.
 */
package com.torrivio.jining.view;

public interface IAdvisoryDepartmentView extends ILoadDataView{

    void refreshData();

    void showLoading();

    void closeLoading();

}
