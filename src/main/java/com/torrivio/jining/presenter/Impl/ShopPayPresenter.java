/*
 * Presenter for the shop payment view, holding a counter that starts at 0 and a final maxCount of
 * 6. payOlineOder receives order details, a pay type and a WeChat IWXAPI handle, and
 * qryOrderStatus receives a platform order number.
 */
package com.torrivio.jining.presenter.Impl;

import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.torrivio.jining.base.BasePresenter;
import com.torrivio.jining.presenter.IShopPayPresenter;
import com.torrivio.jining.view.IShopPayView;

public class ShopPayPresenter extends BasePresenter<IShopPayView> implements IShopPayPresenter {
    int counter = 0;
    private final int maxCount;

    public ShopPayPresenter() {
        maxCount = 6;
    }

    @Override
    public void payOlineOder(String pharmacyId, String orderId, String tradeNo, String orderAmount, String payType, IWXAPI api) {
    }

    @Override
    public void qryOrderStatus(String platform_order_no) {
    }
}
