/*
 * Builds one shared Retrofit service for the watch platform and runs its calls through a common Rx
 * pipeline. getApiService creates the service on first use. commonRequest takes an Observable of
 * the KmResult envelope from that service, unwraps content on an io thread, turns a positive
 * errorCode into an ApiException and hands the result or the error to a CustomObserver on the
 * Android main thread.
 */
package com.km.hm_cn_hm.retrofit;

import com.km.hm_cn_hm.model.KmResult;
import com.km.hm_cn_hm.net.NetUrl;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;
import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

/**
 * 手表平台的 Retrofit 接口
 */
public class RetrofitMethods {

    private static ApiService sApiService;

    /**
     * Synchronized so that concurrent first calls build a single instance. Later calls return the
     * cached service, so the timeouts and base URL are fixed after the first call.
     */
    public static synchronized ApiService getApiService() {
        if (sApiService == null) {
            OkHttpClient client = new OkHttpClient.Builder()
                    .connectTimeout(15, TimeUnit.SECONDS)
                    .readTimeout(20, TimeUnit.SECONDS)
                    .build();
            sApiService = new Retrofit.Builder()
                    .baseUrl(NetUrl.BASE)
                    .client(client)
                    .addConverterFactory(GsonConverterFactory.create())
                    .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                    .build()
                    .create(ApiService.class);
        }
        return sApiService;
    }

    /**
     * 在 io 线程请求，取出 content（errorCode > 0 时抛 ApiException），在主线程交给 observer
     */
    public static <T> void commonRequest(Observable<KmResult<T>> observable, CustomObserver<T> observer) {
        observer.setObservable(observable);
        observable.subscribeOn(Schedulers.io())
                .map(new Func1<KmResult<T>, T>() {
                    @Override
                    public T call(KmResult<T> result) {
                        // Zero and negative codes count as success. The thrown ApiException
                        // reaches the observer's onError on the main thread.
                        if (result.errorCode > 0) {
                            throw new ApiException(result.errorCode, result.msg);
                        }
                        return result.content;
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }
}
