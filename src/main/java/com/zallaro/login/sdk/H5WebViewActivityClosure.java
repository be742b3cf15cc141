package com.zallaro.login.sdk;

import android.webkit.WebView;
import android.webkit.WebViewClient;

class H5WebViewActivityClosure extends WebViewClient {
    final H5WebViewActivity activity;

    H5WebViewActivityClosure(H5WebViewActivity h5WebViewActivity) {
        this.activity = h5WebViewActivity;
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);
    }
}
