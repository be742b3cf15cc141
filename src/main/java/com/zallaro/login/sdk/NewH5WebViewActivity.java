/*
 * A version of the consultation page that shows a loading dialog until the page is done. The
 * superclass's onCreate calls setClients after building the WebView and before loading the url, so
 * the dialog is created before the first load. HideDialogChromeClient closes it through hideDialog
 * when progress reaches 100.
 */
package com.zallaro.login.sdk;

import android.app.Dialog;
import android.net.http.SslError;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.lannotia.lannotia360.views.DialogUtils;

/**
 * 问诊 H5 页面，加载完成前显示加载框
 */
public class NewH5WebViewActivity extends H5WebViewActivity {

    private Dialog mLoadingDialog;

    @Override
    void setClients() {
        mLoadingDialog = DialogUtils.createLoadingDialog(this);
        mWebView.setWebViewClient(new LoadingPageFinishedClient(this));
        mWebView.setWebViewClient(new LoadingSslErrorCancelClient(this));
        // The chrome client, not a WebViewClient, closes the dialog, based on load progress.
        mWebView.setWebChromeClient(new HideDialogChromeClient(this));
    }

    void hideDialog() {
        DialogUtils.closeDialog(mLoadingDialog);
    }

    static class LoadingPageFinishedClient extends WebViewClient {
        final NewH5WebViewActivity activity;

        LoadingPageFinishedClient(NewH5WebViewActivity newH5WebViewActivity) {
            this.activity = newH5WebViewActivity;
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
        }
    }

    static class LoadingSslErrorCancelClient extends WebViewClient {
        final NewH5WebViewActivity activity;

        LoadingSslErrorCancelClient(NewH5WebViewActivity newH5WebViewActivity) {
            this.activity = newH5WebViewActivity;
        }

        @Override
        public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
            handler.cancel();
        }
    }

    static class HideDialogChromeClient extends WebChromeClient {
        final NewH5WebViewActivity activity;

        HideDialogChromeClient(NewH5WebViewActivity newH5WebViewActivity) {
            this.activity = newH5WebViewActivity;
        }

        @Override
        public void onProgressChanged(WebView view, int progress) {
            // This can run once for each load that reaches 100. The dialog is left alone once the
            // activity is finishing.
            if (progress >= 100) {
                if (!this.activity.isFinishing()) {
                    this.activity.hideDialog();
                }
            }
        }
    }
}
