/*
 * One test opens the shell signed in, switches to the provide tab and inspects its web view. The
 * loaded url must be PROVIDE_H5 plus the phone parameter, and the fragment itself must be
 * registered as the HealthBAT JavaScript interface. The page TestServer serves for that url must
 * show the number and call HealthBAT.goToBatHome, and calling goToBatHome directly must bring the
 * ViewPager back to page 0. mController is a field so that tearDown can close it.
 */
package com.lannotia.lannotia360.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.support.v4.view.ViewPager;
import android.webkit.WebView;

import com.lannotia.lannotia360.MainActivity;
import com.lannotia.lannotia360.R;
import com.lannotia.lannotia360.ShellHost;
import com.lannotia.lannotia360.TestServer;
import com.lannotia.lannotia360.utils.BaseConstants;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowWebView;

@RunWith(RobolectricTestRunner.class)
public class ProvideFragmentTest {

    private ActivityController<MainActivity> mController;

    @After
    public void tearDown() {
        ShellHost.close(mController);
    }

    @Test
    public void theProvidePageIsTheUsersAndItsBridgeGoesHome() throws Exception {
        TestServer.start();
        TestServer.login();
        mController = ShellHost.open();
        MainActivity main = mController.get();
        main.findViewById(R.id.ll_kmprovide).performClick();
        ShellHost.frame();
        ProvideFragment provide = ShellHost.fragment(main, ProvideFragment.class);
        // The webview id holds a WebView wrapper from an outside SDK. Its getView returns the
        // android.webkit.WebView, whose shadow records the loaded urls and the registered
        // interfaces.
        ShadowWebView web = shadowOf((WebView) ((com.tencent.smtt.sdk.WebView) provide.getView().findViewById(R.id.webview)).getView());
        assertEquals(BaseConstants.PROVIDE_H5 + "phone=13800138000", web.getLastLoadedUrl());
        assertSame(provide, web.getJavascriptInterface("HealthBAT"));
        String html = TestServer.page(web.getLastLoadedUrl());
        assertTrue(html.contains("<p>13800138000</p>") && html.contains("HealthBAT.goToBatHome()"));

        provide.goToBatHome();
        TestServer.await(() -> true);
        assertEquals(0, ((ViewPager) main.findViewById(R.id.viewpager)).getCurrentItem());
    }
}
