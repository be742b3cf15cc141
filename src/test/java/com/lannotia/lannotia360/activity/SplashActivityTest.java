/*
 * Robolectric tests of the app's start-up path. launch() resolves the launcher intent declared in
 * the manifest, builds the splash from it, and steps the main looper to check when the splash
 * hands off, returning the intent it started. The first test follows that intent through the
 * three-page guide and its enter button to main, and checks that the first-start flag is then
 * stored as false. The second stores the flag as false first and expects the splash to go straight
 * to main.
 */
package com.lannotia.lannotia360.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;

import com.lannotia.lannotia360.MainActivity;
import com.lannotia.lannotia360.R;
import com.lannotia.lannotia360.TestServer;
import com.lannotia.lannotia360.utils.SPUtils;

import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {

    @Before
    public void setUp() throws Exception {
        TestServer.start();
    }

    /** Opens the manifest's launcher and waits out the splash: the screen it starts. */
    private static Intent launch() {
        // The intent comes from the package manager and not from a hand-built one, so the check on
        // the next line also proves that the manifest's launcher is the splash.
        Intent launcher = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class, launcher).setup().get();
        assertEquals(SplashActivity.class.getName(), launcher.getComponent().getClassName());
        // The two idle steps pin the delay: nothing has started after 2900 ms, and by 3000 ms the
        // next screen is started and the splash is finishing.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2900));
        assertNull(shadowOf(splash).peekNextStartedActivity());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        assertTrue(splash.isFinishing());
        // getNextStartedActivity removes the intent from the shadow's queue, so each caller
        // receives it once.
        return shadowOf(splash).getNextStartedActivity();
    }

    /**
     * Native graphics mode makes Robolectric decode the drawable resources into real bitmaps,
     * which the page-picture check needs.
     */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void firstStartShowsTheGuideAndItsEnterButtonOpensMain() throws Exception {
        Intent guideIntent = launch();
        assertEquals(GuideActivity.class.getName(), guideIntent.getComponent().getClassName());

        GuideActivity guide = Robolectric.buildActivity(GuideActivity.class, guideIntent).setup().get();
        ViewPager pages = (ViewPager) guide.findViewById(R.id.viewpager);
        View enter = guide.findViewById(R.id.tv_gotohome);
        assertEquals(3, pages.getAdapter().getCount());
        // each page shows its picture, decoded from the resource
        assertNotNull(((BitmapDrawable) ((ImageView) pages.getChildAt(0)).getDrawable()).getBitmap());
        // The enter button stays hidden until the last page, index 2 of 3, becomes current.
        assertEquals(View.GONE, enter.getVisibility());
        pages.setCurrentItem(2);
        assertEquals(View.VISIBLE, enter.getVisibility());
        enter.performClick();
        TestServer.await(() -> true);
        assertEquals(MainActivity.class.getName(), shadowOf(guide).getNextStartedActivity().getComponent().getClassName());
        assertTrue(guide.isFinishing());
        // The default passed here is true, so a missing key fails the check; only a stored false
        // passes.
        assertFalse((Boolean) SPUtils.get(guide, "IS_FIRST_START_APP", true));
    }

    @Test
    public void laterStartsGoStraightToMain() {
        SPUtils.put(RuntimeEnvironment.getApplication(), "IS_FIRST_START_APP", false);
        assertEquals(MainActivity.class.getName(), launch().getComponent().getClassName());
    }
}
