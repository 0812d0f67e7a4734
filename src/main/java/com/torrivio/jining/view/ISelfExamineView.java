/*
 * Screen contract receiving a list of outpatient source beans to display.
 */
package com.torrivio.jining.view;

import com.torrivio.jining.databean.OutpatientSourceBean;

import java.util.List;

public interface ISelfExamineView extends ILoadDataView{
    void setData(List<OutpatientSourceBean> data);
}
