/*
 * Presenter contract that loads statistics for a date, time range and hospital.
 */
package com.torrivio.jining.presenter;

public interface IDataSaticsPresenter {
   void getDataSaticsList(String date,String timeRange,String hospitalId);
}
