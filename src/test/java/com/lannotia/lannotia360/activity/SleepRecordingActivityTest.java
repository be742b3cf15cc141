/*
 * Tests sleep recording opened from the daily health card, using the card test's static helpers so
 * every activity opened is destroyed by closeAll after each test. setUp opens a card showing
 * today. openSleep starts the sleep screen with the intent the card sends, and record presses 完成
 * and waits for the card to show the hours the server stored. The tests check that times across
 * midnight are saved and passed back, and how hours are counted in edge cases.
 */
package com.lannotia.lannotia360.activity;

import static com.lannotia.lannotia360.activity.HealthThreeSecondActivityTest.click;
import static com.lannotia.lannotia360.activity.HealthThreeSecondActivityTest.closeAll;
import static com.lannotia.lannotia360.activity.HealthThreeSecondActivityTest.open;
import static com.lannotia.lannotia360.activity.HealthThreeSecondActivityTest.openCard;
import static com.lannotia.lannotia360.activity.HealthThreeSecondActivityTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TimePicker;

import com.lannotia.lannotia360.R;
import com.lannotia.lannotia360.TestServer;
import com.lannotia.lannotia360.utils.DateUtils;

import java.util.Date;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SleepRecordingActivityTest {

    private HealthThreeSecondActivity mCard;

    @After
    public void tearDown() {
        closeAll();
    }

    @Before
    public void setUp() throws Exception {
        TestServer.start();
        TestServer.login();
        mCard = openCard();
    }

    /** Opens the sleep screen from the card, as the card starts it. */
    private SleepRecordingActivity openSleep() throws Exception {
        // The card builds the intent; the test reads it back and starts the screen itself.
        click(mCard.findViewById(R.id.layout_sleep));
        Intent intent = shadowOf(mCard).getNextStartedActivity();
        assertEquals(SleepRecordingActivity.class.getName(), intent.getComponent().getClassName());
        // Opening through open rather than Robolectric directly lets closeAll destroy the screen
        // after the test.
        return open(SleepRecordingActivity.class, intent);
    }

    private static void set(SleepRecordingActivity sleep, int pickerId, int hour, int minute) {
        TimePicker picker = (TimePicker) sleep.findViewById(pickerId);
        // The pickers take 24-hour values, as the hours 23 and 0 in the tests show.
        picker.setCurrentHour(hour);
        picker.setCurrentMinute(minute);
    }

    /** Records the times, presses 完成 and waits for the card to show the hours the server stored. */
    private void record(SleepRecordingActivity sleep, String expectedHours) throws Exception {
        click(sleep.findViewById(R.id.tv_right));
        // The sleep screen closes at once on 完成; the stored hours reach the card later, so they
        // are awaited.
        assertTrue(sleep.isFinishing());
        TestServer.await(() -> expectedHours.equals(text(mCard, R.id.sleep)));
    }

    @Test
    public void bedAndGetUpTimesAcrossMidnightAreSavedByTheCard() throws Exception {
        SleepRecordingActivity sleep = openSleep();
        String today = DateUtils.formatDateToString(new Date());
        // The title is today's date with the leading zero dropped from any zero-padded month or
        // day.
        assertEquals(today.replaceAll("-0", "-"), text(sleep, R.id.tv_titleBar_title));
        set(sleep, R.id.time_picker_bed_time, 23, 15);
        set(sleep, R.id.time_picker_get_up_time, 6, 45);
        // 23:15 to 06:45 the next morning is 7 h 30 min, shown as 7.50.
        record(sleep, "7.50");

        // the card passes the stored times back: bed time on the evening before
        click(mCard.findViewById(R.id.layout_sleep));
        Intent again = shadowOf(mCard).getNextStartedActivity();
        String yesterday = DateUtils.formatDateToString(DateUtils.getBeforeDay(new Date()));
        // Bed time later in the day than get-up time is dated the day before; both come back as
        // full date-time strings.
        assertEquals(yesterday + " 23:15:00", again.getStringExtra("bedData"));
        assertEquals(today + " 06:45:00", again.getStringExtra("getUpData"));
        SleepRecordingActivity reopened = open(SleepRecordingActivity.class, again);
        TimePicker bed = (TimePicker) reopened.findViewById(R.id.time_picker_bed_time);
        assertEquals(23, (int) bed.getCurrentHour());
        assertEquals(15, (int) bed.getCurrentMinute());
    }

    /**
     * Untouched pickers give 22:30 to 6:30, 8 hours, shown as 8.00.
     */
    @Test
    public void sleepHoursRules() throws Exception {
        // untouched pickers: the defaults 22:30 and 6:30
        record(openSleep(), "8.00");
        // within the same hour, in the morning: not a whole day
        SleepRecordingActivity sleep = openSleep();
        set(sleep, R.id.time_picker_bed_time, 6, 10);
        set(sleep, R.id.time_picker_get_up_time, 6, 50);
        // 6:10 to 6:50 is 40 minutes, 0.666 hours, shown as 0.66, so the value is cut to two
        // places rather than rounded.
        record(sleep, "0.66");
        // a nap after midnight
        sleep = openSleep();
        set(sleep, R.id.time_picker_bed_time, 0, 40);
        set(sleep, R.id.time_picker_get_up_time, 9, 10);
        // 0:40 to 9:10 is 8 h 30 min, 8.50; a bed time after midnight stays on the same day.
        record(sleep, "8.50");
        // the same hour, the other way round: bed the evening before
        sleep = openSleep();
        set(sleep, R.id.time_picker_bed_time, 22, 50);
        set(sleep, R.id.time_picker_get_up_time, 22, 10);
        // 22:50 to 22:10 counts from the evening before: 23 h 20 min, 23.33.
        record(sleep, "23.33");
    }
}
