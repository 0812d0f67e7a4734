/*
 * Presenter contract with one call that loads the advisory department list.
 */
package com.torrivio.jining.presenter;

public interface IAdvisoryDepartmentPresenter {
    void getAdvisoryDepartment();
}
