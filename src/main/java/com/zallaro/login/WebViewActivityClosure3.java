package com.zallaro.login;

import android.webkit.WebChromeClient;
import android.webkit.WebView;

class WebViewActivityClosure3 extends WebChromeClient {
    final WebViewActivity activity;

    WebViewActivityClosure3(WebViewActivity webViewActivity) {
        this.activity = webViewActivity;
    }

    @Override
    public void onProgressChanged(WebView view, int progress) {
    }
}
