/*
 * Presenter for a message center that builds the message list from two chained queries, marks
 * messages read, deletes them and opens a registration subscription detail. getMessageList stores
 * the first row of the first query in the systemMessage field and places it ahead of the rows of
 * the second query. That field is shared between the chain step and the final callback, and it is
 * reset at the start of each load. deleteMessage reloads the list on success, so the view
 * refreshes without a separate call. Loading uses showLoading and closeLoading rather than a
 * progress dialog.
 */
package com.torrivio.jining.presenter.Impl;

import appframe.network.response.MResponse;
import appframe.network.retrofit.ApiWrapper;
import appframe.network.retrofit.callback.MyCallBack;

import com.torrivio.jining.base.BasePresenter;
import com.torrivio.jining.databean.MessageItemBean;
import com.torrivio.jining.databean.MessageListBean;
import com.torrivio.jining.databean.SubscriptionRegisterInfoBean;
import com.torrivio.jining.presenter.IMessageCenterPresenter;
import com.torrivio.jining.view.IMessageCenterView;

import io.reactivex.Observable;
import io.reactivex.functions.Function;

import java.util.ArrayList;
import java.util.List;

public class MessageCenterPresenter extends BasePresenter<IMessageCenterView> implements IMessageCenterPresenter {

    /**
     * First row of the system message query for the current load, or null when that query returned
     * no rows; it is written in the chain step and read when the list is shown.
     */
    MessageItemBean systemMessage;

    /**
     * Fetches the detail of a registration subscription by record number and message id, passing
     * null as the first argument, and asks the view to open the detail screen with the result.
     */
    @Override
    public void queryRegSubDetail(String recordNo, String msgId) {
        getView().showLoading();
        addSubscription(ApiWrapper.getInstance().queryRegSubDetail(null, recordNo, msgId),
                new MyCallBack<SubscriptionRegisterInfoBean>() {
                    @Override
                    public void onSuccess(SubscriptionRegisterInfoBean subscriptionRegisterInfoBean) {
                        showSubRegDetail(subscriptionRegisterInfoBean);
                    }

                    private void showSubRegDetail(SubscriptionRegisterInfoBean subRegInfo) {
                        if (isViewAttached()) {
                            getView().go2ShowSubRegDetail(subRegInfo);
                        }
                    }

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

    /**
     * Marks one message as read on the server without a loading indicator; success only prints to
     * standard output and failure is ignored.
     */
    @Override
    public void readMessage(String messageId) {
        addSubscription(ApiWrapper.getInstance().readMessage(messageId),
                new MyCallBack<Object>() {
                    @Override
                    public void onSuccess(Object listMResponse) {
                        System.out.println("read message onSuccess");
                    }

                    @Override
                    public void onFailure(int errorCode, String message) {

                    }

                    @Override
                    public void onFinish() {
                    }
                });
    }

    /**
     * Deletes a message and on success calls getMessageList to reload, whose onFinish closes the
     * loading indicator opened here. On failure the indicator is closed directly, because this
     * callback's onFinish does nothing.
     */
    public void deleteMessage(String messageId) {
        getView().showLoading();
        addSubscription(ApiWrapper.getInstance().deleteMessage(messageId),
                new MyCallBack<Object>() {
                    @Override
                    public void onSuccess(Object o) {
                        System.out.println("deleteMessage  onSuccess");
                        getMessageList();
                    }

                    @Override
                    public void onFailure(int errorCode, String message) {
                        if (isViewAttached()) {
                            getView().closeLoading();
                        }
                    }

                    @Override
                    public void onFinish() {
                    }
                });
    }

    /**
     * Runs two list queries in sequence through addSubscriptionChain: the chain function reads the
     * first response and returns the second query, and the final callback receives the second
     * query's result.
     */
    @Override
    public void getMessageList() {
        // Reset before each load so that a system message from an earlier load is not shown when
        // the first query now returns no rows.
        systemMessage = null;
        addSubscriptionChain(ApiWrapper.getInstance().queryMessageList(1, "0", "0"),
                new Function<MResponse<MessageListBean>, Observable<MResponse<MessageListBean>>>() {
                    @Override
                    public Observable<MResponse<MessageListBean>> apply(MResponse<MessageListBean> messageListBeanMResponse) throws Exception {
                        // The null checks on the response, its data and its rows leave
                        // systemMessage null instead of failing the chain when the first query is
                        // empty. The response's total is copied onto the item as systemTotal; for
                        // example rows [A, B] with total 5 store A with systemTotal 5.
                        if (messageListBeanMResponse != null && messageListBeanMResponse.responseData != null) {
                            if (messageListBeanMResponse.responseData.rows != null && messageListBeanMResponse.responseData.rows.size() > 0) {
                                systemMessage = messageListBeanMResponse.responseData.rows.get(0);
                                systemMessage.systemTotal = messageListBeanMResponse.responseData.total;
                            }
                        }
                        // The second query is issued whatever the first returned, so an empty
                        // first result still yields a list.
                        return ApiWrapper.getInstance().queryMessageList(1, "1", null);
                    }
                }, new MyCallBack<MessageListBean>() {
                    @Override
                    public void onSuccess(MessageListBean messageListBean) {
                        showMessageList(messageListBean);
                    }

                    // Builds the list as the system message, if any, followed by every row of the
                    // second query; for example system message S and rows [M1, M2] give [S, M1,
                    // M2]. The view's own list is cleared and refilled in place before
                    // refreshData.
                    private void showMessageList(MessageListBean messageListBean) {
                        if (isViewAttached()) {
                            List<MessageItemBean> messageItemList = new ArrayList<>();
                            //特殊处理系统消息
                            if (systemMessage != null) {
                                messageItemList.add(systemMessage);
                            }
                            if (messageListBean != null) {
                                if (messageListBean.rows != null) {
                                    messageItemList.addAll(messageListBean.rows);
                                }
                            }
                            getView().getMessageListData().clear();
                            getView().getMessageListData().addAll(messageItemList);
                            getView().refreshData();
                        }
                    }

                    // On failure the displayed list is left as it was and no toast is shown.
                    @Override
                    public void onFailure(int errorCode, String message) {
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
