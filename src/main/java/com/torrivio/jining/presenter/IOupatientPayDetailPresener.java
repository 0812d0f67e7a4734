/*
 * Presenter contract that loads outpatient fee detail by online id and clinic number.
 */
package com.torrivio.jining.presenter;

public interface IOupatientPayDetailPresener {
    void queryOutpatientFeeDetail(String onlineId, String clinicNo);
}
