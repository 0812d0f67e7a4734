/*
 * Declares one no-argument call that sends a request to add a reminder.
 */
package com.torrivio.jining.presenter;

public interface IRemindOperationPresenter {

    void sendAddRemindRequest();
}
