/*
 * Robolectric tests of the module's start-up and of its device list. They cover the application's
 * context, shared utility, temp directory and image loader; the Device screen listing the
 * account's watches from the stub server, calling one and opening another; the warning on a server
 * error; and the DeviceEdit hub's rows, each opening its watch screen. Before Device is built, an
 * account is saved through CloudTest.saveAccountInfo from a throwaway host activity, since the
 * list is fetched for that account. App.data is static and is cleared before each test.
 */
package com.km.hm_cn_hm.acty;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.km.hm_cn_hm.R;
import com.km.hm_cn_hm.application.App;
import com.km.hm_cn_hm.application.BaseApplication;
import com.km.hm_cn_hm.dialog.CallChooseDialog;
import com.km.hm_cn_hm.dialog.WarningDialog;
import com.lannotia.lannotia360.TestServer;
import com.lannotia.lannotia360.cloud_test.CloudTest;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.io.File;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class DeviceTest {

    @Before
    public void setUp() throws Exception {
        TestServer.start();
        // Cleared so that a test's wait for two watches counts only the watches loaded in that
        // test.
        App.data.clear();
    }

    /** The host hands its account to the module, as KM360 does before it opens the device list. */
    private static void handOverAccount(String account) {
        // A bare Activity serves as the host context for saving the account.
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        CloudTest.saveAccountInfo(host, account, "123456");
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    @Test
    public void moduleStartsWithTheApp() {
        assertTrue(BaseApplication.getContext() == RuntimeEnvironment.getApplication());
        assertNotNull(App.sharedUtility);
        assertTrue(new File(App.getTemp_dir()).isDirectory());
        assertTrue(ImageLoader.getInstance().isInited());
    }

    @Test
    public void deviceListShowsTheBoundWatchesAndCallsOne() throws Exception {
        handOverAccount("13800138000");
        Device device = Robolectric.buildActivity(Device.class).setup().get();
        // Two watches are bound to this account on the stub server; App.data fills when the list
        // loads.
        TestServer.await(() -> App.data.size() == 2);
        ListView list = (ListView) device.findViewById(R.id.device_list);
        // the rows are laid out within the window, under the title bar, each with its watch's name and number
        View row = list.getChildAt(1);
        int[] at = new int[2];
        row.getLocationInWindow(at);
        // The row's bottom edge, its y position in the window plus its height, must not pass the
        // bottom of the window's decor view.
        assertTrue(at[1] + row.getHeight() <= device.getWindow().getDecorView().getHeight());
        assertEquals("13900000002", text(row, R.id.phone));
        assertEquals("爸爸", text(list.getChildAt(0), R.id.name));
        // Views built by getView with no recycled view show each watch's binding state.
        assertEquals("已绑定", text(list.getAdapter().getView(0, null, list), R.id.device_use_tv));
        assertEquals("未绑定", text(list.getAdapter().getView(1, null, list), R.id.device_use_tv));

        // The listener is called directly, so the view is null; a long press on row 0 is expected
        // to open the call dialog for that watch.
        list.getOnItemLongClickListener().onItemLongClick(list, null, 0, 0);
        CallChooseDialog call = (CallChooseDialog) ShadowDialog.getLatestDialog();
        assertEquals("爸爸", ((TextView) call.findViewById(R.id.name)).getText().toString());
        call.findViewById(R.id.sure).performClick();
        // Confirming starts a dial intent, not a call, with the first watch's number.
        Intent dial = shadowOf(device).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:13900000001", dial.getDataString());

        // A click on row 1 stores that watch's imei and type in DeviceEdit's statics, which the
        // watch screens read later, and opens DeviceEdit.
        list.performItemClick(null, 1, 1);
        assertEquals("860000000000002", DeviceEdit.imei);
        assertEquals(85, DeviceEdit.type);
        assertEquals(DeviceEdit.class.getName(), shadowOf(device).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void serverErrorShowsTheWarning() throws Exception {
        // An account name the stub server cannot answer; the screen's warning is expected to show
        // its connection failure text.
        handOverAccount("no/such");
        Robolectric.buildActivity(Device.class).setup();
        TestServer.await(() -> ShadowDialog.getLatestDialog() instanceof WarningDialog);
        Dialog warning = ShadowDialog.getLatestDialog();
        assertEquals("网络连接失败，请稍后再试", ((TextView) warning.findViewById(R.id.text)).getText().toString());
    }

    @Test
    public void deviceHubLeadsToTheWatchScreens() {
        DeviceEdit hub = Robolectric.buildActivity(DeviceEdit.class).setup().get();
        // rows and screens are parallel arrays: row i must open screens[i], so both must keep the
        // same length and order.
        int[] rows = {R.id.rl_device_setting, R.id.remote_control, R.id.rl_alarm, R.id.rl_location_period,
                R.id.rl_remind_setting, R.id.rl_remind_list, R.id.rl_real_name};
        Class<?>[] screens = {DeviceSetting.class, RemoteControlDetailActivity.class, ViewAlarmActivity.class,
                ViewLocationPeriodActivity.class, AlarmSetting.class, AlarmListActy.class, WebViewActivity.class};
        for (int i = 0; i < rows.length; i++) {
            hub.findViewById(rows[i]).performClick();
            // getNextStartedActivity takes the intent off the queue, so each check sees only the
            // intent of the click just made.
            assertEquals(screens[i].getName(), shadowOf(hub).getNextStartedActivity().getComponent().getClassName());
        }
    }
}
