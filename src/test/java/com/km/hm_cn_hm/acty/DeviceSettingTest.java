/*
 * Robolectric tests of DeviceSetting, the screen that shows a watch's parameters from the stub
 * server and saves changes made in its dialogs and switches. Each change is checked twice: in the
 * screen's text and in the watch's c100 object on the server, which c100() and c100Int() read.
 * open() builds the screen and waits until loading has ended. Every test relies on the
 * DeviceEdit.imei set in setUp, except the unknown-watch test, which replaces it before building
 * the screen.
 */
package com.km.hm_cn_hm.acty;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.widget.SeekBar;
import android.widget.TextView;

import com.google.gson.JsonObject;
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
public class DeviceSettingTest {

    private static final String IMEI = "860000000000001";
    private StubServer mServer;

    @Before
    public void setUp() throws Exception {
        mServer = TestServer.start();
        DeviceEdit.imei = IMEI;
    }

    static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** Opens the settings and waits until the watch's params are shown. */
    static DeviceSetting open() throws Exception {
        DeviceSetting setting = Robolectric.buildActivity(DeviceSetting.class).setup().get();
        // Both conditions must hold: the loading dialog is closed and the mode tip has been filled
        // from the watch's params.
        TestServer.await(() -> !setting.dlg.isShowing() && text(setting, R.id.text_mode_tip).length() > 0);
        return setting;
    }

    private JsonObject c100() {
        // The watch's parameter object as the stub server holds it.
        return mServer.watch(IMEI).getAsJsonObject("c100");
    }

    private int c100Int(String key) {
        // -1 marks a key the record does not have, so a wait such as c100Int("vol") == 4 stays
        // false instead of failing while the save is pending.
        return c100().has(key) ? c100().get(key).getAsInt() : -1;
    }

    @Test
    public void showsTheWatchParamsAndSavesTheVolumeFromItsDialog() throws Exception {
        DeviceSetting setting = open();
        assertEquals("省电模式", text(setting, R.id.text_mode_tip));
        assertEquals("未设置", text(setting, R.id.text_volume));
        assertEquals("关闭提醒，来电铃声关", text(setting, R.id.text_warning_tip));

        // Opens the volume dialog; the test then takes it as the newest dialog.
        setting.findViewById(R.id.rl_watch_volume).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((SeekBar) dialog.findViewById(R.id.seekBarVoice)).setProgress(3);
        dialog.findViewById(R.id.sure).performClick();
        // Bar position 3 is expected to be saved as volume 4, one above the bar; the wait also
        // needs the loading dialog closed, so the screen's text has been updated.
        TestServer.await(() -> c100Int("vol") == 4 && !setting.dlg.isShowing());
        assertEquals("4", text(setting, R.id.text_volume));
        // the other params are sent back unchanged
        assertEquals("480:ff|570:8a", c100().get("ast").getAsString());

        // OK without moving the bar keeps the volume the dialog shows
        setting.findViewById(R.id.rl_watch_volume).performClick();
        // A second save from the dialog with the bar untouched; the saved volume must stay 4.
        ShadowDialog.getLatestDialog().findViewById(R.id.sure).performClick();
        TestServer.await(() -> !setting.dlg.isShowing());
        assertEquals(4, c100Int("vol"));
    }

    @Test
    public void warningRingLanguageAndRelistenAreSavedOnTheWatch() throws Exception {
        DeviceSetting setting = open();
        setting.findViewById(R.id.rl_watch_warning).performClick();
        Dialog ring = ShadowDialog.getLatestDialog();
        // Picking the second ring option and turning the incoming-call ring on are expected to
        // save belltype 2 and callbelltype true.
        ring.findViewById(R.id.rl_warning_2).performClick();
        ring.findViewById(R.id.switchView).performClick();
        ring.findViewById(R.id.sure).performClick();
        // Waits for the summary text of the new choices before checking the server's record.
        TestServer.await(() -> "震动，来电铃声开".equals(text(setting, R.id.text_warning_tip)));
        assertEquals(2, c100Int("belltype"));
        assertTrue(c100().get("callbelltype").getAsBoolean());

        setting.findViewById(R.id.rl_language_setting).performClick();
        Dialog language = ShadowDialog.getLatestDialog();
        language.findViewById(R.id.rl_simplified_chinese).performClick();
        language.findViewById(R.id.sure).performClick();
        TestServer.await(() -> "简体中文".equals(text(setting, R.id.language_setting)));
        // The chosen language is saved as lang 1.
        assertEquals(1, c100Int("lang"));

        SwitchView relisten = (SwitchView) setting.findViewById(R.id.switch_relisten);
        relisten.performClick();
        // the switch moves once the watch has taken the change
        assertFalse(relisten.isOpened());
        // Then waits for the server to take the change and the switch to open.
        TestServer.await(() -> relisten.isOpened());
        assertTrue(c100().get("relisten").getAsBoolean());
    }

    @Test
    public void mutePeriodRowOpensTheMutePeriods() throws Exception {
        DeviceSetting setting = open();
        setting.findViewById(R.id.mute_period).performClick();
        // The always-true wait gives queued work a turn before the started activity is checked.
        TestServer.await(() -> true);
        assertEquals("com.km.hm_cn_hm.acty.MutePeriodActivity",
                shadowOf(setting).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void unknownWatchShowsTheServersErrorAndChangesNothing() throws Exception {
        DeviceEdit.imei = "000";
        DeviceSetting setting = Robolectric.buildActivity(DeviceSetting.class).setup().get();
        TestServer.await(() -> ShadowDialog.getLatestDialog() instanceof WarningDialog);
        assertEquals("手表不存在", ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.text)).getText().toString());
        assertFalse(setting.dlg.isShowing());
        // nothing loaded: the switch stays off and the work mode screen is not opened
        SwitchView relisten = (SwitchView) setting.findViewById(R.id.switch_relisten);
        // With no params loaded, the click must leave the switch off.
        relisten.performClick();
        assertFalse(relisten.isOpened());
        TestServer.await(() -> true);
        setting.findViewById(R.id.rl_work_mode).performClick();
        TestServer.await(() -> true);
        // getNextStartedActivity returns null when no activity was started, so the work mode row
        // did nothing.
        assertEquals(null, shadowOf(setting).getNextStartedActivity());
    }
}
