/*
 * Shows a page from the app's server in a WebView, with a progress bar that animates toward the
 * load progress and a text link shown once loading finishes. initView finds the views and sets up
 * the WebView settings and callbacks. It also creates a single-thread executor, and only then
 * loads the home page, because progress reports need both the callbacks and the executor. Progress
 * goes through showProgress, which queues animation tasks on that executor; the tasks share the
 * temp field. Back presses step through the WebView history first, and onDestroy shuts the
 * executor down.
 */
package com.km.hm_cn_hm.acty;

import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;

import com.km.hm_cn_hm.R;
import com.km.hm_cn_hm.util.IntentUtils;
import com.km.hm_cn_hm.util.SysApplication;
import com.km.hm_cn_hm.view.MyTitleBar;
import com.networkbench.agent.impl.api.v2.TraceFieldInterface;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

@NBSInstrumented
public class WebViewActivity extends BaseActivity implements TraceFieldInterface {
    private WebView mWebView;
    private WebSettings settings;
    private String webViewUrl;
    private MyTitleBar titleBar;
    /**
     * Made visible in onPageFinished; initDate makes a click on it open the Member screen.
     */
    @BindView(R.id.auth_tv)
    TextView authTv;

    private ProgressBar mProgressBar;
    // 动态显示进度
    int temp;
    /**
     * Runs progress animations one at a time in submission order, so each one continues from the
     * value the previous one left in temp.
     */
    private ExecutorService mExecutorService;
    public static final String TITLE = "title";
    public static final String WEB_URL = "webViewUrl";
    public static final String PAGE_CODE = "pageCode";

    @Override
    public int getContentViewLayoutID() {
        return R.layout.activity_webview;
    }


    @Override
    public void initDate() {
        // The tracing engine's enter/exit calls wrap the navigation so the click is recorded
        // around it.
        authTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSEventTraceEngine.onClickEventEnter(v, this);
                IntentUtils.startActivity(WebViewActivity.this, Member.class);
                NBSEventTraceEngine.onClickEventExit();
            }
        });
    }

    @Override
    protected void initView() {
        findViewById();
        initializeCommonData();
        mExecutorService = Executors.newSingleThreadExecutor();
        initializeWebViewConfiguration();
        // The address is the server base constant plus a fixed relative path; loading comes last
        // so the client and settings above already apply to it.
        webViewUrl = com.lannotia.lannotia360.utils.BaseConstants.SERVER_URL + "RealWeb/home.htm";
        mWebView.loadUrl(webViewUrl);
        SysApplication.getInstance().addActivity(this);
    }

    private void findViewById() {
        mWebView = (WebView) findViewById(R.id.wv_adv);
        titleBar = (MyTitleBar) findViewById(R.id.title_bar);
        mProgressBar = (ProgressBar) findViewById(R.id.mProgressBar);
    }

    private void initializeCommonData() {

    }


    private void initializeWebViewConfiguration() {
        settings = mWebView.getSettings();

        // Together with the wide viewport below, this makes the page lay out for its full width
        // and start zoomed out to fit the screen.
        settings.setLoadWithOverviewMode(true);

        // 设置js可用
        settings.setJavaScriptEnabled(true);
        settings.setBuiltInZoomControls(false);// 禁用内置的缩放控件
        settings.setUseWideViewPort(true);// 缩放至屏幕的大小
        // On API 21 and above, pages loaded over HTTPS may also load HTTP resources; older
        // versions keep their default.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            settings.setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
        }
        mWebView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageStarted(WebView view, String url,
                                      Bitmap favicon) {
                // A new WebChromeClient is installed at every page start, and its only job is to
                // forward load progress to showProgress.
                view.setWebChromeClient(new WebChromeClient() {
                    @Override
                    public void onProgressChanged(WebView view, int newProgress) {
                        // 显示加载进度
                        showProgress(newProgress);
                        super.onProgressChanged(view, newProgress);
                    }
                });
                super.onPageStarted(view, url, favicon);
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Each navigation loads in this same WebView, and returning true marks the URL as
                // handled here rather than handing it to another app.
                loadingUrl(view, url);
                return true;
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                // Hides the bar as soon as the page finishes, even if an animation task is still
                // stepping it.
                mProgressBar.setVisibility(View.GONE);
                authTv.setVisibility(View.VISIBLE);
            }
        });

    }

    /**
     * 动态显示进度条
     *
     * @param newProgress
     */
    private void showProgress(final int newProgress) {
        // Each call queues one task. With a single thread, a report of 40 followed by 70 animates
        // 0 to 40 and then 40 to 70 rather than running both at once.
        mExecutorService.execute(new Runnable() {

            @Override
            public void run() {
                // Starts from temp, the last drawn value. Steps below 30 wait 60 ms and later ones
                // 2 ms, so going from 0 to 40 takes 30 × 60 + 11 × 2 = 1822 ms. If newProgress is
                // below temp, no steps run.
                for (int i = temp; i <= newProgress; i++) {
                    temp = i;
                    if (i < 30) {
                        mProgressBar.setProgress(i);
                        try {
                            Thread.sleep(60);
                        } catch (InterruptedException e) {
                            e.printStackTrace();
                        }
                    } else {
                        mProgressBar.setProgress(i);
                        try {
                            Thread.sleep(2);
                        } catch (InterruptedException e) {
                            e.printStackTrace();
                        }
                    }
                }
                // Only a report of exactly 100 resets temp, so the next page animates from zero.
                // Hiding is posted to the UI thread because this code runs on the executor thread.
                if (newProgress == 100) {
                    // 恢复初始值
                    temp = 0;
                    //隐藏ProgressBar
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            mProgressBar.setVisibility(View.GONE);
                        }
                    });
                }
            }
        });

    }

    private void loadingUrl(WebView view, String url) {
        Uri uri = Uri.parse(url);
        String scheme = uri.getScheme();

        // Loads url in the given view exactly as received.
        view.loadUrl(url);

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        boolean flag = false;
        // Back goes to the previous page while the WebView has history; otherwise the key goes to
        // the default handling, which can close the screen.
        if (keyCode == KeyEvent.KEYCODE_BACK && mWebView.canGoBack()) {
            mWebView.goBack();
            flag = true;
        } else {
            flag = super.onKeyDown(keyCode, event);
        }

        return flag;
    }

    @Override
    protected void onDestroy() {
        // shutdown refuses new animation tasks; a task already queued can still run after this.
        mExecutorService.shutdown();
        super.onDestroy();
    }

    @Override
    public void onPostCreate(Bundle bundle) {
        // Each lifecycle override here reports the event, with the class name, to the tracing
        // library before calling super.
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
