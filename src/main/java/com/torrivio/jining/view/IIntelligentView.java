/*
 * Single callback that hands the view a list of PatientPartBean entries.
 */
package com.torrivio.jining.view;

import com.torrivio.jining.databean.PatientPartBean;

import java.util.List;

public interface IIntelligentView extends ILoadDataView {

    void setPartList(List<PatientPartBean> datas);
}
