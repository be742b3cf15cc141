/*
 * Tests MainActivity's tab shell and its back key. setUp resets the stub server and opens the
 * activity through ShellHost, and tearDown closes it so that it leaves the event bus. assertTab
 * checks the pager page, the checked radio button and the navigation bar's visibility together,
 * and back sends a key-down straight to onKeyDown. The tests switch tabs by the bar, by the home
 * entry and by HomeJump events, catch the double-back exit through ShellHost.exits, and check that
 * back on the health tab first goes back in its web page, both before and after the activity is
 * recreated.
 */
package com.lannotia.lannotia360;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebView;
import android.widget.RadioGroup;

import com.lannotia.lannotia360.fragment.HealthFragment;
import com.lannotia.lannotia360.fragment.ServiceFragment;
import com.lannotia.lannotia360.utils.BaseConstants;
import com.lannotia.lannotia360.views.NoScrollViewPager;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWebView;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    private ActivityController<MainActivity> mController;
    private MainActivity mMain;
    private NoScrollViewPager mPager;

    @Before
    public void setUp() throws Exception {
        TestServer.start();
        mController = ShellHost.open();
        mMain = mController.get();
        mPager = (NoScrollViewPager) mMain.findViewById(R.id.viewpager);
    }

    @After
    public void tearDown() {
        ShellHost.close(mController);
    }

    /**
     * In these tests the navigation bar is GONE on page 0 and VISIBLE on the other pages.
     */
    private void assertTab(int position, int radio, int navigation) {
        assertEquals(position, mPager.getCurrentItem());
        assertEquals(radio, ((RadioGroup) mMain.findViewById(R.id.radiogroup)).getCheckedRadioButtonId());
        assertEquals(navigation, mMain.findViewById(R.id.rel_navigation).getVisibility());
    }

    private boolean back() {
        // Returns whether the activity consumed the key.
        return mMain.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
    }

    @Test
    public void tabsSwitchByTheBarAndByHomeJumpAndBackTwiceExits() throws Exception {
        assertTab(0, R.id.btn_home, View.GONE);
        mMain.findViewById(R.id.ll_kmservice).performClick();
        TestServer.await(() -> true);
        assertTab(4, R.id.btn_service, View.VISIBLE);
        mMain.findViewById(R.id.btn_medical).performClick();
        TestServer.await(() -> true);
        assertTab(1, R.id.btn_medical, View.VISIBLE);
        // Posts HomeJump events back and forth before returning through the service page's own
        // back button.
        ShellHost.tab(4);
        ShellHost.tab(0);
        ShellHost.tab(4);
        ShellHost.fragment(mMain, ServiceFragment.class).getView().findViewById(R.id.iv_back).performClick();
        TestServer.await(() -> true);
        assertTab(0, R.id.btn_home, View.GONE);

        assertTrue(back());
        assertEquals("再点击返回一次退出", ShadowToast.getTextOfLatestToast());
        // The first back only shows the toast and leaves the activity running.
        assertFalse(mMain.isFinishing());
        // The second back calls System.exit, which exits() turns into a true result so the test
        // JVM keeps running.
        assertTrue(ShellHost.exits(this::back));
        assertTrue(mMain.isFinishing());
    }

    @Test
    public void backOnTheHealthTabGoesBackInItsPageFirst() throws Exception {
        ShellHost.tab(2);
        assertTab(2, R.id.btn_health, View.VISIBLE);
        ShadowWebView page = shadowOf((WebView) ShellHost.fragment(mMain, HealthFragment.class).getWebview().getView());
        // Two history entries give the web view a page to go back to.
        page.pushEntryToHistory(page.getLastLoadedUrl());
        page.pushEntryToHistory(BaseConstants.KM360_URL + "/H5/dist/index.html?src=7#/archives");
        assertTrue(back());
        assertEquals(1, page.getGoBackInvocations());
        // The latest toast text is the failure message, so an unexpected toast is named if one
        // appears.
        assertEquals(ShadowToast.getTextOfLatestToast(), 0, ShadowToast.shownToastCount());
        back();
        // A second back shows the exit toast.
        assertEquals("再点击返回一次退出", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void backOnTheHealthTabGoesBackInItsPageAfterRecreation() throws Exception {
        ShellHost.tab(2);
        // Recreation creates a new activity instance, so the reference is taken again and a frame
        // is drawn so the pager rebuilds its pages before the fragment is looked up.
        mController.recreate();
        mMain = mController.get();
        ShellHost.frame();
        ShadowWebView page = shadowOf((WebView) ShellHost.fragment(mMain, HealthFragment.class).getWebview().getView());
        page.pushEntryToHistory(page.getLastLoadedUrl());
        page.pushEntryToHistory(BaseConstants.KM360_URL + "/H5/dist/index.html?src=7#/archives");
        assertTrue(back());
        assertEquals(1, page.getGoBackInvocations());
    }
}
