/*
 * Presenter contract for one appointment or registration record's detail screen: loading the
 * detail, cancelling an appointment or a registration, converting an appointment into a
 * registration, and getting payment data and a prepay order for it. All parameters are plain
 * strings identifying hospital, patient, schedule and order.
 */
package com.torrivio.jining.presenter;

public interface IAppointmentRegisterDesPresenter {

    void queryRegSubDetail(String subscriptionId, String registerId, String actionType);

    void cancelAppointmentAction(String registerId,String regId);

    void cancelRegister(String hisId, String registerId);

    /**
     * 预约挂号转挂号
     * @param hospitalId
     * @param regPersonId
     * @param scheduleId
     * @param orderId
     */
    void subscription2Register(String hospitalId, String regPersonId, String scheduleId, String orderId);

    /**
     * 获取预约挂号支付信息
     * @param hosId
     * @param remark
     */
    void subscription2RegisterPay(String selectPaymentCount, String regPersonId, String hosId, String scheduleId, String remark);

    /**
     * 获取预约挂号支付信息
     */
    void createPrepayOrder(String hospitalId, String patientId, String orderFee, String payId, String type, String remark);
}
