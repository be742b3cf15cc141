package com.zallaro.login.sdk;

import android.net.http.SslError;
import android.webkit.SslErrorHandler;
import android.webkit.WebView;
import android.webkit.WebViewClient;

class NewH5WebViewActivityClosure2 extends WebViewClient {
    final NewH5WebViewActivity activity;

    NewH5WebViewActivityClosure2(NewH5WebViewActivity newH5WebViewActivity) {
        this.activity = newH5WebViewActivity;
    }

    @Override
    public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
        handler.cancel();
    }
}
