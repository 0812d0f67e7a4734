/*
 * Presenter contract with a single call that loads this notice's data.
 */
package com.torrivio.jining.presenter;

/**
 * 手术通知单
 */

public interface IDepartmentOperationPresenter {
    void getDepartmentOperation();
}
