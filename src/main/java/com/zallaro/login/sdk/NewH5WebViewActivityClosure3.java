package com.zallaro.login.sdk;

import android.webkit.WebChromeClient;
import android.webkit.WebView;

class NewH5WebViewActivityClosure3 extends WebChromeClient {
    final NewH5WebViewActivity activity;

    NewH5WebViewActivityClosure3(NewH5WebViewActivity newH5WebViewActivity) {
        this.activity = newH5WebViewActivity;
    }

    @Override
    public void onProgressChanged(WebView view, int progress) {
        if (progress >= 100) {
            if (!this.activity.isFinishing()) {
                this.activity.hideDialog();
            }
        }
    }
}
