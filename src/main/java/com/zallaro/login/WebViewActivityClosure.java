package com.zallaro.login;

import android.webkit.WebView;
import android.webkit.WebViewClient;

class WebViewActivityClosure extends WebViewClient {
    final WebViewActivity activity;

    WebViewActivityClosure(WebViewActivity webViewActivity) {
        this.activity = webViewActivity;
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        this.activity.mProtocolsWebView.loadUrl(url);
        return true;
    }
}
