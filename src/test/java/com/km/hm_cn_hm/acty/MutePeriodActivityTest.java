/*
 * Checks the do-not-disturb list and its edit screen against the watch's qtt value, which starts
 * with one period, 1320-1440:ff, that is 22:00 to 24:00 on every day. Tests add, edit and delete
 * periods, flip the master switch, hit the six-period limit, and check that a failed read or a
 * failed save changes or duplicates nothing. Where it matters, each write is checked twice: as the
 * raw qtt string on the server, and after a reload as the rows the list rebuilds from it.
 */
package com.km.hm_cn_hm.acty;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.CheckBox;

import com.km.hm_cn_hm.R;
import com.km.hm_cn_hm.dialog.WarningDialog;
import com.lannotia.lannotia360.TestServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Do-not-disturb periods: MutePeriodActivity (list, master switch) and AddNewPeriodActivity (add / edit), qtt = "startMin-endMin:hex8|..." */
@RunWith(RobolectricTestRunner.class)
public class MutePeriodActivityTest extends PeriodScreensTest<MutePeriodActivity, AddNewPeriodActivity> {

    public MutePeriodActivityTest() {
        // One row is expected on load, and qtt is the C100 key that every c100() check reads.
        super(MutePeriodActivity.class, AddNewPeriodActivity.class, 1, "qtt");
    }

    /** The 7 day boxes of the edit screen, Sunday to Saturday, as "1"/"0". */
    private static String checked(AddNewPeriodActivity screen) {
        // The string reads Sunday first, so ticking Monday and Wednesday gives 0101000.
        StringBuilder days = new StringBuilder();
        for (CheckBox box : new CheckBox[]{screen.checkBox1, screen.checkBox2, screen.checkBox3, screen.checkBox4,
                screen.checkBox5, screen.checkBox6, screen.checkBox7}) {
            days.append(box.isChecked() ? 1 : 0);
        }
        return days.toString();
    }

    private View addIcon() {
        return mList.get().findViewById(R.id.image_add);
    }

    /** Adds a period through the edit screen: start and end time, and one day row. */
    private void add(int startHour, int endHour, int dayRowId) throws Exception {
        // Used to fill the list; the caller must reload and wait for the new row count after each
        // call.
        AddNewPeriodActivity add = open(addIcon());
        pickTime(add, R.id.mute_start_time, startHour, 0);
        pickTime(add, R.id.mute_end_time, endHour, 0);
        click(add.findViewById(dayRowId));
        save(add);
    }

    @Test
    public void listShowsThePeriodsAndTheMasterSwitch() {
        assertEquals("22:00-24:00", text(row(0), R.id.text_time));
        assertEquals("周一、周二、周三、周四、周五、周六、周日", text(row(0), R.id.text_week));
        assertTrue(mList.get().switchBtn.isOpened());
    }

    @Test
    public void masterSwitchTurnsDoNotDisturbOffOnTheWatch() throws Exception {
        click(mList.get().switchBtn);
        // One tap must be enough to write qttfcl false into the watch's c100 object on the server.
        TestServer.await(() -> !mServer.watch(IMEI).getAsJsonObject("c100").get("qttfcl").getAsBoolean());
    }

    @Test
    public void addedPeriodIsSavedAndShownWithExactlyTheChosenDays() throws Exception {
        AddNewPeriodActivity add = open(addIcon());
        pickTime(add, R.id.mute_start_time, 8, 0);
        pickTime(add, R.id.mute_end_time, 12, 0);
        click(add.findViewById(R.id.mute_monday));
        click(add.findViewById(R.id.mute_wednesday));
        save(add);
        // The new period is appended after the existing one: 8:00 and 12:00 become minutes 480 and
        // 720, and Monday plus Wednesday give 8a, which is bits 1 and 3 with the top bit 0x80 also
        // set, as in ff.
        assertEquals("1320-1440:ff|480-720:8a", c100());

        // pause/resume makes the list read qtt again, so rows 0 and 1 reflect the server rather
        // than the screen's memory.
        reload(2);
        assertEquals("08:00-12:00", text(row(1), R.id.text_time));
        assertEquals("周一、周三", text(row(1), R.id.text_week));
        AddNewPeriodActivity edit = open(row(1));
        // Reopening the saved row must restore exactly the days that were chosen.
        assertEquals("0101000", checked(edit));
    }

