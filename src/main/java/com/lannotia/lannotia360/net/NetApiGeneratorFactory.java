/*
 * Lazily builds one Retrofit proxy per server (the main API, the open API and the device platform)
 * and caches each in a static field. The getters are synchronized on the class, so concurrent
 * first calls still create a single instance of each.
 */
package com.lannotia.lannotia360.net;

import com.lannotia.lannotia360.net.rx.AppInterceptor;
import com.lannotia.lannotia360.utils.BaseConstants;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * 生成各服务器的接口
 */
public class NetApiGeneratorFactory {

    /**
     * Null until the first matching getter call, then reused for the life of the process.
     */
    private static NetApiCenter sNetApiCenter;
    private static OpenApiCenter sOpenApiCenter;
    private static DeviceService sDeviceService;

    public static synchronized NetApiCenter getNetApiCenter() {
        if (sNetApiCenter == null) {
            sNetApiCenter = create(BaseConstants.KM360_API, NetApiCenter.class);
        }
        return sNetApiCenter;
    }

    public static synchronized OpenApiCenter getOpenApiCenter() {
        if (sOpenApiCenter == null) {
            sOpenApiCenter = create(BaseConstants.OPEN_API, OpenApiCenter.class);
        }
        return sOpenApiCenter;
    }

    /** 手表设备平台 */
    public static synchronized DeviceService getDeviceService() {
        if (sDeviceService == null) {
            // The base URL ends in "/" as Retrofit requires, so relative paths in DeviceService
            // resolve under "device/".
            sDeviceService = create(BaseConstants.SERVER_URL + "device/", DeviceService.class);
        }
        return sDeviceService;
    }

    private static <S> S create(String baseUrl, Class<S> service) {
        // Each service gets its own OkHttpClient, with AppInterceptor applied to every call, a
        // 15-second connect timeout and a 30-second read timeout.
        OkHttpClient client = new OkHttpClient.Builder()
                .addInterceptor(new AppInterceptor())
                .connectTimeout(15, TimeUnit.SECONDS)
                .readTimeout(30, TimeUnit.SECONDS)
                .build();
        return new Retrofit.Builder()
                .baseUrl(baseUrl)
                .client(client)
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build()
                .create(service);
    }
}
