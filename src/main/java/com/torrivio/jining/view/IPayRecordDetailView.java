/*
 * Supplies the OrderInfoBean whose details are wanted and receives the matching
 * OutpatientPayRecordDetailBean to display.
 */
package com.torrivio.jining.view;

import com.torrivio.jining.databean.OrderInfoBean;
import com.torrivio.jining.databean.OutpatientPayRecordDetailBean;

public interface IPayRecordDetailView extends ILoadDataView {
    void showOutpatientPaidDetail(OutpatientPayRecordDetailBean outpatientPayRecordDetailBean);

    OrderInfoBean getOrderInfo();
}
