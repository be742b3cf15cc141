package com.zallaro.imchat.page;

import android.webkit.WebView;
import android.webkit.WebViewClient;

class WebViewActivity$2 extends WebViewClient {
    final WebViewActivity activity;

    WebViewActivity$2(WebViewActivity activity) {
        this.activity = activity;
    }

    public void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);
        this.activity.swipeRefresh.setRefreshing(false);
    }
}
