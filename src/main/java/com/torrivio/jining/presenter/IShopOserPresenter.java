package com.torrivio.jining.presenter;

/**
 * commodityCount is passed as a String, not a number.
 */
public interface IShopOserPresenter {

    /**
     *  创建订单
     * @param commodityNumber
     * @param commodityCount
     */
    void creatOder(String commodityNumber, String commodityCount);

}
