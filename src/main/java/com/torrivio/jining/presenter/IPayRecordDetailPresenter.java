/*
 * Declares a single no-argument call that fetches a payment record's details.
 */
package com.torrivio.jining.presenter;

public interface IPayRecordDetailPresenter {
    /**
     * 获取支付记录详情
     */
    void getPayRecordDetail();

}
