/*
 * OkHttp interceptor that fails fast when the device reports no network, and otherwise forwards
 * the request with a token header added for a logged-in user.
 */
package com.lannotia.lannotia360.net.rx;

import android.text.TextUtils;

import com.lannotia.lannotia360.KM360Application;
import com.lannotia.lannotia360.manager.UserManager;
import com.lannotia.lannotia360.net.NetUtils;
import com.lannotia.lannotia360.net.exception.NetworkStateException;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public class AppInterceptor implements Interceptor {

    @Override
    public Response intercept(Chain chain) throws IOException {
        if (!NetUtils.isNetAvailable(KM360Application.getInstance())){
            throw new NetworkStateException("网络连接失败，请检查您的网络设置");
        }
        Request request = chain.request();
        Request.Builder builder = request.newBuilder();
        String token = UserManager.getInstance().getUserInfo().getToken();
        // The header is added only when the user is logged in and the token is non-empty;
        // otherwise the request goes out unchanged.
        if (UserManager.getInstance().isLogin() && !TextUtils.isEmpty(token)){
            builder.addHeader("token", token);
        }
        builder.method(request.method(), request.body());
        Request newRequest = builder.build();
        return chain.proceed(newRequest);
    }
}
