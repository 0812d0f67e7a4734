/*
 * Single callback that shows a list of OutpatientPayRecordDetailItemBean fee entries.
 */
package com.torrivio.jining.view;

import com.torrivio.jining.databean.OutpatientPayRecordDetailItemBean;

import java.util.List;

public interface IOutpatientPayDetailView extends ILoadDataView {


    void showFeeDetailList(List<OutpatientPayRecordDetailItemBean> feeList);
}
