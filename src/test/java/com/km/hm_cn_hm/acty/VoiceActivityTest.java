/*
 * Tests the voice chat screen against the stub VoiceService, which holds 18 messages for the test
 * IMEI. The screen opens with the latest 15, and pulling down loads the three older ones.
 * Recording is driven by hand-made touch events on the hold button, and time is advanced with the
 * main looper's clock. The recorded file is filled in by the test itself. Results are checked both
 * in the screen's message list and in the server's stored messages and audio.
 */
package com.km.hm_cn_hm.acty;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import com.google.gson.JsonObject;
import com.km.hm_cn_hm.R;
import com.km.hm_cn_hm.application.App;
import com.km.hm_cn_hm.model.ChatMessage;
import com.km.hm_cn_hm.util.Constants;
import com.lannotia.lannotia360.TestServer;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.Duration;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;

import stubserver.VoiceService;

/** Voice messages with the watch: VoiceActivity (hold to record, slide up to cancel, release to send; paging; playing). */
@RunWith(RobolectricTestRunner.class)
public class VoiceActivityTest {

    /**
     * An IMEI for which the stub server holds voice messages.
     */
    private static final String IMEI = "860000000000001";
    private static final String ACCOUNT = "13800138000";

    @Before
    public void setUp() throws Exception {
        TestServer.start();
        DeviceEdit.imei = IMEI;
        App.sharedUtility.setAccount(ACCOUNT);
        // The recording permission is granted up front, so pressing the button starts a recording
        // without a permission prompt.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO);
        // the device's player: every file plays for 2 s
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(2000, 0));
    }

    /** Opens the screen and waits for the latest page (15 of the watch's 18 messages). */
    private static VoiceActivity open(Intent intent) throws Exception {
        VoiceActivity voice = Robolectric.buildActivity(VoiceActivity.class, intent).setup().get();
        // Waiting for the refresh to end as well as for the count keeps the later steps from
        // racing a load that is still running.
        TestServer.await(() -> !voice.refreshLayout.isRefreshing() && voice.mMessages.size() == 15);
        return voice;
    }

    private static void touch(View view, int action, float y) {
        // Builds a single-pointer event at x = 10 and the given y. A negative y lies above the
        // button's top edge.
        MotionEvent event = MotionEvent.obtain(0, SystemClock.uptimeMillis(), action, 10, y, 0);
        view.dispatchTouchEvent(event);
        event.recycle();
    }

    private static void idleFor(long millis) {
        // Runs everything posted to the main looper within the next millis, including the
        // recording timer and the player's completion.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /** Scrolls the list to its top and pulls it down. */
    private static void pull(VoiceActivity voice) {
        voice.chatList.setSelection(0);
        // Idling lets the selection take effect, so the list is at its top before the drag. The
        // drag then moves 300 px down from y = 20 to y = 320.
        shadowOf(Looper.getMainLooper()).idle();
        touch(voice.refreshLayout, MotionEvent.ACTION_DOWN, 20);
        touch(voice.refreshLayout, MotionEvent.ACTION_MOVE, 300);
        touch(voice.refreshLayout, MotionEvent.ACTION_MOVE, 320);
        touch(voice.refreshLayout, MotionEvent.ACTION_UP, 320);
    }

    private static String text(android.widget.TextView view) {
        return view.getText().toString();
    }

    @Test
    public void heldButtonRecordsReleaseSendsAndATappedMessagePlays() throws Exception {
        DeviceEdit hub = Robolectric.buildActivity(DeviceEdit.class).setup().get();
        hub.findViewById(R.id.rl_voice).performClick();
        Intent intent = shadowOf(hub).getNextStartedActivity();
        assertEquals(VoiceActivity.class.getName(), intent.getComponent().getClassName());
        VoiceActivity voice = open(intent);
        List<JsonObject> server = VoiceService.messages(IMEI);
        // Of the 18 stored messages, the screen shows the latest 15, so its first shown message is
        // server index 18 − 15 = 3.
        assertEquals(server.get(3).get("timestamp").getAsLong(), voice.mMessages.get(0).timestamp);
        // Index 14 is the last one shown and matches server index 17.
        ChatMessage fromWatch = voice.mMessages.get(14);
        assertEquals(Constants.LayoutType.LEFT, fromWatch.layoutType);
        assertEquals(Constants.LayoutType.RIGHT, voice.mMessages.get(12).layoutType);

        touch(voice.btnVoice, MotionEvent.ACTION_DOWN, 10);
        assertEquals(View.VISIBLE, voice.ll_record.getVisibility());
        assertEquals("手指上滑，取消发送", text(voice.text_record_tip));
        assertEquals("松开 发送", text(voice.text_click));
        // Robolectric's recorder writes nothing: the test speaks into the file
        byte[] spoken = "#!AMR\n|||||||||||||||".getBytes(StandardCharsets.US_ASCII);
        Files.write(voice.mRecordFile.toPath(), spoken);
        // 3300 ms of recording is shown as 3 s, and 3 is also the duration that is sent.
        idleFor(3300);
        assertEquals("3″", text(voice.text_tip));
        touch(voice.btnVoice, MotionEvent.ACTION_UP, 10);
        assertEquals(View.GONE, voice.ll_record.getVisibility());
        TestServer.await(() -> voice.mMessages.size() == 16 && voice.mMessages.get(15).uploadState == ChatMessage.UPLOADED);
        // The new message is appended on the server as the 19th, at index 18. The checks cover its
        // sender, its duration, its uploaded bytes and its URL and timestamp as mirrored in the
        // screen's list.
        JsonObject sent = VoiceService.messages(IMEI).get(18);
        assertEquals(ACCOUNT, sent.get("userId").getAsString());
        assertEquals(3, sent.get("voiceDuration").getAsInt());
        assertArrayEquals(spoken, VoiceService.audio(sent.get("id").getAsLong()));
        assertEquals(sent.get("voiceDataUrl").getAsString(), voice.mMessages.get(15).voiceDataUrl);
        assertEquals(sent.get("timestamp").getAsLong(), voice.mMessages.get(15).timestamp);

        // the watch's last message is fetched, kept and played to its end
        voice.chatList.performItemClick(null, 14, voice.chatList.getItemIdAtPosition(14));
        TestServer.await(() -> voice.mPlayer != null && voice.mPlayer.isPlaying());
        assertArrayEquals(VoiceService.audio(server.get(17).get("id").getAsLong()),
                Files.readAllBytes(new File(voice.mMessages.get(14).voiceLocalPath).toPath()));
        // The provider set in setUp makes every file play for 2000 ms. After 2500 ms playback has
        // completed, and the screen has dropped its player.
        idleFor(2500);
        assertNull(voice.mPlayer);
    }

    @Test
    public void slidingUpCancelsAndTooShortIsNotSent() throws Exception {
        VoiceActivity voice = open(null);
        touch(voice.btnVoice, MotionEvent.ACTION_DOWN, 10);
        File file = voice.mRecordFile;
        // Any bytes will do here: a cancelled recording is deleted, which is checked below.
        Files.write(file.toPath(), new byte[]{1, 2, 3});
        idleFor(2000);
        // A move to y = -100 leaves the button's area far enough upward to switch to the cancel
        // state.
        touch(voice.btnVoice, MotionEvent.ACTION_MOVE, -100);
        assertEquals(View.VISIBLE, voice.icon_record_cancel.getVisibility());
        assertEquals(View.GONE, voice.icon_record.getVisibility());
        assertEquals("松开手指，取消发送", text(voice.text_record_tip));
        // back within 50 dp above the button: recording goes on
        touch(voice.btnVoice, MotionEvent.ACTION_MOVE, -20);
        assertEquals(View.VISIBLE, voice.icon_record.getVisibility());
        assertEquals("手指上滑，取消发送", text(voice.text_record_tip));
        touch(voice.btnVoice, MotionEvent.ACTION_MOVE, -100);
        touch(voice.btnVoice, MotionEvent.ACTION_UP, -100);
        assertEquals(View.GONE, voice.ll_record.getVisibility());
        assertEquals("按住 说话", text(voice.text_click));
        // Releasing while in the cancel state hides the recording panel, restores the button text
        // and deletes the file.
        assertFalse(file.exists());

        touch(voice.btnVoice, MotionEvent.ACTION_DOWN, 10);
        // A 500 ms press is refused as too short. Neither the screen's list nor the server gains a
        // message.
        idleFor(500);
        touch(voice.btnVoice, MotionEvent.ACTION_UP, 10);
        assertEquals("说话时间太短", ShadowToast.getTextOfLatestToast());
        assertEquals(15, voice.mMessages.size());
        assertEquals(18, VoiceService.messages(IMEI).size());
    }

    @Test
    public void pullingDownLoadsTheMessagesBeforeTheOldestShown() throws Exception {
        VoiceActivity voice = open(null);
        List<JsonObject> server = VoiceService.messages(IMEI);
        pull(voice);
        // After the pull, the screen holds all 18 messages in the server's order, from oldest to
        // newest.
        TestServer.await(() -> voice.mMessages.size() == 18 && !voice.refreshLayout.isRefreshing());
        for (int i = 0; i < 18; i++) {
            assertEquals(server.get(i).get("timestamp").getAsLong(), voice.mMessages.get(i).timestamp);
        }
        // a time header above a message more than 5 minutes after the one before it
        assertEquals(1, voice.mMessages.get(1).showTimeFlag);
        // Message 2 follows message 1 by no more than the gap, so it has no time header.
        assertEquals(0, voice.mMessages.get(2).showTimeFlag);

        pull(voice);
        // A second pull finds nothing older. The screen shows a toast and keeps its 18 messages.
        TestServer.await(() -> "没有更早的语音消息了".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(18, voice.mMessages.size());
    }
}
