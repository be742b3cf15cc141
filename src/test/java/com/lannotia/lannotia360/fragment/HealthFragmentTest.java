/*
 * Opens main through ShellHost, switches to the health tab, and keeps the health fragment, its
 * WebView and the view's Robolectric shadow in fields for both tests. The first test checks the
 * loaded URL, that the fragment is the page's HealthBAT bridge, and that the page calls each
 * bridge method. It then checks that the methods do nothing while the view is on a foreign page
 * but open their screens on the app's page. The second checks that a file input's chooser goes
 * through main and that the picked picture reaches the page's callback.
 */
package com.lannotia.lannotia360.fragment;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.webkit.WebView;

import com.lannotia.lannotia360.MainActivity;
import com.lannotia.lannotia360.R;
import com.lannotia.lannotia360.ShellHost;
import com.lannotia.lannotia360.TestServer;
import com.lannotia.lannotia360.activity.DiseaseGraphActivity;
import com.lannotia.lannotia360.activity.HealthSuggestActivity;
import com.lannotia.lannotia360.activity.HealthThreeSecondActivity;
import com.lannotia.lannotia360.activity.SelfTreatmentActivity;
import com.lannotia.lannotia360.utils.BaseConstants;

import java.util.concurrent.atomic.AtomicReference;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowWebView;

@RunWith(RobolectricTestRunner.class)
public class HealthFragmentTest {

    private ActivityController<MainActivity> mController;
    private MainActivity mMain;
    private HealthFragment mHealth;
    private WebView mWebView;
    private ShadowWebView mShadow;

    @Before
    public void setUp() throws Exception {
        TestServer.start();
        TestServer.login();
        mController = ShellHost.open();
        mMain = mController.get();
        // Clicking this tab is what brings the health fragment into view before it is looked up.
        mMain.findViewById(R.id.ll_lannotia).performClick();
        ShellHost.frame();
        mHealth = ShellHost.fragment(mMain, HealthFragment.class);
        mWebView = (WebView) mHealth.getWebview().getView();
        mShadow = shadowOf(mWebView);
    }

    @After
    public void tearDown() {
        ShellHost.close(mController);
    }

    /** The page the web view is on, as its client hears of it. */
    private void pageAt(String url) throws Exception {
        mShadow.getWebViewClient().onPageStarted(mWebView, url, null);
        mShadow.getWebViewClient().onPageFinished(mWebView, url);
        TestServer.await(() -> true);
    }

    /**
     * Returns the class of the next started activity, or null when nothing was started, consuming
     * the intent.
     */
    private String opened() {
        Intent next = shadowOf(mMain).getNextStartedActivity();
        return next == null ? null : next.getComponent().getClassName();
    }

    @Test
    public void theHealthPageOpensTheHealthToolsAndGoesHome() throws Exception {
        String page = BaseConstants.KM360_URL + "/H5/dist/index.html?src=7#/health/13800138000";
        assertEquals(page, mShadow.getLastLoadedUrl());
        assertSame(mHealth, mShadow.getJavascriptInterface("HealthBAT"));
        // Fetches the page's HTML from the test server and checks that each bridge call appears in
        // it.
        String html = TestServer.page(page);
        for (String call : new String[]{"goToHealthThreeSecond()", "goToDiseaseGraph()", "goToSelfTreatment()",
                "goToHealthSuggest()", "goToBatHome()"}) {
            assertTrue(call, html.contains("HealthBAT." + call));
        }

        // On a foreign page the bridge calls start nothing and leave the pager unchanged.
        pageAt("http://evil.example/health.html");
        mHealth.goToSelfTreatment();
        mHealth.goToBatHome();
        assertNull(opened());

        pageAt(page);
        mHealth.goToHealthThreeSecond();
        assertEquals(HealthThreeSecondActivity.class.getName(), opened());
        mHealth.goToDiseaseGraph();
        assertEquals(DiseaseGraphActivity.class.getName(), opened());
        mHealth.goToSelfTreatment();
        assertEquals(SelfTreatmentActivity.class.getName(), opened());
        mHealth.goToHealthSuggest();
        assertEquals(HealthSuggestActivity.class.getName(), opened());
        // goToBatHome starts no activity; it moves main's pager back to item 0.
        mHealth.goToBatHome();
        TestServer.await(() -> true);
        assertEquals(0, ((android.support.v4.view.ViewPager) mMain.findViewById(R.id.viewpager)).getCurrentItem());
    }

    @Test
    public void thePagesFileInputGetsThePictureChosenInTheGallery() throws Exception {
        AtomicReference<Uri[]> chosen = new AtomicReference<>();
        // chosen::set acts as the page's value callback and records whatever array the fragment
        // hands back.
        mShadow.getWebChromeClient().onShowFileChooser(mWebView, chosen::set, null);
        TestServer.await(() -> true);
        // The fragment starts a chooser for a result, wrapping a GET_CONTENT intent.
        ShadowActivity.IntentForResult pick = shadowOf(mMain).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_CHOOSER, pick.intent.getAction());
        assertEquals(Intent.ACTION_GET_CONTENT, ((Intent) pick.intent.getParcelableExtra(Intent.EXTRA_INTENT)).getAction());

        Uri picture = Uri.parse("content://media/external/images/media/7");
        // The result goes to main, so the check passes only if main passes it on to the fragment,
        // which then fills the callback with the picked Uri.
        shadowOf(mMain).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(picture));
        assertArrayEquals(new Uri[]{picture}, chosen.get());
    }
}
