/*
 * Presenter contract that binds a patient card from identity and contact fields.
 */
package com.torrivio.jining.presenter;

public interface IBindCardPresenter {

    /**
     *  绑定就诊卡
     */
    void bindPatient(String on_line_id, String hos_user_acnt, String patient_name, String id_card_type, String id_card_no, String phone, String gmt_birth);

}
