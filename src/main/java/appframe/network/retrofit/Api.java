package appframe.network.retrofit;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.util.HashMap;
import java.util.Map;

import appframe.app.MyApplication;
import appframe.network.request.RequestParams;
import appframe.network.response.MResponse;
import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;
import valleza.utils.SharedPreferencesUtils;

/**
 * Retrofit 服务的创建、线程切换，以及带令牌请求的令牌失效处理
 */
public class Api {

    private final Map<String, ApiService> services = new HashMap<>();

    protected synchronized ApiService getService(String baseUrl) {
        ApiService service = services.get(baseUrl);
        if (service == null) {
            service = new Retrofit.Builder()
                    .baseUrl(baseUrl)
                    .addConverterFactory(GsonConverterFactory.create())
                    .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                    .build()
                    .create(ApiService.class);
            services.put(baseUrl, service);
        }
        return service;
    }

    /**
     * 令牌失效时用保存的账号密码同步重新登录一次，换上新令牌后重发原请求
     */
    protected ApiService getProxy(final ApiService service) {
        return (ApiService) Proxy.newProxyInstance(ApiService.class.getClassLoader(), new Class<?>[]{ApiService.class},
                (proxy, method, args) -> {
                    Observable<MResponse<?>> first = invoke(service, method, args);
                    return first.flatMap(response -> {
                        if (!MResponse.TOKEN_INVALID.equals(response.responseCode)) {
                            return Observable.just(response);
                        }
                        SharedPreferencesUtils prefs = SharedPreferencesUtils.getInstance(MyApplication.mInstance);
                        return ApiWrapper.getInstance().syncLogin(prefs.getString("user_phone", ""), prefs.getString("user_pass", ""), "")
                                .flatMap(login -> {
                                    if (!login.isSuccess()) {
                                        return Observable.just(response);
                                    }
                                    MyApplication.getInstance().setToken(login.responseToken);
                                    ((RequestParams<?>) args[0]).requestToken = login.responseToken;
                                    return invoke(service, method, args);
                                });
                    });
                });
    }

    @SuppressWarnings("unchecked")
    private static Observable<MResponse<?>> invoke(ApiService service, Method method, Object[] args) throws Exception {
        try {
            return (Observable<MResponse<?>>) method.invoke(service, args);
        } catch (InvocationTargetException e) {
            throw (Exception) e.getCause();
        }
    }

    protected <T> Observable<T> applySchedulers(Observable<T> observable) {
        return observable.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }
}
