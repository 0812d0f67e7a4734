/*
 * Presenter contract that lists patients and sets the default one by id.
 */
package com.torrivio.jining.presenter;

public interface ICommonPatientPresenter {
    /**
     * 就诊人列表
     */
    void getCommonPatientList();

    /**
     * 设置默认用户
     * @param id
     */
    void setDefaultPatient(String id);
}
