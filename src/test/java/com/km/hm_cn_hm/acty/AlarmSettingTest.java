/*
 * Robolectric tests of the reminder screens against the stub server that TestServer starts before
 * each test. AlarmSetting loads a watch's reminders into its medicine, visit and custom lists and
 * writes a switched-off reminder back to the server. An unknown watch ends in the server's error
 * dialog. AlarmListActy shows the reminders without switches. The screens find the watch through
 * the static DeviceEdit.imei and DeviceEdit.type, so these are set before each activity is built,
 * and every check that depends on a server reply first waits with TestServer.await.
 */
package com.km.hm_cn_hm.acty;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.km.hm_cn_hm.R;
import com.km.hm_cn_hm.dialog.WarningDialog;
import com.km.hm_cn_hm.view.SwitchView;
import com.lannotia.lannotia360.TestServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import stubserver.StubServer;

@RunWith(RobolectricTestRunner.class)
public class AlarmSettingTest {

    private StubServer mServer;

    @Before
    public void setUp() throws Exception {
        // A fresh stub server per test, kept so a test can read back what the screen wrote for a
        // watch.
        mServer = TestServer.start();
        // Set before any activity is built, since the screens read the watch from these statics;
        // the unknown-watch test overrides imei after this.
        DeviceEdit.imei = "860000000000001";
        DeviceEdit.type = 20;
    }

    /**
     * Asks the adapter for a new view with no recycled view, so the row reflects the adapter's
     * current data even if the ListView has not laid out its children.
     */
    private static View row(ListView list, int position) {
        return list.getAdapter().getView(position, null, list);
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    @Test
    public void switchTurnsAReminderOffOnTheWatch() throws Exception {
        AlarmSetting setting = Robolectric.buildActivity(AlarmSetting.class).setup().get();
        ListView medicine = (ListView) setting.findViewById(R.id.list_medicine);
        ListView custum = (ListView) setting.findViewById(R.id.list_custum);
        // Waiting for both the filled custom list and the closed loading dialog means the load has
        // finished before any list is checked.
        TestServer.await(() -> custum.getAdapter().getCount() == 1 && !setting.dlg.isShowing());
        assertEquals(1, ((ListView) setting.findViewById(R.id.list_visit)).getAdapter().getCount());
        assertEquals("08:00", text(row(medicine, 0), R.id.time));
        assertEquals("每天 降压药", text(row(medicine, 0), R.id.info));
        assertEquals("周一 周三 周五", text(row(custum, 0), R.id.info));

        // The switch comes from a freshly built row; clicking it sends the reminder's change to
        // the server.
        SwitchView switchView = (SwitchView) row(medicine, 0).findViewById(R.id.switchView);
        assertTrue(switchView.isOpened());
        switchView.performClick();
        // The first entry in the watch's reminds array on the stub server is expected to turn to
        // isvalid N once the switch is off.
        TestServer.await(() -> "N".equals(mServer.watch("860000000000001").getAsJsonArray("reminds")
                .get(0).getAsJsonObject().get("isvalid").getAsString()));
        // reloaded from the server: the row now shows the reminder off
        TestServer.await(() -> !((SwitchView) row(medicine, 0).findViewById(R.id.switchView)).isOpened());
    }

    @Test
    public void unknownWatchEndsInTheServersError() throws Exception {
        DeviceEdit.imei = "000";
        AlarmSetting setting = Robolectric.buildActivity(AlarmSetting.class).setup().get();
        // The error arrives asynchronously, so the test waits until the newest dialog is a
        // WarningDialog before it reads the text.
        TestServer.await(() -> ShadowDialog.getLatestDialog() instanceof WarningDialog);
        assertEquals("手表不存在", ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.text)).getText().toString());
        // The loading dialog must also be closed after the failure.
        assertFalse(setting.dlg.isShowing());
    }

    @Test
    public void reminderListShowsEveryReminderReadOnly() throws Exception {
        AlarmListActy list = Robolectric.buildActivity(AlarmListActy.class).setup().get();
        ListView listView = (ListView) list.findViewById(R.id.alarm_list);
        // Waits for all three of the watch's reminders; row 1 is the visit reminder, shown with
        // its date and time and with its switch hidden.
        TestServer.await(() -> listView.getAdapter().getCount() == 3);
        View visit = row(listView, 1);
        assertEquals("2027/01/15 09:30", text(visit, R.id.time));
        assertEquals("心内科复诊", text(visit, R.id.content));
        assertEquals(View.GONE, visit.findViewById(R.id.switchView).getVisibility());
    }
}
