/*
 * Screen contract notified with the result bean once an order is created.
 */
package com.torrivio.jining.view;

import com.torrivio.jining.databean.PharmacyCreateOrderBean;

/**
 * 配送订单
 */

public interface IShopOderView extends ILoadDataView{
    void createOrderSuccess(PharmacyCreateOrderBean result);
}
