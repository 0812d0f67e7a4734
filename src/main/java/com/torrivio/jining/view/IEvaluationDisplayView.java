/*
 * Receives an AppraiseDataBean to show, exposes its current AppraiseItemBean list, and is told
 * when adding an appraisal succeeds.
 */
package com.torrivio.jining.view;

import com.torrivio.jining.databean.AppraiseDataBean;
import com.torrivio.jining.databean.AppraiseItemBean;

import java.util.List;

public interface IEvaluationDisplayView extends ILoadDataView {
    void refreshData(AppraiseDataBean data);

    List<AppraiseItemBean> getEvaluationList();

    void addAppraiseSuccess();
}
