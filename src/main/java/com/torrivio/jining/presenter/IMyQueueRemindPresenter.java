/*
 * Presenter contract that loads, refreshes and deletes queue reminders.
 */
package com.torrivio.jining.presenter;

public interface IMyQueueRemindPresenter {
    void getQueueRemind();

    void getRefreshOperation();

    void sendDeleteRemindRequest();
}
