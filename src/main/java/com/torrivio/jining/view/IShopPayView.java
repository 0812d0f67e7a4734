/*
 * Checkout screen contract: startZhiFuBaoPay receives a string to begin payment, and further
 * callbacks receive pay success, failure and order-status results.
 */
package com.torrivio.jining.view;

import com.torrivio.jining.databean.PharmacyPayStatusBean;

/**
 * 购物车结算
 */

public interface IShopPayView extends ILoadDataView{
    void startZhiFuBaoPay(String result);

    void paySuccess(PharmacyPayStatusBean result);

    void payFailed(String result);

    void qryOrderStatusSuccess(PharmacyPayStatusBean result);
}
