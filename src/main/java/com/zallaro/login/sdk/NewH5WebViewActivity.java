package com.zallaro.login.sdk;

import android.app.Dialog;

import com.lannotia.lannotia360.views.DialogUtils;

/**
 * 问诊 H5 页面，加载完成前显示加载框
 */
public class NewH5WebViewActivity extends H5WebViewActivity {

    private Dialog mLoadingDialog;

    @Override
    void setClients() {
        mLoadingDialog = DialogUtils.createLoadingDialog(this);
        mWebView.setWebViewClient(new NewH5WebViewActivityClosure(this));
        mWebView.setWebViewClient(new NewH5WebViewActivityClosure2(this));
        mWebView.setWebChromeClient(new NewH5WebViewActivityClosure3(this));
    }

    void hideDialog() {
        DialogUtils.closeDialog(mLoadingDialog);
    }
}
