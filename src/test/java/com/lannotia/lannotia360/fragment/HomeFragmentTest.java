/*
 * Robolectric tests of the home page inside MainActivity. setUp starts TestServer, opens the shell
 * through ShellHost and keeps the home fragment's view, and tearDown closes the controller. Each
 * test clicks views through tap, which returns the next intent the activity started, and then
 * checks the target class of that intent or the page the ViewPager moved to. The carousel test
 * checks the four tools in order, the ll_pop toggle, and the four entries that switch to pages 1
 * to 4. The archives test checks that signing in through TestServer changes where the same button
 * leads.
 */
package com.lannotia.lannotia360.fragment;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.dalong.carrousellayout.CarrouselLayout;
import com.lannotia.lannotia360.MainActivity;
import com.lannotia.lannotia360.R;
import com.lannotia.lannotia360.ShellHost;
import com.lannotia.lannotia360.TestServer;
import com.lannotia.lannotia360.activity.CommonDiseasesWomanActivity;
import com.lannotia.lannotia360.activity.DiseaseGraphActivity;
import com.lannotia.lannotia360.activity.HealthArchivesActivity;
import com.lannotia.lannotia360.activity.HealthThreeSecondActivity;
import com.lannotia.lannotia360.activity.LoginActivity;
import com.lannotia.lannotia360.activity.SelfTreatmentActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class HomeFragmentTest {

    private ActivityController<MainActivity> mController;
    private MainActivity mMain;
    private View mHome;

    @Before
    public void setUp() throws Exception {
        TestServer.start();
        mController = ShellHost.open();
        mMain = mController.get();
        mHome = ShellHost.fragment(mMain, HomeFragment.class).getView();
    }

    @After
    public void tearDown() {
        ShellHost.close(mController);
    }

    /**
     * Clicks the view, calls TestServer.await with a condition that is already true, then pops and
     * returns the next intent MainActivity started. Robolectric returns null when nothing was
     * started, so any caller that reads getComponent needs a click that starts an activity.
     */
    private Intent tap(View view) throws Exception {
        view.performClick();
        TestServer.await(() -> true);
        return shadowOf(mMain).getNextStartedActivity();
    }

    @Test
    public void carouselOpensTheHealthToolsAndTheEntriesSwitchTabs() throws Exception {
        CarrouselLayout carrousel = (CarrouselLayout) mHome.findViewById(R.id.carrousel);
        Class<?>[] tools = {HealthThreeSecondActivity.class, DiseaseGraphActivity.class, SelfTreatmentActivity.class,
                CommonDiseasesWomanActivity.class};
        String[] names = {"健康3秒钟", "疾病分布图", "部位自诊", "健康建议"};
        // The child count must equal the number of tools, so a new carousel item breaks this test
        // until both arrays gain an entry at the same index.
        assertEquals(tools.length, carrousel.getChildCount());
        for (int i = 0; i < tools.length; i++) {
            assertEquals(names[i], ((TextView) carrousel.getChildAt(i)).getText().toString());
            assertEquals(tools[i].getName(), tap(carrousel.getChildAt(i)).getComponent().getClassName());
        }
        // The first tap on ll_pop must hide the carousel and the second must show it again, so the
        // toggle is checked in both directions.
        tap(mHome.findViewById(R.id.ll_pop));
        assertEquals(View.GONE, carrousel.getVisibility());
        tap(mHome.findViewById(R.id.ll_pop));
        assertEquals(View.VISIBLE, carrousel.getVisibility());

        int[] entries = {R.id.ll_kmdoctor, R.id.ll_lannotia, R.id.ll_kmprovide, R.id.ll_kmservice};
        for (int i = 0; i < entries.length; i++) {
            // The fragment view is looked up again on each pass instead of reusing mHome, and
            // ShellHost.tab(0) returns to the home page afterwards. Entry i must select page i +
            // 1, so ll_kmservice at index 3 selects page 4.
            tap(ShellHost.fragment(mMain, HomeFragment.class).getView().findViewById(entries[i]));
            ShellHost.frame();
            assertEquals(i + 1, ((android.support.v4.view.ViewPager) mMain.findViewById(R.id.viewpager)).getCurrentItem());
            ShellHost.tab(0);
        }
    }

    @Test
    public void healthArchivesAskForSignInThenOpen() throws Exception {
        assertEquals(LoginActivity.class.getName(), tap(mHome.findViewById(R.id.tv_health_archives)).getComponent().getClassName());
        assertEquals("未登录请登录", ShadowToast.getTextOfLatestToast());
        TestServer.login();
        Intent archives = tap(mHome.findViewById(R.id.tv_health_archives));
        assertEquals(HealthArchivesActivity.class.getName(), archives.getComponent().getClassName());
        assertEquals(HealthArchivesActivity.TYPE_VIEW, archives.getIntExtra(HealthArchivesActivity.EXTRA_TYPE, -1));
    }
}
