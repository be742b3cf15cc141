/*
 * Shows a web health-suggestion page in a WebView. The start address is built from the logged-in
 * user's sex and birthday plus disease numbers passed in the intent. The WebViewClient callbacks
 * keep mPageUrl set to the page currently loading or loaded, show the native title bar only for
 * mall pages, and switch the empty view between loading and success. Page JavaScript reaches the
 * goTo* methods through the bridge object named by CONSENSUS_LABLE. Each of those methods first
 * checks isAppPage and returns quietly unless the last page shares KM360_URL's scheme, host and
 * port.
 */
package com.lannotia.lannotia360.activity;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.gyf.barlibrary.ImmersionBar;
import com.lannotia.lannotia360.R;
import com.lannotia.lannotia360.base.BaseActivity;
import com.lannotia.lannotia360.manager.UserManager;
import com.lannotia.lannotia360.utils.BaseConstants;
import com.lannotia.lannotia360.views.HHEmptyView;
import com.lannotia.lannotia360.utils.ToastUtil;
import com.zallaro.login.sdk.H5WebViewActivity;
import com.zallaro.login.sdk.SdkCallBack;
import com.zallaro.login.sdk.WLYYSDK;
import com.networkbench.agent.impl.api.v2.TraceFieldInterface;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;

/**
 * 健康建议模块
 */
@NBSInstrumented
public class HealthSuggestActivity extends BaseActivity implements TraceFieldInterface {
    /**
     * Global name under which this activity is exposed to page JavaScript; the page has to call
     * the bridge methods on exactly this name.
     */
    private static final String CONSENSUS_LABLE = "HealthBAT";
    /** 选中的疾病编号，逗号分隔（女性常见疾病页带来） */
    public static final String EXTRA_DISEASES = "diseases";

    @BindView(R.id.iv_title_back)
    ImageView mIvTitleBack;
    @BindView(R.id.tv_titleBar_title)
    TextView mTvTitleBarTitle;
    @BindView(R.id.tv_right)
    TextView mTvRight;
    @BindView(R.id.webview)
    WebView mWebview;
    @BindView(R.id.title_root)
    RelativeLayout mTitleRoot;
    @BindView(R.id.hh_empty_view)
    HHEmptyView mHhEmptyView;
    @BindView(R.id.fl_container)
    FrameLayout mFlContainer;
    /**
     * Full start address, built once at the end of initWebview and then loaded.
     */
    private String mUrl = "";
    /**
     * This activity, used by the bridge methods and the consult callbacks as the Context for
     * toasts and new screens.
     */
    private Context mContext = this;
    private volatile String mPageUrl;


    @Override
    public int getLayoutId() {
        return R.layout.activity_health_suggest;
    }

    @Override
    public void afterBindView(Bundle savedInstanceState) {
        // initWebview starts the first page load, so the title bar is hidden before it runs.
        ImmersionBar.with(this).init();
        initTitleBar();
        initWebview();
    }

    private void initTitleBar() {
        // The native title bar is hidden by default; only mall pages show it again (see
        // shouldOverrideUrlLoading).
        mTitleRoot.setVisibility(View.GONE);
    }

