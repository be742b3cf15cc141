/*
 * A web page opened from chat, with pull-to-refresh. navToWeb passes the address in the "url"
 * extra. onCreate loads it with JavaScript on and the refresh spinner already showing. A pull
 * reloads the page, and StopRefreshWebViewClient hides the spinner whenever a page finishes. The
 * back button just finishes the activity.
 */
package com.zallaro.imchat.page;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.zallaro.imchat.R;

/**
 * 聊天中打开的网页，下拉刷新
 */
public class WebViewActivity extends Activity implements SwipeRefreshLayout.OnRefreshListener {

    private static final String URL = "url";

    SwipeRefreshLayout swipeRefresh;
    private WebView mWebView;

    public static void navToWeb(Context context, String url) {
        Intent intent = new Intent(context, WebViewActivity.class);
        intent.putExtra(URL, url);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_chat_web_view);
        findViewById(R.id.web_back).setOnClickListener(new BackClickListener(this));
        swipeRefresh = (SwipeRefreshLayout) findViewById(R.id.swipeRefresh);
        swipeRefresh.setOnRefreshListener(this);
        mWebView = (WebView) findViewById(R.id.webView);
        mWebView.getSettings().setJavaScriptEnabled(true);
        mWebView.setWebViewClient(new StopRefreshWebViewClient(this));
        // The spinner is switched on by hand for the first load, since otherwise only a pull shows
        // it. onPageFinished switches it off.
        swipeRefresh.setRefreshing(true);
        mWebView.loadUrl(getIntent().getStringExtra(URL));
    }

    @Override
    public void onRefresh() {
        // reload refreshes the page currently shown, not the url from the intent, so after
        // following links the pull refreshes the current page.
        mWebView.reload();
    }

    static class BackClickListener implements View.OnClickListener {
        final WebViewActivity activity;

        BackClickListener(WebViewActivity activity) {
            this.activity = activity;
        }

        public void onClick(View view) {
            NBSEventTraceEngine.onClickEventEnter(view, this);
            this.activity.finish();
            NBSEventTraceEngine.onClickEventExit();
        }
    }

    /**
     * Holds the activity to reach swipeRefresh. swipeRefresh is set in onCreate before the first
     * load starts.
     */
    static class StopRefreshWebViewClient extends WebViewClient {
        final WebViewActivity activity;

        StopRefreshWebViewClient(WebViewActivity activity) {
            this.activity = activity;
        }

        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            this.activity.swipeRefresh.setRefreshing(false);
        }
    }
}
