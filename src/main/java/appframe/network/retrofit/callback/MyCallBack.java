package appframe.network.retrofit.callback;

import java.io.IOException;

import appframe.app.MyApplication;
import appframe.network.response.MResponse;
import io.reactivex.observers.DisposableObserver;

/**
 * 请求回调：成功时收到 responseData，失败时收到错误码和提示，两种情况之后都调用 onFinish
 */
public abstract class MyCallBack<T> extends DisposableObserver<MResponse<T>> {

    public abstract void onSuccess(T data);

    public abstract void onFailure(int code, String msg);

    public abstract void onFinish();

    @Override
    public void onNext(MResponse<T> response) {
        if (response.responseToken != null && !response.responseToken.isEmpty()) {
            MyApplication.getInstance().setToken(response.responseToken);
        }
        if (response.isSuccess()) {
            onSuccess(response.responseData);
        } else {
            onFailure(response.getErrorCode(), response.responseMessage);
        }
    }

    @Override
    public void onError(Throwable e) {
        String msg = e instanceof IOException || e.getMessage() == null ? "网络连接失败，请稍后重试" : e.getMessage();
        onFailure(0, msg);
        onFinish();
    }

    @Override
    public void onComplete() {
        onFinish();
    }
}
