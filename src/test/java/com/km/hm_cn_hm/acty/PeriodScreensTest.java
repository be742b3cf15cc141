/*
 * Shared fixture for list-and-edit screens whose data is one parameter inside the watch's c100
 * object on the stub server. Before each test, a fresh server is started, and the list is built
 * and loaded until it shows a known row count. Helpers then open the edit screen from a list tap,
 * set times through the picker dialog, save, and reload the list. Every click drains the main
 * looper, so the UI work it posts has run before the next step.
 */
package com.km.hm_cn_hm.acty;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.TimePicker;

import com.km.hm_cn_hm.R;
import com.lannotia.lannotia360.TestServer;

import org.greenrobot.eventbus.EventBus;
import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import stubserver.StubServer;

/** What the tests of the three C100 period list screens and their edit screens share. */
abstract class PeriodScreensTest<L extends BaseActivity, E extends BaseActivity> {

    static final String IMEI = "860000000000001";
    StubServer mServer;
    ActivityController<L> mList;
    private final Class<L> mListClass;
    private final Class<E> mEditClass;
    /**
     * The number of rows the list must show once the seeded data has loaded.
     */
    private final int mRows;
    private final String mKey;

    PeriodScreensTest(Class<L> listClass, Class<E> editClass, int rows, String c100Key) {
        mListClass = listClass;
        mEditClass = editClass;
        mRows = rows;
        mKey = c100Key;
    }

    @Before
    public void setUp() throws Exception {
        mServer = TestServer.start();
        // Without this, sticky events left by an earlier test would be delivered to the screens
        // built here.
        EventBus.getDefault().removeAllStickyEvents();
        // The screens take the watch IMEI from this static, so it must be set before the list is
        // built.
        DeviceEdit.imei = IMEI;
        mList = Robolectric.buildActivity(mListClass).setup();
        awaitRows(mRows);
    }

    void awaitRows(int rows) throws Exception {
        // Both conditions are checked, so the test waits for the load to finish and also for its
        // rows to be added, not just one or the other.
        TestServer.await(() -> !mList.get().dlg.isShowing()
                && ((ViewGroup) mList.get().findViewById(R.id.ll_view_layout)).getChildCount() == rows);
    }

    void reload(int rows) throws Exception {
        // Relies on the list re-reading its data when it resumes; the caller passes the row count
        // the server should now produce.
        mList.pause().resume();
        awaitRows(rows);
    }

    View row(int i) {
        return ((ViewGroup) mList.get().findViewById(R.id.ll_view_layout)).getChildAt(i);
    }

    static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    /** The watch's value of this screen's C100 parameter on the server. */
    String c100() {
        return mServer.watch(IMEI).getAsJsonObject("c100").get(mKey).getAsString();
    }

    static void click(View v) {
        v.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Taps the trigger on the list and opens the edit screen it started. */
    E open(View trigger) {
        click(trigger);
        // The edit screen is built with the same intent the list started, so it receives whatever
        // extras the list put in.
        Intent intent = shadowOf(mList.get()).getNextStartedActivity();
        assertEquals(mEditClass.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(mEditClass, intent).setup().get();
    }

    static void pickTime(Activity screen, int rowId, int hour, int minute) {
        click(screen.findViewById(rowId));
        Dialog dialog = ShadowDialog.getLatestDialog();
        TimePicker picker = (TimePicker) dialog.findViewById(R.id.time_picker);
        // setHour takes a 24-hour value, so 19 and 5 mean 7:05 PM.
        picker.setHour(hour);
        picker.setMinute(minute);
        click(dialog.findViewById(R.id.sure));
    }

    static void save(Activity screen) throws Exception {
        click(screen.findViewById(R.id.text_function));
        // A finished screen is how a completed save is detected; a refused or failed save leaves
        // the screen open and this wait does not end.
        TestServer.await(() -> screen.isFinishing());
    }
}
