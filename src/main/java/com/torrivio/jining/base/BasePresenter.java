package com.torrivio.jining.base;

import java.lang.ref.WeakReference;

import appframe.network.response.MResponse;
import appframe.network.retrofit.callback.MyCallBack;
import io.reactivex.Observable;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Function;

/**
 * MVP 中 Presenter 的基类：持有界面的弱引用，管理请求订阅，界面解绑时取消未完成的请求
 */
public abstract class BasePresenter<V> {

    private WeakReference<V> viewRef;
    private final CompositeDisposable subscriptions = new CompositeDisposable();

    public void attachView(V view) {
        viewRef = new WeakReference<>(view);
    }

    public void detachView() {
        if (viewRef != null) {
            viewRef.clear();
            viewRef = null;
        }
        subscriptions.clear();
    }

    public V getView() {
        return viewRef == null ? null : viewRef.get();
    }

    public boolean isViewAttached() {
        return getView() != null;
    }

    protected <T> void addSubscription(Observable<MResponse<T>> observable, MyCallBack<T> callBack) {
        subscriptions.add(observable.subscribeWith(callBack));
    }

    /**
     * 第一个请求成功后用它的响应发起第二个请求，回调收到第二个请求的结果；第一个请求失败时回调收到它的错误
     */
    @SuppressWarnings("unchecked")
    protected <T, R> void addSubscriptionChain(Observable<MResponse<T>> observable,
                                               final Function<MResponse<T>, Observable<MResponse<R>>> next,
                                               MyCallBack<R> callBack) {
        Observable<MResponse<R>> chained = observable.flatMap(response -> response.isSuccess()
                ? next.apply(response)
                : Observable.just((MResponse<R>) (MResponse<?>) response));
        subscriptions.add(chained.subscribeWith(callBack));
    }
}
