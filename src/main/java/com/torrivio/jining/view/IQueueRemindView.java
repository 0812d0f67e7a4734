package com.torrivio.jining.view;

/**
 * 排队提醒
 */

public interface IQueueRemindView {
}
