/*
 * Sends one HttpEvent as a form POST to BASE_URL plus its path: start adds credentials, timestamp,
 * signature and the token header, then sends asynchronously, and both OkHttp callbacks end in
 * deliver, which posts to the main thread.
 */
package com.zallaro.core.net;

import android.content.Context;
import android.os.Handler;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.zallaro.core.base.BaseApplication;

import java.io.IOException;
import java.security.MessageDigest;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * 发送问诊服务的请求：带应用凭证、签名和用户 token，结果回到主线程
 */
public class HttpClient {

    private static final OkHttpClient CLIENT = new OkHttpClient();
    private static final Gson GSON = new Gson();

    private final Handler mMainHandler;
    private final HttpEvent<?> mEvent;

    public HttpClient(Context context, HttpEvent<?> event) {
        mMainHandler = new Handler(context.getMainLooper());
        mEvent = event;
    }

    public void start() {
        String timestamp = String.valueOf(System.currentTimeMillis());
        // The sign is the SHA-1 of APP_KEY, APP_SECRET and this same timestamp joined without
        // separators; event fields follow these four, and one sharing a name is sent as an extra
        // field.
        FormBody.Builder form = new FormBody.Builder()
                .add("appId", HttpCode.APP_ID)
                .add("appKey", HttpCode.APP_KEY)
                .add("timestamp", timestamp)
                .add("sign", sha1(HttpCode.APP_KEY + HttpCode.APP_SECRET + timestamp));
        for (Map.Entry<String, String> param : mEvent.mParams.entrySet()) {
            form.add(param.getKey(), param.getValue());
        }
        Request.Builder request = new Request.Builder().url(HttpCode.BASE_URL + mEvent.mPath).post(form.build());
        // Read through BaseApplication.instance, so start needs that application's onCreate to
        // have run.
        String token = BaseApplication.instance.getUserData().getToken();
        // No token header while the stored user has none, as with a fresh UserData.
        if (token != null) {
            request.header("token", token);
        }
        CLIENT.newCall(request.build()).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                deliver(HttpCode.NET_ERROR, e.getMessage(), null);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                try {
                    JsonObject reply = GSON.fromJson(response.body().string(), JsonObject.class);
                    // Success is decided by the body's code, not the HTTP status; a missing msg
                    // becomes empty and a missing data gives null.
                    deliver(reply.get("code").getAsInt(), reply.has("msg") ? reply.get("msg").getAsString() : "",
                            GSON.fromJson(reply.get("data"), mEvent.mDataType));
                } catch (RuntimeException e) {
                    // Non-JSON bodies or a missing code report the HTTP status instead, such as
                    // 200, which is not SUCCESS and so reaches onError.
                    deliver(response.code(), "解析数据失败", null);
                }
            }
        });
    }

    @SuppressWarnings("unchecked")
    private <T> void deliver(final int status, final String message, final Object data) {
        final HttpListener<T> listener = (HttpListener<T>) mEvent.mListener;
        mMainHandler.post(new Runnable() {
            @Override
            public void run() {
                if (status == HttpCode.SUCCESS) {
                    listener.onSuccess((T) data);
                } else {
                    listener.onError(status, message);
                }
            }
        });
    }

    static String sha1(String text) {
        try {
            StringBuilder hex = new StringBuilder();
            for (byte b : MessageDigest.getInstance("SHA-1").digest(text.getBytes("UTF-8"))) {
                // Two lowercase hex digits per byte: -1 gives ff, 10 gives 0a, so 40 characters in
                // all.
                hex.append(String.format("%02x", b));
            }
            return hex.toString();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }
}
