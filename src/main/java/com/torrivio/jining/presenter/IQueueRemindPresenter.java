/*
 * Marker interface with no methods; implementing it adds no obligations.
 */
package com.torrivio.jining.presenter;

public interface IQueueRemindPresenter {
}
