/*
 * Presenter contract that loads one message's detail by its id.
 */
package com.torrivio.jining.presenter;

public interface IMessageDetailPresenter {
    void getMessageDetail(String msgId);
}
