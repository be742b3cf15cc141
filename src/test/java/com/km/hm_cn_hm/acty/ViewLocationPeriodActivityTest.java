package com.km.hm_cn_hm.acty;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;
import android.widget.TimePicker;

import com.km.hm_cn_hm.R;
import com.lannotia.lannotia360.TestServer;

import org.greenrobot.eventbus.EventBus;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import stubserver.StubServer;

/** Location periods: ViewLocationPeriodActivity (list) and AddLocationPeriodActivity (add / edit), dst = "startSec-endSec|..." */
@RunWith(RobolectricTestRunner.class)
public class ViewLocationPeriodActivityTest {

    private static final String IMEI = "860000000000001";
    private StubServer mServer;
    private ActivityController<ViewLocationPeriodActivity> mList;

    @Before
    public void setUp() throws Exception {
        mServer = TestServer.start();
        EventBus.getDefault().removeAllStickyEvents();
        DeviceEdit.imei = IMEI;
        mList = Robolectric.buildActivity(ViewLocationPeriodActivity.class).setup();
        awaitRows(1);
    }

    private void awaitRows(int rows) throws Exception {
        TestServer.await(() -> !mList.get().dlg.isShowing() && mList.get().ll_view_layout.getChildCount() == rows);
    }

    private void reload(int rows) throws Exception {
        mList.pause().resume();
        awaitRows(rows);
    }

    private View row(int i) {
        return mList.get().ll_view_layout.getChildAt(i);
    }

    private static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    private String dst() {
        return mServer.watch(IMEI).getAsJsonObject("c100").get("dst").getAsString();
    }

    private static void click(View v) {
        v.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Taps the trigger on the list and opens the screen it started. */
    private AddLocationPeriodActivity open(View trigger) {
        click(trigger);
        Intent intent = shadowOf(mList.get()).getNextStartedActivity();
        assertEquals(AddLocationPeriodActivity.class.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(AddLocationPeriodActivity.class, intent).setup().get();
    }

    private static void pickTime(Activity screen, int rowId, int hour, int minute) {
        click(screen.findViewById(rowId));
        Dialog dialog = ShadowDialog.getLatestDialog();
        TimePicker picker = (TimePicker) dialog.findViewById(R.id.time_picker);
        picker.setHour(hour);
        picker.setMinute(minute);
        click(dialog.findViewById(R.id.sure));
    }

    private static void save(Activity screen) throws Exception {
        click(screen.findViewById(R.id.text_function));
        TestServer.await(() -> screen.isFinishing());
    }

    private View addIcon() {
        return mList.get().findViewById(R.id.imageAdd);
    }

    private void add(int startHour, int endHour, int endMinute) throws Exception {
        AddLocationPeriodActivity add = open(addIcon());
        pickTime(add, R.id.linear_start_time, startHour, 0);
        pickTime(add, R.id.linear_end_time, endHour, endMinute);
        save(add);
    }

    @Test
    public void listShowsThePeriodsWithoutDays() {
        assertEquals("08:00-10:00", text(row(0), R.id.text_time));
        assertEquals(View.GONE, row(0).findViewById(R.id.text_week).getVisibility());
    }

    @Test
    public void addedPeriodIsSavedInSecondsAndListed() throws Exception {
        add(12, 13, 30);
        assertEquals("28800-36000|43200-48600", dst());
        reload(2);
        assertEquals("12:00-13:30", text(row(1), R.id.text_time));
    }

    @Test
    public void tappedPeriodIsEditedInPlace() throws Exception {
        AddLocationPeriodActivity edit = open(row(0));
        assertEquals("08:00", edit.textStartTime.getText().toString());
        assertEquals("10:00", edit.textEndTime.getText().toString());
        pickTime(edit, R.id.linear_start_time, 7, 0);
        save(edit);
        assertEquals("25200-36000", dst());
        reload(1);
        assertEquals("07:00-10:00", text(row(0), R.id.text_time));
    }

    @Test
    public void longPressDeletesAPeriod() throws Exception {
        row(0).performLongClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.sure).performClick();
        TestServer.await(() -> mList.get().ll_view_layout.getChildCount() == 0);
        assertEquals("", dst());
    }

    @Test
    public void addIsRefusedAtSixPeriods() throws Exception {
        for (int i = 1; i <= 5; i++) {
            add(10 + i, 10 + i, 30);
            reload(1 + i);
        }
        click(addIcon());
        assertEquals("最多只能添加6个定位时段", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(mList.get()).getNextStartedActivity());
    }

    @Test
    public void startAfterEndIsRefused() throws Exception {
        AddLocationPeriodActivity add = open(addIcon());
        pickTime(add, R.id.linear_start_time, 10, 0);
        pickTime(add, R.id.linear_end_time, 9, 0);
        click(add.findViewById(R.id.text_function));
        assertEquals("开始时间不能晚于结束时间", ShadowToast.getTextOfLatestToast());
        assertFalse(add.isFinishing());
        assertEquals("28800-36000", dst());
    }
}
