/*
 * Tests the screens for a watch's location periods, built on PeriodScreensTest, which provides the
 * list activity, opening, time picking, saving, reloading and reading of the stored value. Each
 * test starts from one stored period, 08:00-10:00, and drives the list or the add/edit screen. It
 * then checks the stored string that c100() returns and the rows that are shown again. Times go in
 * as hours and minutes and are stored as seconds since midnight.
 */
package com.km.hm_cn_hm.acty;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;

import com.km.hm_cn_hm.R;
import com.km.hm_cn_hm.dialog.WarningDialog;
import com.lannotia.lannotia360.TestServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Location periods: ViewLocationPeriodActivity (list) and AddLocationPeriodActivity (add / edit), dst = "startSec-endSec|..." */
@RunWith(RobolectricTestRunner.class)
public class ViewLocationPeriodActivityTest extends PeriodScreensTest<ViewLocationPeriodActivity, AddLocationPeriodActivity> {

    public ViewLocationPeriodActivityTest() {
        // The count 1 and the key "dst" go to the shared base. The tests below start from that one
        // stored period and read its value through c100().
        super(ViewLocationPeriodActivity.class, AddLocationPeriodActivity.class, 1, "dst");
    }

    private View addIcon() {
        return mList.get().findViewById(R.id.imageAdd);
    }

    /**
     * Opens the add screen from the list's add icon, sets the start to startHour:00 and the end to
     * endHour:endMinute, and saves.
     */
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
        // 12:00 is 12 × 3600 = 43200 s and 13:30 is 13.5 × 3600 = 48600 s. The new period is
        // appended after the stored 28800-36000.
        add(12, 13, 30);
        assertEquals("28800-36000|43200-48600", c100());
        reload(2);
        assertEquals("12:00-13:30", text(row(1), R.id.text_time));
    }

    @Test
    public void tappedPeriodIsEditedInPlace() throws Exception {
        AddLocationPeriodActivity edit = open(row(0));
        assertEquals("08:00", edit.textStartTime.getText().toString());
        assertEquals("10:00", edit.textEndTime.getText().toString());
        // 7:00 gives 25200 s, while the 10:00 end stays at 36000. The edit replaces the period, so
        // there is still one entry and not two.
        pickTime(edit, R.id.linear_start_time, 7, 0);
        save(edit);
        assertEquals("25200-36000", c100());
        reload(1);
        assertEquals("07:00-10:00", text(row(0), R.id.text_time));
    }

    @Test
    public void longPressDeletesAPeriod() throws Exception {
        row(0).performLongClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.sure).performClick();
        // The delete goes through the server, so the test waits until the list has no rows before
        // it reads the stored value.
        TestServer.await(() -> mList.get().ll_view_layout.getChildCount() == 0);
        assertEquals("", c100());
    }

    @Test
    public void addIsRefusedAtSixPeriods() throws Exception {
        // Starting from one period, five adds make six. With i = 1 the period is 11:00-11:30 and
        // with i = 5 it is 15:00-15:30, so each start is before its end. Each reload waits for the
        // new row count, 1 + i.
        for (int i = 1; i <= 5; i++) {
            add(10 + i, 10 + i, 30);
            reload(1 + i);
        }
        click(addIcon());
        assertEquals("最多只能添加6个定位时段", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(mList.get()).getNextStartedActivity());
    }

    @Test
    public void addIconAfterAFailedReadOpensNothing() throws Exception {
        // This IMEI makes the read fail, which the awaited WarningDialog shows. After that, the
        // add icon must start no screen.
        DeviceEdit.imei = "000";
        ViewLocationPeriodActivity list = Robolectric.buildActivity(ViewLocationPeriodActivity.class).setup().get();
        TestServer.await(() -> ShadowDialog.getLatestDialog() instanceof WarningDialog);
        click(list.findViewById(R.id.imageAdd));
        assertNull(shadowOf(list).getNextStartedActivity());
    }

    @Test
    public void startAfterEndIsRefused() throws Exception {
        AddLocationPeriodActivity add = open(addIcon());
        pickTime(add, R.id.linear_start_time, 10, 0);
        pickTime(add, R.id.linear_end_time, 9, 0);
        click(add.findViewById(R.id.text_function));
        assertEquals("开始时间不能晚于结束时间", ShadowToast.getTextOfLatestToast());
        assertFalse(add.isFinishing());
        // The refused save leaves the screen open and the stored period unchanged at 28800-36000.
        assertEquals("28800-36000", c100());
    }
}
