package com.zallaro.login;

import android.app.Activity;
import android.os.Bundle;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.winson.ui.widget.RateLayout;

/**
 * 协议页面
 */
public class WebViewActivity extends Activity {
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
        mUnbinder = new WebViewActivity_ViewBinding<>(this, Finder.ACTIVITY, this);
        mUrl = getIntent().getStringExtra(EXTRA_URL);
        mToolbarTitle.setText(getIntent().getStringExtra(EXTRA_TITLE));
        mProtocolsWebView.getSettings().setJavaScriptEnabled(true);
        mProtocolsWebView.setWebViewClient(new WebViewActivityClosure(this));
        mProtocolsWebView.setWebChromeClient(new WebViewActivityClosure3(this));
        WebViewActivityClosure2 close = new WebViewActivityClosure2(this);
        mNavigationIcon.setOnClickListener(close);
        mNavigationBtn.setOnClickListener(close);
        mProtocolsWebView.loadUrl(mUrl);
    }

    @Override
    protected void onDestroy() {
        mUnbinder.unbind();
        super.onDestroy();
    }
}
