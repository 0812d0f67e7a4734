/*
 * Both supplies its CCBorderBean order to callers and accepts a refresh request.
 */
package com.torrivio.jining.view;

import com.torrivio.jining.databean.CCBorderBean;

public interface ICCBPayView extends ILoadDataView {

    void refreshData();

    CCBorderBean getOrderInfo();
}
