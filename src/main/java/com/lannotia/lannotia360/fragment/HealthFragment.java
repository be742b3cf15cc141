/*
 * Hosts an H5 health page in a WebView and bridges it to native screens. Requests whose URL
 * contains /lib/ are answered by a WebResourceResponseManager filled from the assets lib folder,
 * with the network as fallback. The page calls the methods exposed under the name HealthBAT to
 * open native screens. Each of those calls works only while the last started or finished page
 * shares scheme, host and port with KM360_URL. A file-chooser request is parked in
 * mPictureCallback, turned into an EventBus event that opens a picker, and answered in
 * onActivityResult.
 */
package com.lannotia.lannotia360.fragment;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.webkit.JavascriptInterface;

import butterknife.BindView;

import com.lannotia.lannotia360.R;
import com.lannotia.lannotia360.activity.DiseaseGraphActivity;
import com.lannotia.lannotia360.activity.HealthSuggestActivity;
import com.lannotia.lannotia360.activity.HealthThreeSecondActivity;
import com.lannotia.lannotia360.activity.SelfTreatmentActivity;
import com.lannotia.lannotia360.base.BaseFragment;
import com.lannotia.lannotia360.event.H5OpenPicture;
import com.lannotia.lannotia360.event.HomeJump;
import com.lannotia.lannotia360.manager.UserManager;
import com.lannotia.lannotia360.manager.WebResourceResponseManager;
import com.lannotia.lannotia360.utils.BaseConstants;
import com.lannotia.lannotia360.views.HHEmptyView;
import com.tencent.smtt.export.external.interfaces.WebResourceResponse;
import com.tencent.smtt.sdk.ValueCallback;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;

import java.io.IOException;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 康美健康：H5 健康页面。页面用到的 lib/ 下的脚本和样式由 assets 离线提供；
 * 页面通过 HealthBAT 打开原生的健康工具，选择图片时由 MainActivity 转回结果
 */
public class HealthFragment extends BaseFragment {

    private static final String CONSENSUS_LABLE = "HealthBAT";
    /**
     * Request code for the picker; onActivityResult reacts only to this value.
     */
    private static final int REQUEST_PICTURE = 21;

    @BindView(R.id.webview)
    WebView mWebview;
    @BindView(R.id.hh_empty_view)
    HHEmptyView mHhEmptyView;

    private WebResourceResponseManager mResourceManager;
    private ValueCallback<Uri[]> mPictureCallback;
    /**
     * Written by the page callbacks and read by isAppPage from the bridge methods; volatile makes
     * the latest write visible there.
     */
    private volatile String mPageUrl;

    @Override
    public int getLayoutID() {
        return R.layout.fragment_health;
    }

    @Override
    public void initData() {
    }

