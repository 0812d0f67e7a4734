/*
 * Empty presenter binding IQueueRemindView to IQueueRemindPresenter, relying entirely on
 * BasePresenter.
 */
package com.torrivio.jining.presenter.Impl;

import com.torrivio.jining.base.BasePresenter;
import com.torrivio.jining.presenter.IQueueRemindPresenter;
import com.torrivio.jining.view.IQueueRemindView;

public class QueueRemindPresenter extends BasePresenter<IQueueRemindView> implements IQueueRemindPresenter {
}
