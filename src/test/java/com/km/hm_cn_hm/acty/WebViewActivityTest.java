/*
 * Tests the web view screen used for SIM real-name registration. The first test checks that the
 * screen loads a page from the stub server, that the page exists there, and that the identify link
 * appears only once the page has finished and leads to Member. The second test checks that a
 * destroyed screen can be garbage-collected.
 */
package com.km.hm_cn_hm.acty;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.webkit.WebView;

import com.km.hm_cn_hm.R;
import com.lannotia.lannotia360.TestServer;

import java.io.InputStream;
import java.lang.ref.WeakReference;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Scanner;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import stubserver.StubServer;

@RunWith(RobolectricTestRunner.class)
public class WebViewActivityTest {

    @Test
    public void realNamePageComesFromTheServerAndLeadsToIdentification() throws Exception {
        StubServer server = TestServer.start();
        WebViewActivity activity = Robolectric.buildActivity(WebViewActivity.class).setup().get();
        WebView webView = (WebView) activity.findViewById(R.id.wv_adv);
        // Robolectric's WebView records the loaded URL but does not fetch it, so the page is
        // fetched directly below to prove the server serves it.
        String url = shadowOf(webView).getLastLoadedUrl();
        assertEquals(server.getUrl() + "RealWeb/home.htm", url);
        HttpURLConnection page = (HttpURLConnection) new URL(url).openConnection();
        assertEquals(200, page.getResponseCode());
        try (InputStream in = page.getInputStream()) {
            // The \A delimiter matches only at the start of input, so next() returns the whole
            // body as one token.
            assertTrue(new Scanner(in, "UTF-8").useDelimiter("\\A").next().contains("手表SIM卡实名登记"));
        }

        View auth = activity.findViewById(R.id.auth_tv);
        assertEquals(View.GONE, auth.getVisibility());
        // The WebView never loads anything here, so the finished-page callback is invoked by hand
        // to show the link.
        shadowOf(webView).getWebViewClient().onPageFinished(webView, url);
        assertEquals(View.VISIBLE, auth.getVisibility());
        auth.performClick();
        assertEquals(Member.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void closedScreenIsNotKeptInMemory() throws Exception {
        TestServer.start();
        ActivityController<WebViewActivity> screen = Robolectric.buildActivity(WebViewActivity.class).setup();
        WeakReference<WebViewActivity> closed = new WeakReference<>(screen.get());
        screen.pause().stop().destroy();
        // Dropping the controller removes the test's own strong reference, so only a leak
        // elsewhere could keep the activity alive.
        screen = null;
        // Up to 20 collections with 50 ms pauses, about one second in all. The loop stops as soon
        // as the reference is cleared.
        for (int i = 0; i < 20 && closed.get() != null; i++) {
            System.gc();
            Thread.sleep(50);
        }
        assertNull(closed.get());
    }
}
