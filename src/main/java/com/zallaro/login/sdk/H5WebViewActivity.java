/*
 * A consultation web page. startH5WebViewActivity builds the page address and opens it in the
 * NewH5WebViewActivity subclass. onCreate uses a new WebView as the whole content, turns on
 * JavaScript and DOM storage, and exposes startChat to page scripts under "WLYY". It then installs
 * clients through the overridable setClients and loads the url. Back steps through web history
 * before closing the screen.
 */
package com.zallaro.login.sdk;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Bundle;
import android.webkit.JavascriptInterface;
import android.webkit.SslErrorHandler;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.zallaro.core.base.BaseApplication;
import com.zallaro.core.net.HttpCode;
import com.zallaro.imchat.page.ChatActivity;

/**
 * 问诊 H5 页面（已登录的问诊用户）
 */
public class H5WebViewActivity extends Activity {

    static final String EXTRA_URL = "url";

    WebView mWebView;

    /**
     * 打开问诊页面：带加载框的 NewH5WebViewActivity
     */
    public static void startH5WebViewActivity(Context context, String number, String name, String mobile,
                                              String idNumber, String headUrl, String orgId) {
        // appendQueryParameter encodes each value. getUserData() must not be null here, because
        // the token is read from it.
        String url = Uri.parse(HttpCode.BASE_URL + "h5/consult").buildUpon()
                .appendQueryParameter("token", BaseApplication.instance.getUserData().getToken())
                .appendQueryParameter("number", number)
                .appendQueryParameter("orgId", orgId)
                .build().toString();
        Intent intent = new Intent(context, NewH5WebViewActivity.class);
        intent.putExtra(EXTRA_URL, url);
        // An activity started from a context that isn't an Activity needs FLAG_ACTIVITY_NEW_TASK.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mWebView = new WebView(this);
        setContentView(mWebView);
        mWebView.getSettings().setJavaScriptEnabled(true);
        mWebView.getSettings().setDomStorageEnabled(true);
        // Scripts in the loaded page reach this activity's @JavascriptInterface methods through
        // the object named WLYY.
        mWebView.addJavascriptInterface(this, "WLYY");
        // Subclasses override setClients. It runs after the WebView exists and before the page
        // starts loading.
        setClients();
        mWebView.loadUrl(getIntent().getStringExtra(EXTRA_URL));
    }

    void setClients() {
        mWebView.setWebViewClient(new PageFinishedClient(this));
        mWebView.setWebViewClient(new SslErrorCancelClient(this));
    }

    /**
     * 问诊页面里选医生聊天
     */
    @JavascriptInterface
    public void startChat(String identify) {
        // Runs on the WebView's JavaScript thread, not the main thread, and passes the identify
        // string to navToChat.
        ChatActivity.navToChat(this, identify);
    }

    @Override
    public void onBackPressed() {
        if (mWebView.canGoBack()) {
            mWebView.goBack();
        } else {
            super.onBackPressed();
        }
    }

    static class PageFinishedClient extends WebViewClient {
        final H5WebViewActivity activity;

        PageFinishedClient(H5WebViewActivity h5WebViewActivity) {
            this.activity = h5WebViewActivity;
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
        }
    }

    static class SslErrorCancelClient extends WebViewClient {
        final H5WebViewActivity activity;

        SslErrorCancelClient(H5WebViewActivity h5WebViewActivity) {
            this.activity = h5WebViewActivity;
        }

        @Override
        public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
            // Any SSL certificate error cancels that load.
            handler.cancel();
        }
    }
}
