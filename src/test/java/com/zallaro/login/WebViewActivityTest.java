/*
 * Checks the agreement page. The title and URL extras of the intent must appear in the toolbar and
 * the WebView. The WebViewClient must take links itself, and the close button must finish the
 * activity.
 */
package com.zallaro.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.webkit.WebView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowWebView;

@RunWith(RobolectricTestRunner.class)
public class WebViewActivityTest {
    /**
     * Port 1 is never contacted; the shadow WebView records the URL without loading it.
     */
    private static final String URL = "http://127.0.0.1:1/protocol.html";

    private WebViewActivity start() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), WebViewActivity.class)
                .putExtra(WebViewActivity.EXTRA_URL, URL).putExtra(WebViewActivity.EXTRA_TITLE, "用户协议");
        return Robolectric.buildActivity(WebViewActivity.class, intent).setup().get();
    }

    @Test
    public void loadsTheAgreementAndKeepsLinksOnIt() {
        WebViewActivity activity = start();
        assertEquals("用户协议", ((TextView) activity.findViewById(R.id.toolbar_title)).getText().toString());
        WebView webView = (WebView) activity.findViewById(R.id.wv_protocols);
        ShadowWebView shadow = shadowOf(webView);
        assertEquals(URL, shadow.getLastLoadedUrl());
        webView.loadUrl("http://other");
        // A true return means the client handles the link itself instead of passing it to another
        // app.
        assertTrue(shadow.getWebViewClient().shouldOverrideUrlLoading(webView, "http://other"));
        assertEquals("http://other", shadow.getLastLoadedUrl());
    }

    @Test
    public void closeButtonFinishes() {
        WebViewActivity activity = start();
        activity.findViewById(R.id.navigation_btn).performClick();
        assertTrue(activity.isFinishing());
    }
}
