/*
 * Drives the health-suggestion screen in Robolectric against the local test server. setUp signs
 * in, puts an empty user and IM config on the application, opens the screen with disease extra
 * "5", and reaches the platform WebView inside the SDK's web view so its shadow can be read. The
 * tests check the URL the screen loads and that the screen itself is registered as the "HealthBAT"
 * JavaScript interface. They also check that the bridge methods open the encyclopedia, open the
 * consultation page or finish the screen only while the web view reports the app's own page.
 */
package com.lannotia.lannotia360.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.webkit.WebView;
import android.widget.TextView;

import com.lannotia.lannotia360.R;
import com.lannotia.lannotia360.TestServer;
import com.lannotia.lannotia360.utils.BaseConstants;
import com.zallaro.core.base.BaseApplication;
import com.zallaro.core.net.bean.IMConfig;
import com.zallaro.core.net.bean.UserData;
import com.zallaro.login.sdk.NewH5WebViewActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowWebView;

@RunWith(RobolectricTestRunner.class)
public class HealthSuggestActivityTest {

    private HealthSuggestActivity mActivity;
    private WebView mWebView;
    private ShadowWebView mShadow;

    @Before
    public void setUp() throws Exception {
        TestServer.start();
        TestServer.login();
        BaseApplication.instance.setUserData(new UserData());
        BaseApplication.instance.setIMConfig(new IMConfig());
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), HealthSuggestActivity.class)
                .putExtra(HealthSuggestActivity.EXTRA_DISEASES, "5");
        mActivity = Robolectric.buildActivity(HealthSuggestActivity.class, intent).setup().get();
        // The view under R.id.webview is the SDK's web view; its getView() returns the platform
        // android.webkit.WebView it wraps, and only that object can be passed to shadowOf.
        mWebView = (WebView) ((com.tencent.smtt.sdk.WebView) mActivity.findViewById(R.id.webview)).getView();
        mShadow = shadowOf(mWebView);
    }

    /** The page the web view is on, as its client hears of it. */
    private void pageAt(String url) throws Exception {
        // Both callbacks go to the client the screen installed, so the screen sees the URL as
        // started and then finished, just as a real load would report it; the bridge checks depend
        // on that last reported URL.
        mShadow.getWebViewClient().onPageStarted(mWebView, url, null);
        mShadow.getWebViewClient().onPageFinished(mWebView, url);
        TestServer.await(() -> true);
    }

    @Test
    public void theAppsPageOpensDiseasesConsultationAndGoesHome() throws Exception {
        // The disease extra "5" from setUp appears in the path, so changing the extra or the
        // signed-in profile changes the expected URL.
        String page = BaseConstants.KM360_URL + "/H5/dist/index.html?src=7#/suggest/suggest/1/1985-06-15/5//7";
        assertEquals(page, mShadow.getLastLoadedUrl());
        HealthSuggestActivity bridge = (HealthSuggestActivity) mShadow.getJavascriptInterface("HealthBAT");
        assertSame(mActivity, bridge);
        pageAt(page);

        // the page names the chosen disease and links it to the encyclopedia, as the links below call the bridge
        String html = TestServer.page(page);
        assertTrue(html.contains("\"5\":\"糖尿病\""));
        for (String call : new String[]{"goToDiseases(", "goToHealthConsultation()", "goToBatHome()"}) {
            assertTrue(call, html.contains("HealthBAT." + call));
        }
        // Bridge methods are called straight on the Java object, as the page's JavaScript would
        // call them; the intent this starts is handed to a fresh DiseasesActivity, which must load
        // the disease and show its name.
        bridge.goToDiseases("5");
        Intent disease = shadowOf(mActivity).getNextStartedActivity();
        DiseasesActivity encyclopedia = Robolectric.buildActivity(DiseasesActivity.class, disease).setup().get();
        TestServer.await(() -> "糖尿病".equals(((TextView) encyclopedia.findViewById(R.id.illness_name)).getText().toString()));

        bridge.goToHealthConsultation();
        // The consultation intent appears only after an asynchronous step, so the test waits for
        // it rather than reading it at once; its url extra must carry the signed-in phone number.
        TestServer.await(() -> shadowOf(mActivity).peekNextStartedActivity() != null);
        Intent consult = shadowOf(mActivity).getNextStartedActivity();
        assertEquals(NewH5WebViewActivity.class.getName(), consult.getComponent().getClassName());
        assertTrue(consult.getStringExtra("url").contains("number=13800138000"));

        bridge.goToBatHome();
        assertTrue(mActivity.isFinishing());
    }

    @Test
    public void aForeignPageCannotUseTheBridge() throws Exception {
        // Reports a page from another host as the current one; after this each bridge call must be
        // ignored, so no activity starts and the screen stays open.
        pageAt("http://evil.example/suggest.html");
        HealthSuggestActivity bridge = (HealthSuggestActivity) mShadow.getJavascriptInterface("HealthBAT");
        bridge.goToDiseases("5");
        bridge.goToHealthConsultation();
        bridge.goToBatHome();
        // The always-true condition is there only for the wait itself, so anything the calls
        // queued can run before the asserts.
        TestServer.await(() -> true);
        assertNull(shadowOf(mActivity).getNextStartedActivity());
        assertFalse(mActivity.isFinishing());
    }
}
