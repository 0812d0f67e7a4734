/*
 * Screen contract adding refresh plus a paired loading show and close.
 */
package com.torrivio.jining.view;

/**
 * 排队签到
 */

public interface IQueueCheckFragment extends ILoadDataView {
    void refreshData();

    void showLoading();

    void closeLoading();
}
