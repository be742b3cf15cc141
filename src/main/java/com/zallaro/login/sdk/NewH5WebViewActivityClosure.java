package com.zallaro.login.sdk;

import android.webkit.WebView;
import android.webkit.WebViewClient;

class NewH5WebViewActivityClosure extends WebViewClient {
    final NewH5WebViewActivity activity;

    NewH5WebViewActivityClosure(NewH5WebViewActivity newH5WebViewActivity) {
        this.activity = newH5WebViewActivity;
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);
    }
}
