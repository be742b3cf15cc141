package com.zallaro.login.sdk;

import android.net.http.SslError;
import android.webkit.SslErrorHandler;
import android.webkit.WebView;
import android.webkit.WebViewClient;

class H5WebViewActivityClosure2 extends WebViewClient {
    final H5WebViewActivity activity;

    H5WebViewActivityClosure2(H5WebViewActivity h5WebViewActivity) {
        this.activity = h5WebViewActivity;
    }

    @Override
    public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
        handler.cancel();
    }
}
