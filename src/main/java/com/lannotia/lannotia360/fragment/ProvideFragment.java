/*
 * Hosts a web page in a WebView loaded with the logged-in user's phone number as a query
 * parameter, and shows loading and success states through an HHEmptyView bound to it. Page start
 * and finish callbacks drive the empty view, and a RefreshSuccessEvent from EventBus also marks it
 * successful. The fragment itself is exposed to page scripts as HealthBAT so the page can call
 * goToBatHome, which posts HomeJump(0) to leave the screen. EventBus registration happens once
 * views are bound and is undone in onDestroy, while the WebView is destroyed in onDestroyView.
 */
package com.lannotia.lannotia360.fragment;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.webkit.JavascriptInterface;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.lannotia.lannotia360.R;
import com.lannotia.lannotia360.base.BaseFragment;
import com.lannotia.lannotia360.event.HomeJump;
import com.lannotia.lannotia360.event.RefreshSuccessEvent;
import com.lannotia.lannotia360.manager.UserManager;
import com.lannotia.lannotia360.utils.BaseConstants;
import com.lannotia.lannotia360.views.HHEmptyView;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ProvideFragment extends BaseFragment{

    private  final   String ERROR_LOG = "网页无法打开";
    private static final String TAG = ProvideFragment.class.getSimpleName();
    @BindView(R.id.webview)
    WebView mWebview;

    @BindView(R.id.hh_empty_view)
    HHEmptyView mHhEmptyView;
    @BindView(R.id.ll_content)
    LinearLayout mLlContent;

    private String mUrl = "";
    /**
     * Name page JavaScript uses to reach this fragment's bridge methods, for example
     * HealthBAT.goToBatHome().
     */
    private static final String CONSENSUS_LABLE = "HealthBAT";
    @Override
    public int getLayoutID() {
        return R.layout.fragment_provide;
    }

    @Override
    public void initData() {

    }

    @Override
    protected void afterBindview(Bundle savedInstanceState) {
        // The check avoids a second register call, which EventBus rejects, if views are bound
        // again for the same instance.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        initWebView();
    }

    private void initWebView() {
        final WebSettings webSettings = mWebview.getSettings();
        mHhEmptyView.bindView(mWebview);

        DisplayMetrics dm = new DisplayMetrics();
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(dm);
        //自适应屏幕
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        webSettings.setDisplayZoomControls(false);
        webSettings.setDomStorageEnabled(true);
        //支持js
        webSettings.setJavaScriptEnabled(true);
        //允许访问文件
        webSettings.setAllowFileAccess(true);
        //设置支持缩放
        webSettings.setBuiltInZoomControls(true);
        //禁用缩放
        webSettings.setSupportZoom(false);
        // Registers the whole fragment as a script bridge; only methods marked
        // @JavascriptInterface, here goToBatHome, are meant to be callable from the page.
        mWebview.addJavascriptInterface(this, CONSENSUS_LABLE);
        //使图片适合webview的大小
        webSettings.setLoadWithOverviewMode(true);

        // Every navigation, including redirects and followed links, sets the empty view to loading
        // on start and back to success on finish.
        mWebview.setWebViewClient(new WebViewClient() {

            @Override
            public void onPageStarted(WebView webView, String s, Bitmap bitmap) {
                super.onPageStarted(webView, s, bitmap);
                mHhEmptyView.loading();
            }

            @Override
            public void onPageFinished(WebView webView, String s) {
                super.onPageFinished(webView, s);
                mHhEmptyView.success();

            }
        });

        mWebview.setWebChromeClient(new WebChromeClient() {

        });
        //用手机号登录
        mUrl = BaseConstants.PROVIDE_H5 + "phone=" + UserManager.getInstance().getUserDetailData().getPhoneNumber();
        // The phone number is appended straight after PROVIDE_H5, so that constant must already
        // end where a query parameter can follow; a null number becomes the text null.
        mWebview.loadUrl(mUrl);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(RefreshSuccessEvent event) {
        // Lets other parts of the app clear the loading state by posting RefreshSuccessEvent; it
        // is delivered on the main thread because it touches a view.
        mHhEmptyView.success();
    }

    @JavascriptInterface
    public void goToBatHome() {
        // Runs when the page calls HealthBAT.goToBatHome(); it only posts HomeJump(0) and leaves
        // the page switch to EventBus subscribers.
        EventBus.getDefault().post(new HomeJump(0));
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The WebView goes with the view hierarchy, so a recreated view gets a fresh one through
        // afterBindview and initWebView.
        mWebview.destroy();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Balances the register in afterBindview so EventBus stops holding this fragment.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public boolean onBackPressed() {
        return false;
    }

}
