/*
 * Shows an agreement page in a WebView. The url and title come from the "url" and "title" extras,
 * links open in the same view, and both the icon and the navigation button close the screen. The
 * view fields are filled by a WebViewActivity_ViewBinding made in onCreate and released in
 * onDestroy.
 */
package com.zallaro.login;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.winson.ui.widget.RateLayout;

/**
 * 协议页面
 */
public class WebViewActivity extends Activity {
    /**
     * Extra keys that callers must use. Both values are read once, in onCreate.
     */
    public static final String EXTRA_URL = "url", EXTRA_TITLE = "title";

    ImageView mNavigationIcon;
    RateLayout mNavigationBtn;
    TextView mToolbarTitle;
    WebView mProtocolsWebView;
    String mUrl;

    private Unbinder mUnbinder;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_protocols_web_view);
        // No view field is assigned anywhere in this class, so this binding must be created before
        // any of them is read below.
        mUnbinder = new WebViewActivity_ViewBinding<>(this, Finder.ACTIVITY, this);
        mUrl = getIntent().getStringExtra(EXTRA_URL);
        mToolbarTitle.setText(getIntent().getStringExtra(EXTRA_TITLE));
        mProtocolsWebView.getSettings().setJavaScriptEnabled(true);
        mProtocolsWebView.setWebViewClient(new InPageWebViewClient(this));
        mProtocolsWebView.setWebChromeClient(new SilentChromeClient(this));
        CloseClickListener close = new CloseClickListener(this);
        mNavigationIcon.setOnClickListener(close);
        mNavigationBtn.setOnClickListener(close);
        mProtocolsWebView.loadUrl(mUrl);
    }

    @Override
    protected void onDestroy() {
        // Releases the binding made in onCreate before the superclass runs its own onDestroy.
        mUnbinder.unbind();
        super.onDestroy();
    }

    static class InPageWebViewClient extends WebViewClient {
        final WebViewActivity activity;

        InPageWebViewClient(WebViewActivity webViewActivity) {
            this.activity = webViewActivity;
        }

        /**
         * Every link loads in this same WebView. Returning true tells the WebView the app has
         * handled the navigation, so it does not go to another app.
         */
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            this.activity.mProtocolsWebView.loadUrl(url);
            return true;
        }
    }

    static class CloseClickListener implements View.OnClickListener {
        final WebViewActivity activity;

        CloseClickListener(WebViewActivity webViewActivity) {
            this.activity = webViewActivity;
        }

        @Override
        public void onClick(View v) {
            NBSEventTraceEngine.onClickEventEnter(v, this);
            this.activity.finish();
            NBSEventTraceEngine.onClickEventExit();
        }
    }

    static class SilentChromeClient extends WebChromeClient {
        final WebViewActivity activity;

        SilentChromeClient(WebViewActivity webViewActivity) {
            this.activity = webViewActivity;
        }

        /**
         * Progress updates are received and ignored.
         */
        @Override
        public void onProgressChanged(WebView view, int progress) {
        }
    }
}