    @Override
    protected void afterBindview(Bundle savedInstanceState) {
        // onCreateView, and with it this method, can run again for the same fragment, and EventBus
        // refuses a second registration of one subscriber.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        mResourceManager = new WebResourceResponseManager(getActivity());
        try {
            String[] libs = getActivity().getAssets().list("lib");
            // The manager loads resources only when the assets hold a lib folder with entries. An
            // IOException leaves it unloaded, and the WebView is still set up below.
            if (libs != null && libs.length > 0) {
                mResourceManager.loadResources();
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        initWebView();
    }

    private void initWebView() {
        // Tied to the WebView here; the client below switches it to loading and success as pages
        // start and finish.
        mHhEmptyView.bindView(mWebview);
        WebSettings webSettings = mWebview.getSettings();
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        webSettings.setDisplayZoomControls(false);
        webSettings.setDomStorageEnabled(true);
        webSettings.setJavaScriptEnabled(true);
        webSettings.setAllowFileAccess(true);
        webSettings.setBuiltInZoomControls(true);
        webSettings.setSupportZoom(false);
        webSettings.setLoadWithOverviewMode(true);
        // Exposes this fragment's @JavascriptInterface methods to every page loaded here, which is
        // why each of them goes through isAppPage.
        mWebview.addJavascriptInterface(this, CONSENSUS_LABLE);
        mWebview.setWebViewClient(new WebViewClient() {
            @Override
            public WebResourceResponse shouldInterceptRequest(WebView view, String url) {
                // For .../H5/dist/lib/app.js?v=3, cutting at the first /lib/ leaves
                // lib/app.js?v=3, and getPath drops the query to give lib/app.js. A null from the
                // manager, or a URL without /lib/, passes the request on.
                int lib = url.indexOf("/lib/");
                WebResourceResponse offline = lib < 0 ? null
                        : mResourceManager.getWebResourceResponse(Uri.parse(url.substring(lib + 1)).getPath());
                return offline != null ? offline : super.shouldInterceptRequest(view, url);
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                mPageUrl = url;
                mHhEmptyView.loading();
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                mPageUrl = url;
                mHhEmptyView.success();
            }
        });
        mWebview.setWebChromeClient(new WebChromeClient() {
            @Override
            public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> callback, FileChooserParams params) {
                // A callback still waiting is answered with null first, so the page is not left
                // without an answer to its earlier request.
                if (mPictureCallback != null) {
                    mPictureCallback.onReceiveValue(null);
                }
                mPictureCallback = callback;
                EventBus.getDefault().post(new H5OpenPicture());
                // Returning true tells the WebView that this code will answer the callback.
                return true;
            }
        });
        String phone = UserManager.getInstance().getUserDetailData().getPhoneNumber();
        // A missing phone number leaves the route ending at /health/.
        mWebview.loadUrl(BaseConstants.KM360_URL + "/H5/dist/index.html?src=7#/health/" + (phone == null ? "" : phone));
    }

    public WebView getWebview() {
        return mWebview;
    }

    /** 页面要选图片：从相册选一张，结果经 MainActivity.onActivityResult 转回 */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onOpenPicture(H5OpenPicture event) {
        Intent pick = new Intent(Intent.ACTION_GET_CONTENT).setType("image/*");
        // Started through the activity, so the result reaches the host activity with code 21 and
        // only gets here if that activity passes it on.
        getActivity().startActivityForResult(Intent.createChooser(pick, "选择图片"), REQUEST_PICTURE);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_PICTURE && mPictureCallback != null) {
            // A cancelled or empty result answers null, meaning no file was chosen. The callback
            // is then dropped so it is answered only once.
            Uri picture = resultCode == Activity.RESULT_OK && data != null ? data.getData() : null;
            mPictureCallback.onReceiveValue(picture == null ? null : new Uri[]{picture});
            mPictureCallback = null;
        }
    }

    /** 只有康美360自己的页面能用 HealthBAT */
    private boolean isAppPage() {
        // Copied once so the null check and the parse see the same value.
        String url = mPageUrl;
        if (url == null) {
            return false;
        }
        Uri page = Uri.parse(url);
        Uri base = Uri.parse(BaseConstants.KM360_URL);
        // With a base on https and no explicit port, a page on the same host passes. Another host,
        // http, or an explicit :443 (port 443 against -1) fails.
        return page.getScheme() != null && page.getScheme().equalsIgnoreCase(base.getScheme())
                && page.getHost() != null && page.getHost().equalsIgnoreCase(base.getHost())
                && page.getPort() == base.getPort();
    }

    @JavascriptInterface
    public void goToBatHome() {
        if (isAppPage()) {
            // Posts HomeJump(0) through EventBus only for the app's own page; the subscriber
            // decides what that value does.
            EventBus.getDefault().post(new HomeJump(0));
        }
    }

    @JavascriptInterface
    public void goToHealthThreeSecond() {
        open(HealthThreeSecondActivity.class);
    }

    @JavascriptInterface
    public void goToDiseaseGraph() {
        open(DiseaseGraphActivity.class);
    }

    @JavascriptInterface
    public void goToSelfTreatment() {
        open(SelfTreatmentActivity.class);
    }

    @JavascriptInterface
    public void goToHealthSuggest() {
        open(HealthSuggestActivity.class);
    }

    private void open(Class<?> screen) {
        Activity activity = getActivity();
        // Also does nothing once the fragment is detached and getActivity returns null.
        if (isAppPage() && activity != null) {
            activity.startActivity(new Intent(activity, screen));
        }
    }

    /** 网页能后退时后退 */
    @Override
    public boolean onBackPressed() {
        // Returns false when there is no web history, so the host handles the back key itself.
        if (mWebview != null && mWebview.canGoBack()) {
            mWebview.goBack();
            return true;
        }
        return false;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the guarded register in afterBindview.
        EventBus.getDefault().unregister(this);
    }
}
