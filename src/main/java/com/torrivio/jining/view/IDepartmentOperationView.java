/*
 * Standalone contract that declares its own showToast(String) and loading pair instead of
 * inheriting ILoadDataView, and supplies a department code and name.
 */
package com.torrivio.jining.view;

public interface IDepartmentOperationView {
    void refreshData();

    String getDepartmentCode();

    String getDepartmentName();

    void showToast(String message);

    void showLoading();

    void closeLoading();

}
