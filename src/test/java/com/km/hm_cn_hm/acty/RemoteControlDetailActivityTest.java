/*
 * Exercises the remote-control screen against the stub server: wake and record commands must be
 * counted on the watch, and the call-mode and immediate-listen switches must be written into its
 * c100 settings. Each test sets the IMEI and a logged-in account first. A second test uses another
 * account and expects the server's own error text in a warning dialog, with no command recorded.
 */
package com.km.hm_cn_hm.acty;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import com.google.gson.JsonObject;
import com.km.hm_cn_hm.R;
import com.km.hm_cn_hm.application.App;
import com.km.hm_cn_hm.dialog.WarningDialog;
import com.km.hm_cn_hm.view.SwitchView;
import com.lannotia.lannotia360.TestServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import stubserver.StubServer;

@RunWith(RobolectricTestRunner.class)
public class RemoteControlDetailActivityTest {

    private static final String IMEI = "860000000000001";
    private StubServer mServer;

    @Before
    public void setUp() throws Exception {
        mServer = TestServer.start();
        DeviceEdit.imei = IMEI;
        // The account decides whether the watch is found for the caller; the second test overrides
        // it to reach the error path.
        App.sharedUtility.setAccount("13800138000");
    }

    private int commands(String name) {
        JsonObject watch = mServer.watch(IMEI);
        // A counter the server has never written reads as 0, so the first command must bring it to
        // 1.
        return watch.has(name) ? watch.get(name).getAsInt() : 0;
    }

    private RemoteControlDetailActivity open() throws Exception {
        RemoteControlDetailActivity remote = Robolectric.buildActivity(RemoteControlDetailActivity.class).setup().get();
        // Waiting for the dialog to close ensures the initial read has finished before any button
        // is tapped.
        TestServer.await(() -> !remote.dlg.isShowing());
        return remote;
    }

    @Test
    public void wakeAndRecordReachTheWatchAndTheSwitchesAreSaved() throws Exception {
        RemoteControlDetailActivity remote = open();
        remote.findViewById(R.id.ttv_wackup_watch).performClick();
        TestServer.await(() -> "指令已发送".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(1, commands("addressCommands"));
        remote.findViewById(R.id.ttv_revord_controll).performClick();
        // Waits for both the count and the dialog to close, so the switch checks below start from
        // an idle screen.
        TestServer.await(() -> commands("recordCommands") == 1 && !remote.dlg.isShowing());

        SwitchView callMode = (SwitchView) remote.findViewById(R.id.call_mode_switch);
        callMode.performClick();
        // Straight after the tap the switch still shows off; it turns on only once the save
        // completes, so the on state is awaited.
        assertFalse(callMode.isOpened());
        TestServer.await(() -> callMode.isOpened());
        assertTrue(mServer.watch(IMEI).getAsJsonObject("c100").get("callmode").getAsBoolean());

        // tapping the row flips the immediate-listen switch
        remote.findViewById(R.id.ll_imm_listen).performClick();
        TestServer.await(() -> ((SwitchView) remote.findViewById(R.id.switch_imm_listen)).isOpened());
        assertTrue(mServer.watch(IMEI).getAsJsonObject("c100").get("imlisten").getAsBoolean());
    }

    @Test
    public void commandForAWatchOfAnotherAccountShowsTheServersError() throws Exception {
        App.sharedUtility.setAccount("13900000000");
        RemoteControlDetailActivity remote = open();
        remote.findViewById(R.id.ttv_wackup_watch).performClick();
        TestServer.await(() -> ShadowDialog.getLatestDialog() instanceof WarningDialog);
        assertEquals("手表不存在", ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.text)).getText().toString());
        // After the error, the progress dialog is closed and the command counter stays at 0.
        assertFalse(remote.dlg.isShowing());
        assertEquals(0, commands("addressCommands"));
    }
}
