/*
 * Presenter contract that searches one hospital's departments by keyword.
 */
package com.torrivio.jining.presenter;

public interface IDepartSearchPresenter {

    void getSearchDepartmentResult(String hospitalId, String searchKeyword);
}
