/*
 * Presenter for a message detail screen that loads messages with one query and replaces the view's
 * list with the returned rows.
 */
package com.torrivio.jining.presenter.Impl;

import appframe.network.retrofit.ApiWrapper;
import appframe.network.retrofit.callback.MyCallBack;

import com.torrivio.jining.base.BasePresenter;
import com.torrivio.jining.databean.MessageListBean;
import com.torrivio.jining.presenter.IMessageDetailPresenter;
import com.torrivio.jining.view.IMessageDetailView;

public class MessageDetailPresenter extends BasePresenter<IMessageDetailView> implements IMessageDetailPresenter {

    /**
     * Shows the loading indicator, queries the message list with fixed arguments, and on success
     * refills and refreshes the view's list.
     */
    @Override
    public void getMessageDetail(String messageId) {
        getView().showLoading();
        addSubscription(ApiWrapper.getInstance().queryMessageList(1, "0", "1"),
                new MyCallBack<MessageListBean>() {

                    @Override
                    public void onSuccess(MessageListBean messageListBean) {
                        showMessageDetail(messageListBean);
                    }

                    // The list is cleared before addAll, so the view ends up holding exactly this
                    // response's rows, in the order returned.
                    private void showMessageDetail(MessageListBean messageListBean) {
                        if (isViewAttached()) {
                            getView().getMessageListData().clear();
                            getView().getMessageListData().addAll(messageListBean.rows);
                            getView().refreshData();
                        }
                    }

                    // On failure the message is shown as a toast and the previously shown rows
                    // stay.
                    @Override
                    public void onFailure(int errorCode, String message) {
                        if (isViewAttached()) {
                            getView().showToast(message);
                        }
                    }

                    @Override
                    public void onFinish() {
                        if (isViewAttached()) {
                            getView().closeLoading();
                        }
                    }

                });
    }
}
