/*
 * Extends the shared view contract with one callback for a successful card binding.
 */
package com.torrivio.jining.view;

public interface IBindCardView extends ILoadDataView {


    /**
     * 绑卡成功
     */
    void bindSuccess();
}
