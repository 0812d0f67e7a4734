/*
 * Declares no-argument calls to fetch the default patient and the payment record list.
 */
package com.torrivio.jining.presenter;

public interface IPayRecordPresenter {
    /**
     * 获取默认患者
     */
    void getDefaultPatient();

    /**
     * 获取支付记录
     */
    void getPayRecorderList();
}
