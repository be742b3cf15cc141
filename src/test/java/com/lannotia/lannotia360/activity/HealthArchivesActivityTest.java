/*
 * Tests the health archive screen for the logged-in stub account, using the open, click, text and
 * closeAll helpers of HealthThreeSecondActivityTest. A plain Activity acts as caller for the
 * static starter, and started() takes each started intent, checks its target and lets the test
 * build the next screen from it. The view type shows the profile and links onward. The complete
 * type hands off to HealthInfoActivity, whose save must lead back to a view-type archive showing
 * the new weight.
 */
package com.lannotia.lannotia360.activity;

import static com.lannotia.lannotia360.activity.HealthThreeSecondActivityTest.click;
import static com.lannotia.lannotia360.activity.HealthThreeSecondActivityTest.closeAll;
import static com.lannotia.lannotia360.activity.HealthThreeSecondActivityTest.open;
import static com.lannotia.lannotia360.activity.HealthThreeSecondActivityTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;

import com.lannotia.lannotia360.R;
import com.lannotia.lannotia360.TestServer;

import java.time.LocalDate;
import java.time.Period;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class HealthArchivesActivityTest {

    private Activity mCaller;

    @After
    public void tearDown() {
        closeAll();
    }

    @Before
    public void setUp() throws Exception {
        TestServer.start();
        TestServer.login();
        // A bare Activity is opened only so the static starters have something to start from.
        mCaller = open(Activity.class, null);
    }

    private Intent started(Activity from, Class<?> type) {
        // The next started intent is consumed, so each call sees a new one; if nothing was
        // started, the call fails on the null intent.
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return intent;
    }

    @Test
    public void showsTheArchiveOfTheSignedInUser() throws Exception {
        HealthArchivesActivity.startHealthArchivesActivity(mCaller, HealthArchivesActivity.TYPE_VIEW);
        HealthArchivesActivity archives = open(HealthArchivesActivity.class, started(mCaller, HealthArchivesActivity.class));
        // The water text is awaited as the sign that the archive has loaded before the other
        // fields are read.
        TestServer.await(() -> "0 杯".equals(text(archives, R.id.tv_archives_water)));
        // Period.between counts only full years, so the expected age is one lower before this
        // year's birthday.
        int age = Period.between(LocalDate.of(1985, 6, 15), LocalDate.now()).getYears();
        assertEquals("康美用户", text(archives, R.id.tv_archives_name));
        assertEquals("男", text(archives, R.id.tv_archives_gender));
        assertEquals("1985-06-15", text(archives, R.id.tv_archives_birthday));
        assertEquals(age + " 岁", text(archives, R.id.tv_archives_age));
        assertEquals("172 厘米", text(archives, R.id.tv_archives_height));
        assertEquals("65 公斤", text(archives, R.id.tv_archives_weight));
        // BMI is weight over height squared: 65 / (1.72 × 1.72) = 65 / 2.9584 ≈ 21.97, shown with
        // one decimal as 22.0.
        assertEquals("22.0 正常", text(archives, R.id.tv_archives_bmi));
        assertEquals("0 卡路里", text(archives, R.id.tv_archives_calories));
        // edit, and today's card
        click(archives.findViewById(R.id.tv_right));
        // The default given to getBooleanExtra is the opposite of the expected value, so an absent
        // extra fails the test; the same holds for the true check below.
        assertFalse(started(archives, HealthInfoActivity.class).getBooleanExtra(HealthInfoActivity.EXTRA_SHOW_ARCHIVES, true));
        click(archives.findViewById(R.id.tv_archives_three_second));
        started(archives, HealthThreeSecondActivity.class);
    }

    @Test
    public void incompleteInfoIsCompletedFirstThenTheArchiveOpens() throws Exception {
        HealthArchivesActivity.startHealthArchivesActivity(mCaller, HealthArchivesActivity.TYPE_COMPLETE);
        HealthArchivesActivity archives = open(HealthArchivesActivity.class, started(mCaller, HealthArchivesActivity.class));
        // With the complete type, the archive finishes itself during setup and starts
        // HealthInfoActivity, asking it to show the archive afterwards.
        assertTrue(archives.isFinishing());
        Intent complete = started(archives, HealthInfoActivity.class);
        assertTrue(complete.getBooleanExtra(HealthInfoActivity.EXTRA_SHOW_ARCHIVES, false));

        HealthInfoActivity info = open(HealthInfoActivity.class, complete);
        assertEquals("完善健康信息", text(info, R.id.tv_titleBar_title));
        ((EditText) info.findViewById(R.id.et_health_weight)).setText("80");
        click(info.findViewById(R.id.tv_right));
        TestServer.await(() -> info.isFinishing());
        Intent view = started(info, HealthArchivesActivity.class);
        assertEquals(HealthArchivesActivity.TYPE_VIEW, view.getIntExtra(HealthArchivesActivity.EXTRA_TYPE, -1));
        HealthArchivesActivity shown = open(HealthArchivesActivity.class, view);
        // 80 / 2.9584 ≈ 27.04, so the reopened archive shows 27.0 with the category for that
        // range.
        TestServer.await(() -> "80 公斤".equals(text(shown, R.id.tv_archives_weight)));
        assertEquals("27.0 超重", text(shown, R.id.tv_archives_bmi));
    }
}
