/*
 * Shows a fixed web page inside the com.tencent.smtt WebView and lets the back key walk its
 * history. afterBindView sets up the status bar, then the title bar, then the WebView. initWebview
 * enables JavaScript and registers this activity as a script object named by CONSENSUS_LABLE. It
 * switches mHhEmptyView between loading and success from the page start and finish callbacks, and
 * finally loads the URL kept in mUrl. The onPostCreate, onPostResume, onStart and onStop overrides
 * report each lifecycle step, by class name, to the NBS tracing classes before calling super.
 */
package com.lannotia.lannotia360.activity;

import android.graphics.Bitmap;
import android.os.Build;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.KeyEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.gyf.barlibrary.ImmersionBar;
import com.lannotia.lannotia360.R;
import com.lannotia.lannotia360.base.BaseActivity;
import com.lannotia.lannotia360.utils.BaseConstants;
import com.lannotia.lannotia360.views.HHEmptyView;
import com.networkbench.agent.impl.api.v2.TraceFieldInterface;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;

/**
 * describe：部位自诊
 */

@NBSInstrumented
public class SelfTreatmentActivity extends BaseActivity implements TraceFieldInterface {

    /**
     * Name under which the page's JavaScript sees this activity; registered in initWebview.
     */
    private static final String CONSENSUS_LABLE = "HealthBAT";
    @BindView(R.id.iv_title_back)
    ImageView mIvTitleBack;
    @BindView(R.id.tv_titleBar_title)
    TextView mTvTitleBarTitle;
    @BindView(R.id.tv_right)
    TextView mTvRight;
    @BindView(R.id.title_root)
    RelativeLayout mTitleRoot;
    @BindView(R.id.webview)
    WebView mWebview;
    @BindView(R.id.hh_empty_view)
    HHEmptyView mHhEmptyView;
    @BindView(R.id.fl_container)
    FrameLayout mFlContainer;
    /**
     * Holds the page URL; it stays empty until initWebview builds it from
     * BaseConstants.SELF_TREATMENT.
     */
    private String mUrl = "";


    @Override
    public int getLayoutId() {
        return R.layout.activity_self_treatment;
    }

    @Override
    public void afterBindView(Bundle savedInstanceState) {
        ImmersionBar.with(this).init();
        initTitleBar();
        initWebview();
    }

    private void initWebview() {
        // Links mHhEmptyView to the WebView before any load starts, because the client callbacks
        // below switch its state.
        mHhEmptyView.bindView(mWebview);
        WebSettings webSettings = mWebview.getSettings();
        DisplayMetrics metrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(metrics);
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        webSettings.setDisplayZoomControls(false);
        webSettings.setJavaScriptEnabled(true);
        webSettings.setAllowFileAccess(true);
        webSettings.setBuiltInZoomControls(true);
        webSettings.setSupportZoom(false);
        // Registration happens only on API 17 and above, so on older devices the page gets no
        // HealthBAT object.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            mWebview.addJavascriptInterface(this, CONSENSUS_LABLE);
        }
        //自适应
        webSettings.setLoadWithOverviewMode(true);

        // Each page start switches mHhEmptyView to loading and each page finish switches it to
        // success; the remaining override only forwards to super.
        mWebview.setWebViewClient(new WebViewClient() {
            @Override
            public void doUpdateVisitedHistory(WebView webView, String url, boolean isReload) {
                super.doUpdateVisitedHistory(webView, url, isReload);
            }

            @Override
            public void onPageFinished(WebView cusWebView, String url) {
                super.onPageFinished(cusWebView, url);
                mHhEmptyView.success();
            }

            @Override
            public void onPageStarted(WebView webView, String url, Bitmap bitmap) {
                super.onPageStarted(webView, url, bitmap);
                mHhEmptyView.loading();
            }
        });

        //进行各种属性设置
        mWebview.setWebChromeClient(new WebChromeClient() {

            @Override
            public void onReceivedTitle(WebView view, String title) {
                super.onReceivedTitle(view, title);
            }

            @Override
            public void onReceivedTouchIconUrl(WebView webView, String url, boolean precomposed) {
                super.onReceivedTouchIconUrl(webView, url, precomposed);
            }
        });

        mUrl = BaseConstants.SELF_TREATMENT + "WebApp/humanbody";
        // Loading starts only after both clients are set, so the first onPageStarted already
        // reaches mHhEmptyView.
        mWebview.loadUrl(mUrl);

    }


    private void initTitleBar() {
        mTvTitleBarTitle.setText("部位自诊");
        // The title-bar back arrow closes the activity at once, unlike the hardware back key,
        // which first pops web history.
        mIvTitleBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                NBSEventTraceEngine.onClickEventEnter(view, this);
                finish();
                NBSEventTraceEngine.onClickEventExit();
            }
        });
    }

    /**
     * Hardware back pops one WebView history entry when one exists and otherwise finishes; either
     * way the key counts as consumed (true). Every other key goes to the default handling.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        boolean flag;
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (mWebview.canGoBack()) {
                mWebview.goBack();
            } else {
                finish();
            }
            flag = true;
        } else {
            flag = super.onKeyDown(keyCode, event);
        }
        return flag;
    }

    /**
     * This override and the three below pass the class name to the tracing engine or the state
     * monitor, then delegate to super.
     */
    public void onPostCreate(Bundle savedInstanceState) {
        NBSEventTraceEngine.onPostCreateEvent(this.getClass().getName());
        super.onPostCreate(savedInstanceState);
    }
    public void onPostResume() {
        NBSEventTraceEngine.onPostResumeEvent(this.getClass().getName());
        super.onPostResume();
    }
    public void onStart() {
        NBSApplicationStateMonitor.getInstance().activityStarted(this.getClass().getName());
        super.onStart();
    }
    public void onStop() {
        NBSApplicationStateMonitor.getInstance().activityStopped(this.getClass().getName());
        super.onStop();
    }
}
