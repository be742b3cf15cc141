/*
 * Exercises the daily health card, covering water, steps, day navigation and mood, against the
 * test server, and holds static helpers that SleepRecordingActivityTest imports. Activities are
 * started through open, which records each controller in a static list. closeAll runs after each
 * test in both classes: it settles the server, then pauses, stops and destroys every recorded
 * activity so none stays subscribed to the event bus. openCard builds on open and returns only
 * once the card shows today's data from the server and its latest dialog has closed.
 */
package com.lannotia.lannotia360.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.lannotia.lannotia360.R;
import com.lannotia.lannotia360.TestServer;
import com.lannotia.lannotia360.net.NetApiGeneratorFactory;
import com.lannotia.lannotia360.utils.DateUtils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class HealthThreeSecondActivityTest {

    /**
     * Shared by every test that uses open, the sleep tests included; closeAll must empty it after
     * each test, or controllers from one test would be torn down again in the next.
     */
    private static final List<ActivityController<?>> OPENED = new ArrayList<>();

    @After
    public void tearDown() {
        closeAll();
    }

    @Before
    public void setUp() throws Exception {
        TestServer.start();
        TestServer.login();
    }

    /**
     * Reads a TextView's current text as a String so it can be compared with equals.
     */
    public static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    public static void click(View view) throws Exception {
        view.performClick();
        // The always-true condition is there only for the wait itself, letting work the click
        // queued finish before the caller asserts.
        TestServer.await(() -> true);
    }

    /** Starts an activity (intent may be null); {@link #closeAll()} destroys it, so it leaves the event bus. */
    public static <T extends Activity> T open(Class<T> type, Intent intent) {
        ActivityController<T> controller = Robolectric.buildActivity(type, intent).setup();
        OPENED.add(controller);
        return controller.get();
    }

    /** Destroys the activities {@link #open} started, as the system would after the test. */
    public static void closeAll() {
        // Settling first lets pending responses reach the activities before they are torn down.
        TestServer.settle();
        for (ActivityController<?> controller : OPENED) {
            try {
                // Lifecycle order matters: pause before stop and stop before destroy; an activity
                // that is already gone throws, which is swallowed so the remaining controllers are
                // still closed.
                controller.pause().stop().destroy();
            } catch (RuntimeException ignored) {
                // already gone
            }
        }
        OPENED.clear();
    }

    /** Opens the card and waits until it shows the server's data for today. */
    public static HealthThreeSecondActivity openCard() throws Exception {
        HealthThreeSecondActivity card = open(HealthThreeSecondActivity.class, null);
        String today = DateUtils.formatDateToString(new Date());
        // All four must hold: the date line shows today, calories are filled in, and a dialog has
        // been shown and since dismissed, which marks the first load as done.
        TestServer.await(() -> today.equals(text(card, R.id.calendar)) && !text(card, R.id.calories).isEmpty()
                && ShadowDialog.getLatestDialog() != null && !ShadowDialog.getLatestDialog().isShowing());
        return card;
    }

    @Test
    public void recordsWaterStepsAndMoodForADayAndReadsThemBack() throws Exception {
        HealthThreeSecondActivity card = openCard();
        assertEquals("0", text(card, R.id.calories));
        assertEquals("0", text(card, R.id.water));
        // With zero cups the minus button starts disabled; it becomes enabled once a cup has been
        // added.
        assertFalse("no cup to take away", card.findViewById(R.id.water_less).isEnabled());

        // water: +1, +1, -1
        click(card.findViewById(R.id.water_add));
        TestServer.await(() -> "1".equals(text(card, R.id.water)));
        click(card.findViewById(R.id.water_add));
        TestServer.await(() -> "2".equals(text(card, R.id.water)));
        assertTrue(card.findViewById(R.id.water_less).isEnabled());
        click(card.findViewById(R.id.water_less));
        TestServer.await(() -> "1".equals(text(card, R.id.water)));
        click(card.findViewById(R.id.water_hint));
        assertEquals("每杯水200ml", ShadowToast.getTextOfLatestToast());

        // steps, typed in: distance = steps x 0.6 m, kcal = steps x 0.04
        click(card.findViewById(R.id.layout_step));
        AlertDialog stepDialog = (AlertDialog) ShadowDialog.getLatestDialog();
        ((EditText) stepDialog.findViewById(R.id.edit_step)).setText("12345");
        click(stepDialog.getButton(DialogInterface.BUTTON_POSITIVE));
        TestServer.await(() -> "12345".equals(text(card, R.id.step)));
        // 12345 steps x 0.6 m = 7407 m, shown as 7.41 with two decimals; 12345 x 0.04 = 493.8
        // kcal.
        assertEquals("7.41", text(card, R.id.distance));
        assertEquals("493.8", text(card, R.id.consume));

        // the day before is empty; the next day is today again; no day after today
        assertFalse(card.findViewById(R.id.after_day).isEnabled());
        String yesterday = DateUtils.formatDateToString(DateUtils.getBeforeDay(new Date()));
        click(card.findViewById(R.id.before_day));
        TestServer.await(() -> yesterday.equals(text(card, R.id.calendar)));
        assertEquals("0", text(card, R.id.water));
        assertEquals("0", text(card, R.id.step));
        // Once the card has moved back a day the after-day button is enabled; it is disabled while
        // today is shown, so the card never moves past today.
        assertTrue(card.findViewById(R.id.after_day).isEnabled());
        click(card.findViewById(R.id.after_day));
        // Moving forward returns to today, and the single cup recorded earlier is shown again.
        TestServer.await(() -> "1".equals(text(card, R.id.water)));

        // mood, stored once the server answers
        click(card.findViewById(R.id.mood4));
        // The server keys health data by a day with no leading zeros (pattern yyyy-M-d), unlike
        // the card's date line; the mood is read back through the API, not from the screen.
        String day = new SimpleDateFormat("yyyy-M-d").format(new Date());
        TestServer.await(() -> NetApiGeneratorFactory.getNetApiCenter().getHealthData(day).blockingFirst().data.getMood() == 4);

        // read back by a new card
        HealthThreeSecondActivity again = openCard();
        assertEquals("1", text(again, R.id.water));
        assertEquals("12345", text(again, R.id.step));
        assertEquals("7.41", text(again, R.id.distance));
        assertEquals("493.8", text(again, R.id.consume));
        assertEquals(R.id.mood4, ((RadioGroup) again.findViewById(R.id.gruopMood)).getCheckedRadioButtonId());
    }

    @Test
    public void waterStopsAtTwentyFiveCups() throws Exception {
        HealthThreeSecondActivity card = openCard();
        // Each add waits for its own count, so all 25 updates have landed before the next press.
        for (int cups = 1; cups <= 25; cups++) {
            String expected = String.valueOf(cups);
            click(card.findViewById(R.id.water_add));
            TestServer.await(() -> expected.equals(text(card, R.id.water)));
        }
        // The 26th press is refused on the device with a toast, and the count stays 25 both on
        // this card and on a freshly opened one.
        click(card.findViewById(R.id.water_add));
        assertEquals("最多录入25杯水", ShadowToast.getTextOfLatestToast());
        TestServer.await(() -> true);
        assertEquals("25", text(card, R.id.water));
        assertEquals("25", text(openCard(), R.id.water));
        // the server refuses more too
        String day = new SimpleDateFormat("yyyy-M-d").format(new Date());
        // Sending 26 straight to the API shows the server enforces the 0 to 25 range as well,
        // apart from the screen.
        assertEquals("饮水量需在0到25杯之间", NetApiGeneratorFactory.getNetApiCenter()
                .updateHealthData(day, "26", "", "", "", "", "", "", "").blockingFirst().getResultMessage());
    }
}