    @Test
    public void tappedPeriodIsEditedInPlace() throws Exception {
        AddNewPeriodActivity edit = open(row(0));
        assertEquals("22:00", edit.textStartTime.getText().toString());
        assertEquals("24:00", edit.textEndTime.getText().toString());
        assertEquals("1111111", checked(edit));
        // The end moves to 23:30, minute 1410, and unticking Saturday clears bit 6, so ff becomes
        // bf; the edit replaces the period instead of adding one.
        pickTime(edit, R.id.mute_end_time, 23, 30);
        click(edit.findViewById(R.id.linear_saturday));
        save(edit);
        assertEquals("1320-1410:bf", c100());

        reload(1);
        assertEquals("22:00-23:30", text(row(0), R.id.text_time));
        assertEquals("周一、周二、周三、周四、周五、周日", text(row(0), R.id.text_week));
    }

    @Test
    public void longPressDeletesAPeriod() throws Exception {
        // The long press opens a confirm dialog, and its sure button starts the delete.
        row(0).performLongClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.sure).performClick();
        TestServer.await(() -> mList.get().ll_view_layout.getChildCount() == 0);
        // With the only period removed, qtt becomes the empty string.
        assertEquals("", c100());
    }

    @Test
    public void addIsRefusedAtSixPeriods() throws Exception {
        // Five one-hour Sunday periods from 1:00 to 6:00 join the seeded one, giving six; each
        // reload waits for the count to grow by one.
        for (int i = 1; i <= 5; i++) {
            add(i, i + 1, R.id.mute_sunday);
            reload(1 + i);
        }
        click(addIcon());
        assertEquals("最多只能添加6个免打扰时段", ShadowToast.getTextOfLatestToast());
        // The limit is applied on the list itself: the toast shows and no edit screen is started.
        assertNull(shadowOf(mList.get()).getNextStartedActivity());
    }

    @Test
    public void switchAndAddAfterAFailedReadChangeNothing() throws Exception {
        // IMEI 000 makes the first read fail with a warning dialog; after that failure the switch
        // stays off and the add icon starts nothing.
        DeviceEdit.imei = "000";
        MutePeriodActivity list = Robolectric.buildActivity(MutePeriodActivity.class).setup().get();
        TestServer.await(() -> ShadowDialog.getLatestDialog() instanceof WarningDialog);
        click(list.switchBtn);
        assertFalse(list.switchBtn.isOpened());
        click(list.findViewById(R.id.image_add));
        assertNull(shadowOf(list).getNextStartedActivity());
    }

    @Test
    public void startAfterEndIsRefused() throws Exception {
        AddNewPeriodActivity add = open(addIcon());
        pickTime(add, R.id.mute_start_time, 10, 0);
        pickTime(add, R.id.mute_end_time, 9, 0);
        click(add.findViewById(R.id.mute_friday));
        // text_function is tapped directly rather than through save(), because save() waits for
        // the screen to finish and a refused save leaves it open.
        click(add.findViewById(R.id.text_function));
        assertEquals("开始时间不能晚于结束时间", ShadowToast.getTextOfLatestToast());
        assertFalse(add.isFinishing());
        // The server value still holds only the original period.
        assertEquals("1320-1440:ff", c100());
    }

    @Test
    public void saveRetriedAfterAFailureAddsThePeriodOnce() throws Exception {
        AddNewPeriodActivity add = open(addIcon());
        pickTime(add, R.id.mute_start_time, 8, 0);
        pickTime(add, R.id.mute_end_time, 9, 0);
        click(add.findViewById(R.id.mute_monday));
        // The first save goes out under IMEI 000 and fails; after the warning, the real IMEI is
        // restored and the same screen saves again.
        DeviceEdit.imei = "000";
        click(add.findViewById(R.id.text_function));
        TestServer.await(() -> ShadowDialog.getLatestDialog() instanceof WarningDialog);
        DeviceEdit.imei = IMEI;
        save(add);
        // Exactly one new entry, 480-540:82 (8:00 to 9:00 on Monday), shows the failed attempt
        // left nothing behind and the retry did not add the period twice.
        assertEquals("1320-1440:ff|480-540:82", c100());
    }
}
