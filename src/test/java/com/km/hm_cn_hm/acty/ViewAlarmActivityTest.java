/*
 * Checks the alarm list and its edit screen against the watch's ast value, which starts with two
 * alarms: 480:ff (20:00, every day) and 570:8a (21:30, Monday and Wednesday). Each entry stores
 * minutes within a 12-hour half, plus a day mask whose top bit marks PM, so the tests include an
 * afternoon time and noon. Tests add, edit and delete alarms, hit the five-alarm limit, and check
 * that a failed read opens nothing and that a retried save writes only once.
 */
package com.km.hm_cn_hm.acty;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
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

/** Watch alarms: ViewAlarmActivity (list) and AddAlarmWarnActivity (add / edit), ast = "min12h:hex8|..." */
@RunWith(RobolectricTestRunner.class)
public class ViewAlarmActivityTest extends PeriodScreensTest<ViewAlarmActivity, AddAlarmWarnActivity> {

    public ViewAlarmActivityTest() {
        // Two rows must appear on load, and ast is the key that c100() reads.
        super(ViewAlarmActivity.class, AddAlarmWarnActivity.class, 2, "ast");
    }

    /** The 7 day boxes of the edit screen, Sunday to Saturday, as "1"/"0". */
    private static String checked(AddAlarmWarnActivity screen) {
        StringBuilder days = new StringBuilder();
        for (CheckBox box : new CheckBox[]{screen.checkBox1, screen.checkBox2, screen.checkBox3, screen.checkBox4,
                screen.checkBox5, screen.checkBox6, screen.checkBox7}) {
            days.append(box.isChecked() ? 1 : 0);
        }
        return days.toString();
    }

    private View addIcon() {
        // The add icon here has the id imageAdd, not the image_add used on the period list.
        return mList.get().findViewById(R.id.imageAdd);
    }

    @Test
    public void listShowsTheWatchAlarmsWithTheirDays() {
        assertEquals("20:00", text(row(0), R.id.text_time));
        assertEquals("周一、周二、周三、周四、周五、周六、周日", text(row(0), R.id.text_week));
        assertEquals("周一、周三", text(row(1), R.id.text_week));
    }

    @Test
    public void addedAlarmIsSavedAndShownWithExactlyTheChosenDays() throws Exception {
        AddAlarmWarnActivity add = open(addIcon());
        pickTime(add, R.id.linear_time, 19, 5);
        // The chosen time appears on the edit screen right away, in 24-hour form.
        assertEquals("19:05", text(add.getWindow().getDecorView(), R.id.text_time));
        click(add.findViewById(R.id.linear_sunday));
        click(add.findViewById(R.id.linear_tuesday));
        click(add.findViewById(R.id.linear_saturday));
        save(add);
        // 7:05 PM: bit 7 = PM, then Saturday..Sunday
        assertEquals("480:ff|570:8a|425:c5", c100());

        // 425 is 7*60+5, and c5 is 0x80 for PM plus Saturday 0x40, Tuesday 0x04 and Sunday 0x01;
        // the reload must read these back as 19:05 and 周二、周六、周日.
        reload(3);
        assertEquals("19:05", text(row(2), R.id.text_time));
        assertEquals("周二、周六、周日", text(row(2), R.id.text_week));
        AddAlarmWarnActivity edit = open(row(2));
        // The boxes read Sunday first, so the same three days give 1010001.
        assertEquals("1010001", checked(edit));
    }

    @Test
    public void noonAlarmIsSavedAsAfternoon() throws Exception {
        AddAlarmWarnActivity add = open(addIcon());
        // 12:30 is stored as minute 30 with the PM bit, so with Monday it becomes 30:82 and not an
        // AM time; the reload must show 12:30 again.
        pickTime(add, R.id.linear_time, 12, 30);
        click(add.findViewById(R.id.linear_monday));
        save(add);
        assertEquals("480:ff|570:8a|30:82", c100());
        reload(3);
        assertEquals("12:30", text(row(2), R.id.text_time));
    }

    @Test
    public void addIconAfterAFailedReadOpensNothing() throws Exception {
        // IMEI 000 makes the initial read fail; after that, the add icon must start no edit
        // screen.
        DeviceEdit.imei = "000";
        ViewAlarmActivity list = Robolectric.buildActivity(ViewAlarmActivity.class).setup().get();
        TestServer.await(() -> ShadowDialog.getLatestDialog() instanceof WarningDialog);
        click(list.findViewById(R.id.imageAdd));
        assertNull(shadowOf(list).getNextStartedActivity());
    }

    @Test
    public void tappedAlarmIsEditedInPlace() throws Exception {
        AddAlarmWarnActivity edit = open(row(0));
        assertEquals("20:00", edit.mTextTime.getText().toString());
        assertEquals("1111111", checked(edit));
        // Unticking Monday clears bit 1, turning ff into fd; minute 480 and the second alarm stay
        // as they were.
        click(edit.findViewById(R.id.linear_monday));
        save(edit);
        assertEquals("480:fd|570:8a", c100());

        reload(2);
        assertEquals("周二、周三、周四、周五、周六、周日", text(row(0), R.id.text_week));
    }

    @Test
    public void longPressDeletesAnAlarm() throws Exception {
        row(1).performLongClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.sure).performClick();
        // Deleting row 1 removes 570:8a, leaving only the first alarm.
        TestServer.await(() -> mList.get().ll_view_layout.getChildCount() == 1);
        assertEquals("480:ff", c100());
        assertEquals("删除成功", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void addIsRefusedAtFiveAlarms() throws Exception {
        // Three Monday alarms at 6:00, 6:01 and 6:02 AM bring the count from two to five; each
        // reload waits for one more row.
        for (int i = 0; i < 3; i++) {
            AddAlarmWarnActivity add = open(addIcon());
            pickTime(add, R.id.linear_time, 6, i);
            click(add.findViewById(R.id.linear_monday));
            save(add);
            reload(3 + i);
        }
        assertEquals(5, c100().split("\\|").length);
        click(addIcon());
        // At five alarms the add icon only shows a toast and starts nothing.
        assertEquals("最多只能添加5个闹钟", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(mList.get()).getNextStartedActivity());
    }

    @Test
    public void saveRetriedAfterAFailureSavesTheAlarmOnce() throws Exception {
        AddAlarmWarnActivity edit = open(row(0));
        click(edit.findViewById(R.id.linear_monday));
        // The edit goes out once under IMEI 000 and fails, then is retried with the real IMEI from
        // the same screen.
        DeviceEdit.imei = "000";
        click(edit.findViewById(R.id.text_function));
        TestServer.await(() -> ShadowDialog.getLatestDialog() instanceof WarningDialog);
        DeviceEdit.imei = IMEI;
        save(edit);
        // The result matches a single clean edit: the first alarm changed in place and no extra
        // entry added.
        assertEquals("480:fd|570:8a", c100());
    }
}