    private void initWebview() {
        // Links the empty view to the WebView; its loading and success states are switched from
        // onPageStarted and onPageFinished.
        mHhEmptyView.bindView(mWebview);
        WebSettings webSetting = mWebview.getSettings();
        DisplayMetrics dm = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(dm);
        webSetting.setJavaScriptCanOpenWindowsAutomatically(true);
        webSetting.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        /**
         * 隐藏webview缩放按钮
         */
        webSetting.setDisplayZoomControls(false);
        webSetting.setJavaScriptEnabled(true);
        webSetting.setAllowFileAccess(true);
        webSetting.setBuiltInZoomControls(true);
        webSetting.setSupportZoom(false);
        /**
         * 添加H5调用的Native方法
         */
        mWebview.addJavascriptInterface(this, CONSENSUS_LABLE);
        webSetting.setLoadWithOverviewMode(true);
        // These callbacks run for every navigation in this WebView, including pages the user opens
        // from the start page.
        mWebview.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // A URL containing the mall address sets the mall title, shows the bar and wires
                // the back arrow; any other URL hides the bar. Each mall load installs a new
                // listener that replaces the previous one.
                if (url.contains("http://m.healthmall.example")) {
                    mTvTitleBarTitle.setText("健康商城");
                    mTitleRoot.setVisibility(View.VISIBLE);
                    mIvTitleBack.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            NBSEventTraceEngine.onClickEventEnter(v, this);
                            // The arrow only steps back inside the WebView and does nothing when
                            // there is no history, unlike the hardware back key in onKeyDown.
                            if (view.canGoBack()) {
                                if (!url.contains("http://m.healthmall.example")) {
                                    mTitleRoot.setVisibility(View.GONE);
                                }
                                view.goBack();
                            }
                            NBSEventTraceEngine.onClickEventExit();
                        }
                    });
                } else {
                    mTitleRoot.setVisibility(View.GONE);
                }
                // Returns the default result, so the WebView still loads the URL itself after the
                // title bar has been updated.
                return super.shouldOverrideUrlLoading(view, url);
            }

            @Override
            public void doUpdateVisitedHistory(WebView view, String url, boolean isReload) {
                super.doUpdateVisitedHistory(view, url, isReload);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                // Recorded again on finish because a redirect can end on a different URL from the
                // one onPageStarted saw; the bridge checks use whichever was stored last.
                mPageUrl = url;
                // Hides the bar on every finished non-mall page, including pages reached by going
                // back.
                if (!url.contains("http://m.healthmall.example")) {
                    mTitleRoot.setVisibility(View.GONE);
                }
                mHhEmptyView.success();
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                mPageUrl = url;
                mHhEmptyView.loading();
            }
        });
        mWebview.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onReceivedTitle(WebView view, String title) {
                super.onReceivedTitle(view, title);
            }

            @Override
            public void onReceivedTouchIconUrl(WebView view, String url, boolean precomposed) {
                super.onReceivedTouchIconUrl(view, url, precomposed);
            }
        });
        // Maps the stored sex to a path code: 1 gives "1", 0 gives "2", and any other value keeps
        // "9".
        int sex = UserManager.getInstance().getUserDetailData().getSex();
        String s = "9";
        if (sex == 1) {
            s = "1";
        } else if (sex == 0) {
            s = "2";
        }
        String birthday = UserManager.getInstance().getUserDetailData().getBirthday();
        String diseases = getIntent().getStringExtra(EXTRA_DISEASES);
        // Only the birthday text before its first space is kept, and a null birthday or diseases
        // value leaves an empty path segment. Commas are passed as allowed characters to
        // Uri.encode, so sex 0 with diseases "3,12" gives a path ending
        // .../suggest/suggest/2/<birthday>/3,12//7.
        mUrl = BaseConstants.KM360_URL + "/H5/dist/index.html?src=7#/suggest/suggest/" + s + "/" +
                Uri.encode(birthday == null ? "" : birthday.split(" ")[0]) + "/" + Uri.encode(diseases == null ? "" : diseases, ",") + "//7";
        mWebview.loadUrl(mUrl);
    }

    /**
     * Compares scheme and host case-insensitively and ports exactly; Uri.getPort gives -1 when a
     * URL has no explicit port. Path and query are ignored, so any page on that origin passes.
     */
    private boolean isAppPage() {
        // Read once into a local so the null check and the parse see the same value even if a
        // callback rewrites the field meanwhile.
        String url = mPageUrl;
        if (url == null) {
            return false;
        }
        Uri page = Uri.parse(url);
        Uri base = Uri.parse(String.valueOf(BaseConstants.KM360_URL));
        return page.getScheme() != null && page.getScheme().equalsIgnoreCase(base.getScheme())
                && page.getHost() != null && page.getHost().equalsIgnoreCase(base.getHost())
                && page.getPort() == base.getPort();
    }

    @JavascriptInterface
    public void goToBatHome() {
        // Called from page JavaScript; closes the activity only when the current page passes
        // isAppPage.
        if (!isAppPage()) {
            return;
        }
        finish();
    }


    @JavascriptInterface
    public void goToDiseases(String id) {
        if (!isAppPage()) {
            return;
        }
        // Passes the page-supplied id unchanged to the diseases screen.
        DiseasesActivity.startDiseasesActivity(mContext, id);
    }

    @JavascriptInterface
    public void goToHealthConsultation() {
        if (!isAppPage()) {
            return;
        }
        // Does nothing when no user is logged in; otherwise starts the consult SDK with the stored
        // phone number and empty strings for the other arguments.
        if (UserManager.getInstance().isLogin()) {
            final String phoneNumber = UserManager.getInstance().getUserDetailData().getPhoneNumber();
            WLYYSDK.getInstance().startConsult(mContext, phoneNumber, "", "", "", "", "", new SdkCallBack() {
                @Override
                public void onError(int errorCode, String msg) {
                    // Error code 100 is passed over silently; every other code shows a
                    // login-failure toast.
                    if (errorCode != 100) {
                        ToastUtil.show(mContext, "登录失败，请稍后再试");
                    }
                }

                @Override
                public void onSuccess() {
                    // The SDK's web screen opens only after the SDK reports success, using the
                    // same phone number.
                    H5WebViewActivity.startH5WebViewActivity(mContext, phoneNumber, "", "", "", "", "");
                }
            });
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back walks the WebView history first and closes the activity only when none is left;
        // either way the key is consumed.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (mWebview.canGoBack()) {
                mWebview.goBack();
            } else {
                finish();
            }
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onPostCreate(Bundle bundle) {
        // Each of these lifecycle overrides reports this activity's class name to the monitoring
        // agent before calling the framework method.
        NBSEventTraceEngine.onPostCreateEvent(getClass().getName());
        super.onPostCreate(bundle);
    }

    @Override
    public void onPostResume() {
        NBSEventTraceEngine.onPostResumeEvent(getClass().getName());
        super.onPostResume();
    }

    @Override
    public void onStart() {
        NBSApplicationStateMonitor.getInstance().activityStarted(getClass().getName());
        super.onStart();
    }

    @Override
    public void onStop() {
        NBSApplicationStateMonitor.getInstance().activityStopped(getClass().getName());
        super.onStop();
    }
}
