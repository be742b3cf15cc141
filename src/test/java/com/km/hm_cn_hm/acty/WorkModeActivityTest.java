/*
 * Tests choosing a work mode from the device settings. The settings screen shows the current mode
 * from the stub server. The work-mode screen opens with that mode, and saving writes the new mode
 * into the watch's c100 parameters. When the settings screen resumes, it reads them again and
 * shows the new mode.
 */
package com.km.hm_cn_hm.acty;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.km.hm_cn_hm.R;
import com.lannotia.lannotia360.TestServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import stubserver.StubServer;

@RunWith(RobolectricTestRunner.class)
public class WorkModeActivityTest {

    private static final String IMEI = "860000000000001";

    @Test
    public void workModeChosenFromTheSettingsIsSavedOnTheWatch() throws Exception {
        StubServer server = TestServer.start();
        DeviceEdit.imei = IMEI;
        ActivityController<DeviceSetting> controller = Robolectric.buildActivity(DeviceSetting.class).setup();
        DeviceSetting setting = controller.get();
        // The settings read is asynchronous, so the test waits for the mode text before it taps
        // anything.
        TestServer.await(() -> "省电模式".equals(DeviceSettingTest.text(setting, R.id.text_mode_tip)));

        setting.findViewById(R.id.rl_work_mode).performClick();
        // An always-true condition lets pending work run once before the started intent is read.
        TestServer.await(() -> true);
        Intent intent = shadowOf(setting).getNextStartedActivity();
        assertEquals(WorkModeActivity.class.getName(), intent.getComponent().getClassName());
        WorkModeActivity mode = Robolectric.buildActivity(WorkModeActivity.class, intent).setup().get();
        assertEquals("省电模式", DeviceSettingTest.text(mode, R.id.text_title));

        // Tapping the track image only changes the selection and the title. Nothing is saved until
        // text_function is tapped.
        mode.findViewById(R.id.track_image).performClick();
        assertEquals("追踪模式", DeviceSettingTest.text(mode, R.id.text_title));
        mode.findViewById(R.id.text_function).performClick();
        TestServer.await(() -> mode.isFinishing());
        // 2 is the value the server stores for the tracking mode chosen above.
        assertEquals(2, server.watch(IMEI).getAsJsonObject("c100").get("wmode").getAsInt());

        // back in the settings the params are read again
        controller.pause().resume();
        TestServer.await(() -> "追踪模式".equals(DeviceSettingTest.text(setting, R.id.text_mode_tip)));
    }
}
