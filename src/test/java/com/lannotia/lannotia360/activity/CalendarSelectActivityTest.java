/*
 * Tests CalendarSelectActivity after TestServer signs the demo account in, using open, openCard,
 * click, text and closeAll from HealthThreeSecondActivityTest. The first test moves a card to the
 * 20th of the previous month with a CalendarSelectEvent, opens the calendar from the card, and
 * checks the selected day, the shown month and today as the maximum date. It then picks the 3rd
 * through its day cell, catches the event with this class's subscriber, and waits for the card's
 * text to change. The second test checks that tomorrow's cell, when shown, is disabled and today's
 * is enabled. dayView finds day cells by walking the view tree.
 */
package com.lannotia.lannotia360.activity;

import static com.lannotia.lannotia360.activity.HealthThreeSecondActivityTest.click;
import static com.lannotia.lannotia360.activity.HealthThreeSecondActivityTest.closeAll;
import static com.lannotia.lannotia360.activity.HealthThreeSecondActivityTest.open;
import static com.lannotia.lannotia360.activity.HealthThreeSecondActivityTest.openCard;
import static com.lannotia.lannotia360.activity.HealthThreeSecondActivityTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;

import com.lannotia.lannotia360.R;
import com.lannotia.lannotia360.TestServer;
import com.lannotia.lannotia360.event.CalendarSelectEvent;
import com.lannotia.lannotia360.utils.DateUtils;
import com.prolificinteractive.materialcalendarview.CalendarDay;
import com.prolificinteractive.materialcalendarview.MaterialCalendarView;

import java.lang.reflect.Method;
import java.util.Calendar;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class CalendarSelectActivityTest {

    /**
     * Set by onCalendarSelect only while the test is registered on the bus, which is just around
     * the pick.
     */
    private CalendarSelectEvent mEvent;

    @Subscribe
    public void onCalendarSelect(CalendarSelectEvent event) {
        mEvent = event;
    }

    @After
    public void tearDown() {
        closeAll();
    }

    @Before
    public void setUp() throws Exception {
        TestServer.start();
        // Signs in before each test; the card screen is opened only after this.
        TestServer.login();
    }

    /** The day cell of the calendar's shown month for a day. */
    private static View dayView(View root, CalendarDay day) throws Exception {
        // Only visible CheckedTextView cells count, so days of pages not on screen are skipped.
        if (root instanceof CheckedTextView && root.isShown()) {
            // getDate is looked up on the cell's runtime class and called by reflection, and
            // setAccessible lets the call through even when that class is not public.
            Method getDate = root.getClass().getMethod("getDate");
            getDate.setAccessible(true);
            if (day.equals(getDate.invoke(root))) {
                return root;
            }
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                // Depth-first search that returns the first matching cell.
                View found = dayView(((ViewGroup) root).getChildAt(i), day);
                if (found != null) {
                    return found;
                }
            }
        }
        // Null when no visible cell holds the day, for example when it lies in a month that is not
        // shown.
        return null;
    }

    @Test
    public void showsTheMonthOfTheCardsDayAndMovesTheCardToThePickedDay() throws Exception {
        HealthThreeSecondActivity card = openCard();
        // the card on a day of the month before
        Calendar earlier = Calendar.getInstance();
        earlier.add(Calendar.MONTH, -1);
        // For a run in March this gives the 20th of February; since every month has a 20th, no day
        // is clamped.
        earlier.set(Calendar.DAY_OF_MONTH, 20);
        CalendarDay shown = CalendarDay.from(earlier);
        EventBus.getDefault().post(new CalendarSelectEvent(shown, 1));
        String shownText = DateUtils.formatDateToString(earlier.getTime());
        // The card picks up the event asynchronously, so the test waits until its calendar text
        // shows the formatted day.
        TestServer.await(() -> shownText.equals(text(card, R.id.calendar)));

        click(card.findViewById(R.id.calendar));
        Intent intent = shadowOf(card).getNextStartedActivity();
        assertEquals(CalendarSelectActivity.class.getName(), intent.getComponent().getClassName());
        CalendarSelectActivity calendar = open(CalendarSelectActivity.class, intent);
        MaterialCalendarView view = (MaterialCalendarView) calendar.findViewById(R.id.calendar_select_view);
        assertEquals(shown, view.getSelectedDate());
        assertEquals(shown.getMonth(), view.getCurrentDate().getMonth());
        assertEquals(shown.getYear(), view.getCurrentDate().getYear());
        // Days after today are outside the allowed range.
        assertEquals(CalendarDay.today(), view.getMaximumDate());

        EventBus.getDefault().register(this);
        try {
            // The 3rd is in the same, already shown month, so its cell can be found.
            earlier.set(Calendar.DAY_OF_MONTH, 3);
            CalendarDay picked = CalendarDay.from(earlier);
            View cell = dayView(view, picked);
            assertTrue(cell.isEnabled());
            click(cell);
            // The pick posts an event carrying that day, and the calendar screen then finishes.
            assertEquals(picked, mEvent.getCalendarDay());
            assertTrue(calendar.isFinishing());
        } finally {
            EventBus.getDefault().unregister(this);
        }
        String pickedText = DateUtils.formatDateToString(earlier.getTime());
        // The card must switch to the picked day, formatted the same way as before.
        TestServer.await(() -> pickedText.equals(text(card, R.id.calendar)));
    }

    @Test
    public void daysAfterTodayCannotBePicked() throws Exception {
        Calendar tomorrow = Calendar.getInstance();
        tomorrow.add(Calendar.DAY_OF_MONTH, 1);
        Intent intent = new Intent().putExtra("calendarDay", CalendarDay.today());
        CalendarSelectActivity calendar = open(CalendarSelectActivity.class, intent);
        MaterialCalendarView view = (MaterialCalendarView) calendar.findViewById(R.id.calendar_select_view);
        View cell = dayView(view, CalendarDay.from(tomorrow));
        // When tomorrow falls in the next month, for example on the last day of a month, it has no
        // visible cell and only today is checked.
        if (cell != null) { // tomorrow is in this month
            assertFalse(cell.isEnabled());
        }
        assertTrue(dayView(view, CalendarDay.today()).isEnabled());
    }
}
