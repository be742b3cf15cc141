/*
 * Opens the body-part self-diagnosis screen against the test server and checks its title and the
 * page URL its web view loads. It also checks that the screen itself is the HealthBAT JavaScript
 * interface, that the served page lists the expected condition, and that the back button finishes
 * the screen.
 */
package com.lannotia.lannotia360.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.webkit.WebView;
import android.widget.TextView;

import com.lannotia.lannotia360.R;
import com.lannotia.lannotia360.TestServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowWebView;

import stubserver.StubServer;

@RunWith(RobolectricTestRunner.class)
public class SelfTreatmentActivityTest {

    @Test
    public void opensTheBodyPartPageWithItsBridge() throws Exception {
        StubServer server = TestServer.start();
        SelfTreatmentActivity activity = Robolectric.buildActivity(SelfTreatmentActivity.class).setup().get();
        assertEquals("部位自诊", ((TextView) activity.findViewById(R.id.tv_titleBar_title)).getText().toString());
        // The SDK web view's getView returns the platform WebView, the only kind shadowOf accepts
        // here.
        ShadowWebView web = shadowOf((WebView) ((com.tencent.smtt.sdk.WebView) activity.findViewById(R.id.webview)).getView());
        assertEquals(server.getUrl() + "selftreatment/WebApp/humanbody", web.getLastLoadedUrl());
        assertSame(activity, web.getJavascriptInterface("HealthBAT"));
        // The page is fetched from the test server directly, not rendered, to check its content.
        assertTrue(TestServer.page(web.getLastLoadedUrl()).contains("<li>高血压（心血管内科）</li>"));

        activity.findViewById(R.id.iv_title_back).performClick();
        TestServer.await(() -> true);
        assertTrue(activity.isFinishing());
    }
}
