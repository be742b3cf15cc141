/*
 * Records, sends and plays voice messages exchanged with one watch, keeps them in a local
 * ChatMessageDao and shows them in a list. Holding btnVoice starts a MediaRecorder, and mTick
 * polls it every 100 ms to update the volume and the timer, sending automatically at 60 s.
 * Releasing or cancelling the touch calls finishRecording, which stores the clip as UPLOADING,
 * shows it and uploads it as Base64. Pulling down calls loadPage with mOldest, which saves the
 * server page locally and redraws from the oldest shown timestamp through showFrom. Tapping a row
 * plays the local file or downloads it first; mPlayer holds the current player and mPlayingId its
 * message id, so the adapter can animate that row. onPause discards any recording and stops
 * playback.
 */
package com.km.hm_cn_hm.acty;

import android.Manifest;
import android.content.pm.PackageManager;
import android.graphics.drawable.AnimationDrawable;
import android.media.MediaPlayer;
import android.media.MediaRecorder;
import android.os.Handler;
import android.os.SystemClock;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.util.Base64;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.km.hm_cn_hm.R;
import com.km.hm_cn_hm.adapter.VoiceAdapter;
import com.km.hm_cn_hm.application.App;
import com.km.hm_cn_hm.database.ChatMessageDao;
import com.km.hm_cn_hm.dialog.WarningDialog;
import com.km.hm_cn_hm.model.ChatMessage;
import com.km.hm_cn_hm.model.KmResult;
import com.km.hm_cn_hm.model.ServerChatMessage;
import com.km.hm_cn_hm.model.UploadMessage;
import com.km.hm_cn_hm.mvp_view.VoiceAdapterView;
import com.km.hm_cn_hm.mvp_view.VoiceView;
import com.km.hm_cn_hm.retrofit.CustomObserver;
import com.km.hm_cn_hm.retrofit.RetrofitMethods;
import com.km.hm_cn_hm.retrofit.RetrofitUtils;
import com.km.hm_cn_hm.swipy_refresh_layout.RefreshLayout;
import com.km.hm_cn_hm.swipy_refresh_layout.RefreshLayoutDirection;
import com.km.hm_cn_hm.util.Constants;
import com.km.hm_cn_hm.util.DpUtils;
import com.km.hm_cn_hm.util.Utility;
import com.km.hm_cn_hm.view.MyTitleBar;
import com.lannotia.lannotia360.utils.ToastUtil;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

import okhttp3.ResponseBody;
import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

/**
 * 和手表互发语音：按住按钮录音，上滑取消，松开发送；列表是与当前手表（DeviceEdit.imei）的对话，
 * 下拉加载更早的消息，点一条播放。消息存在本机数据库 chat_message，服务器上的按时间分页取。
 */
public class VoiceActivity extends BaseActivity implements VoiceView, VoiceAdapterView, View.OnTouchListener,
        AdapterView.OnItemClickListener, RefreshLayout.OnRefreshListener {

    /** 短于 1 秒不发送 */
    static final int MIN_MILLIS = 1000;
    /** 最长 60 秒，到时自动发送 */
    static final int MAX_SECONDS = 60;
    /** 最后 10 秒倒计时 */
    static final int COUNTDOWN_SECONDS = 10;
    /** 手指移到按钮上方这么远（dp）即为取消 */
    static final int CANCEL_DISTANCE_DP = 50;
    /**
     * Interval of the mTick loop; the volume level and the seconds text are refreshed this often
     * while recording.
     */
    private static final int TICK_MILLIS = 100;
    /**
     * Request code passed to requestPermissions and matched again in onRequestPermissionsResult.
     */
    private static final int REQUEST_RECORD_AUDIO = 1;

    /**
     * ll_record is the overlay shown only while recording, text_click is the label under the
     * record button, and text_tip shows elapsed seconds or the final countdown.
     */
    ImageButton btnVoice;
    ListView chatList;
    ImageView icon_record;
    TextView text_record_tip;
    ImageView icon_record_cancel;
    RelativeLayout ll_record;
    RefreshLayout refreshLayout;
    TextView text_tip;
    MyTitleBar titleBar;
    TextView text_click;

    /** 显示中的消息，旧的在前 */
    final List<ChatMessage> mMessages = new ArrayList<>();
    private VoiceAdapter mAdapter;
    private ChatMessageDao mDao;
    /**
     * Never null after initDate, because a missing account or device id becomes the empty string;
     * both values key every DAO query and server request.
     */
    private String mAccount;
    private String mImei;
    /** 显示的最早一条的时间（没有消息时为 0） */
    private long mOldest;

    /**
     * Non-null exactly while a recording is running, and startRecording, finishRecording, mTick,
     * onTouch and download all treat it as the recording flag.
     */
    MediaRecorder mRecorder;
    /**
     * Target file of the current recording; it is deleted when the clip is discarded, otherwise
     * its path goes into the new message.
     */
    File mRecordFile;
    /**
     * Taken from elapsedRealtime, so a change of the wall clock during recording does not change
     * the measured length.
     */
    private long mRecordStart;
    /**
     * Last cancel-zone state seen in ACTION_MOVE, so the overlay is redrawn only when the finger
     * crosses the boundary.
     */
    private boolean mCancelZone;

    MediaPlayer mPlayer;
    /**
     * -1 when nothing plays; a second tap on the row with this id stops playback instead of
     * restarting it.
     */
    private long mPlayingId = -1;

    /**
     * Built on the looper of the thread that constructs the activity, the main thread, so mTick
     * touches views on the UI thread.
     */
    private final Handler mHandler = new Handler();
    /**
     * Example: after 60 000 ms, seconds is 60, so finishRecording(true) sends the clip and no
     * further tick is posted; before that, each run updates the views and reposts itself.
     */
    private final Runnable mTick = new Runnable() {
        @Override
        public void run() {
            if (mRecorder == null) {
                return;
            }
            long seconds = (SystemClock.elapsedRealtime() - mRecordStart) / 1000;
            if (seconds >= MAX_SECONDS) {
                finishRecording(true);
                return;
            }
            showRecordVolume(mRecorder);
            showTiming(seconds);
            mHandler.postDelayed(this, TICK_MILLIS);
        }
    };

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_voice;
    }

    @Override
    protected void initView() {
        // The adapter gets this activity as its VoiceAdapterView together with mMessages, which
        // refreshVoiceList refills in place.
        mAdapter = new VoiceAdapter(this, mMessages, this);
        chatList.setAdapter(mAdapter);
        chatList.setOnItemClickListener(this);
        btnVoice.setOnTouchListener(this);
        // Only the top edge refreshes, so pulling down asks onRefresh for older messages.
        refreshLayout.setDirection(RefreshLayoutDirection.TOP);
        refreshLayout.setDefaultColor();
        refreshLayout.setOnRefreshListener(this);
        // Hides the recording overlay and sets the idle button label before any touch.
        restoreVoicePage();
    }

    @Override
    protected void initDate() {
        mDao = new ChatMessageDao(this);
        mAccount = App.sharedUtility.getAccount() == null ? "" : App.sharedUtility.getAccount();
        mImei = DeviceEdit.imei == null ? "" : DeviceEdit.imei;
        // 先显示本机记录，再取服务器上最新的一页
        List<ChatMessage> cached = mDao.before(mAccount, mImei, 0, Constants.VOICE_PAGE_SIZE);
        showFrom(cached.isEmpty() ? 0 : cached.get(0).timestamp);
        // before = 0 asks the server for its newest page, which is merged into the local table and
        // redrawn.
        loadPage(0);
    }

    @Override
    protected void onPause() {
        // Leaving the screen discards a recording in progress (send is false) and releases the
        // player, so neither keeps running in the background.
        finishRecording(false);
        stopPlaying();
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        // Removes every pending post, including mTick, so nothing runs after the activity is
        // destroyed.
        mHandler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    // ---------------------------------------------------------------- 列表和分页

    /** 显示从 oldest 起的全部本机记录（oldest 为 0 时显示最新的一页） */
    private void showFrom(long oldest) {
        // since returns every local record from oldest on, so loaded older pages and newly
        // inserted messages stay visible instead of shrinking back to one page.
        List<ChatMessage> list = oldest == 0
                ? mDao.before(mAccount, mImei, 0, Constants.VOICE_PAGE_SIZE)
                : mDao.since(mAccount, mImei, oldest);
        // mOldest follows what is actually shown; an empty result resets it to 0, which means the
        // newest page.
        mOldest = list.isEmpty() ? 0 : list.get(0).timestamp;
        refreshVoiceList(list);
    }

    /**
     * Redraws from the same oldest timestamp after a local insert or update, keeping pages that
     * were already loaded.
     */
    private void reload() {
        showFrom(mOldest);
    }

    /** 取服务器上 before 之前的一页（0：最新一页），存进本机再显示；取不到时显示本机更早的记录 */
    private void loadPage(final long before) {
        // The spinner is cleared again in onCompleted or onError.
        refreshLayout.setRefreshing(true);
        RetrofitMethods.commonRequest(RetrofitUtils.getApiService().getVoiceList(mAccount, mImei, before),
                new CustomObserver<List<ServerChatMessage>>(this) {
                    @Override
                    public void doOnNext(List<ServerChatMessage> page) {
                        // Saved before display because showFrom reads only the DAO.
                        mDao.saveServerMessages(mAccount, mImei, page);
                        // An empty page means the server has nothing before this point, but the
                        // local table may still hold older rows.
                        if (page.isEmpty()) {
                            showCachedBefore(before, true);
                        } else {
                            // The first entry of the page is taken as its oldest timestamp.
                            showPage(before, page.get(0).timestamp);
                        }
                    }

                    @Override
                    public void onCompleted() {
                        super.onCompleted();
                        refreshLayout.setRefreshing(false);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // On failure the list falls back to local history, and no "no more" tip is
                        // shown.
                        super.onError(e);
                        refreshLayout.setRefreshing(false);
                        showCachedBefore(before, false);
                    }
                });
    }

    /** 服务器没有更早的消息（或取不到）：本机还有更早的记录就显示，否则提示没有更多 */
    private void showCachedBefore(long before, boolean tipWhenNone) {
        List<ChatMessage> older = mDao.before(mAccount, mImei, before, Constants.VOICE_PAGE_SIZE);
        if (!older.isEmpty()) {
            showPage(before, older.get(0).timestamp);
        } else if (before != 0 && tipWhenNone) {
            showNoMoreDataTip();
        }
    }

    /** 显示从 oldest（这一页的第一条）起的消息；加载更早一页时停在原来的第一条上，否则滚到最新 */
    private void showPage(long before, long oldest) {
        // Row count before the redraw, used to find how many rows were added above.
        int shown = mMessages.size();
        showFrom(oldest);
        if (before == 0) {
            // Initial or newest-page loads scroll to the last, newest row.
            chatList.setSelection(mMessages.size() - 1);
        } else {
            // Example: 20 rows shown and 35 after the load puts the selection at 35 - 20 - 1 = 14,
            // the last of the 15 new rows; if nothing was added, -1 is raised to 0.
            chatList.setSelection(Math.max(0, mMessages.size() - shown - 1));
        }
    }

    @Override
    public void onRefresh(RefreshLayoutDirection direction) {
        // mOldest is 0 when nothing is shown, which requests the newest page again.
        loadPage(mOldest);
    }

    @Override
    public void refreshVoiceList(List<ChatMessage> dataList) {
        // Refills the list the adapter was built on instead of replacing it, so the adapter sees
        // the new rows.
        mMessages.clear();
        mMessages.addAll(dataList);
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void showNoMoreDataTip() {
        ToastUtil.show(this, getString(R.string.hm_voice_no_more));
    }

    // ---------------------------------------------------------------- 录音

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // DOWN starts recording, MOVE switches the overlay when the finger crosses the cancel
        // line, UP sends unless the finger is in the cancel zone, and CANCEL always discards.
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                startRecording();
                break;
            case MotionEvent.ACTION_MOVE:
                if (mRecorder != null) {
                    boolean cancel = inCancelZone(event);
                    if (cancel != mCancelZone) {
                        mCancelZone = cancel;
                        if (cancel) {
                            showFingerUpCancelPic();
                        } else {
                            showSlippingUpCancelPic();
                        }
                    }
                }
                break;
            case MotionEvent.ACTION_UP:
                finishRecording(!inCancelZone(event));
                break;
            case MotionEvent.ACTION_CANCEL:
                finishRecording(false);
                break;
        }
        // Consuming every event keeps the rest of the gesture, MOVE and UP, coming to this
        // listener after DOWN.
        return true;
    }

    /** 手指在按钮上方 CANCEL_DISTANCE_DP 以外 */
    private boolean inCancelZone(MotionEvent event) {
        // Event Y is measured from the button's top edge, so the zone starts CANCEL_DISTANCE_DP,
        // converted to pixels, above that edge.
        return event.getY() < -DpUtils.dip2px(this, CANCEL_DISTANCE_DP);
    }

    private void startRecording() {
        // A second DOWN while already recording is ignored.
        if (mRecorder != null) {
            return;
        }
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.RECORD_AUDIO) != PackageManager.PERMISSION_GRANTED) {
            // Only asks for the permission and returns; nothing starts recording after a grant, so
            // the user must press again.
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.RECORD_AUDIO}, REQUEST_RECORD_AUDIO);
            return;
        }
        // Any message being played is stopped before the recorder starts.
        stopPlaying();
        // The timestamped name under the private voice directory keeps each clip in its own file.
        mRecordFile = new File(voiceDir(), "send_" + System.currentTimeMillis() + ".amr");
        MediaRecorder recorder = new MediaRecorder();
        try {
            recorder.setAudioSource(MediaRecorder.AudioSource.MIC);
            recorder.setOutputFormat(MediaRecorder.OutputFormat.AMR_NB);
            recorder.setAudioEncoder(MediaRecorder.AudioEncoder.AMR_NB);
            recorder.setOutputFile(mRecordFile.getAbsolutePath());
            recorder.prepare();
            recorder.start();
        } catch (IOException | RuntimeException e) {
            recorder.release();
            mRecordFile.delete();
            ToastUtil.show(this, getString(R.string.hm_voice_record_fail));
            return;
        }
        // Assigned only after start() succeeded, so a non-null mRecorder always means a live
        // recording.
        mRecorder = recorder;
        mRecordStart = SystemClock.elapsedRealtime();
        mCancelZone = false;
        ll_record.setVisibility(View.VISIBLE);
        showSlippingUpCancelPic();
        showTiming(0);
        // Starts the tick loop; stopTiming removes it again in finishRecording.
        mHandler.postDelayed(mTick, TICK_MILLIS);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only a denial shows the failure toast; a grant shows nothing.
        if (requestCode == REQUEST_RECORD_AUDIO
                && (grantResults.length == 0 || grantResults[0] != PackageManager.PERMISSION_GRANTED)) {
            ToastUtil.show(this, getString(R.string.hm_voice_record_fail));
        }
    }

    /** 停止录音：send 为 false（上滑取消）或不足 1 秒时丢弃，否则发送 */
    private void finishRecording(boolean send) {
        if (mRecorder == null) {
            return;
        }
        // Pending ticks are removed before the recorder is released.
        stopTiming();
        // Length is measured before stopping, from the same start time the ticks use.
        long millis = SystemClock.elapsedRealtime() - mRecordStart;
        try {
            // The exception is caught so release() still runs and the recorder is freed.
            mRecorder.stop();
        } catch (RuntimeException e) {
            // 没录到任何数据
            send = false;
        }
        mRecorder.release();
        mRecorder = null;
        restoreVoicePage();
        // The length check runs only for clips that would otherwise be sent, so a cancel gesture
        // shows no "too short" toast.
        if (send && millis < MIN_MILLIS) {
            ToastUtil.show(this, getString(R.string.hm_voice_too_short));
            send = false;
        }
        if (!send) {
            mRecordFile.delete();
            return;
        }
        ChatMessage message = new ChatMessage();
        // Local time for now; the server's timestamp replaces it once the upload succeeds.
        message.timestamp = System.currentTimeMillis();
        message.userId = mAccount;
        message.watchId = mImei;
        message.voiceLocalPath = mRecordFile.getAbsolutePath();
        // Rounded to whole seconds and clamped to 1..60; for example 1 400 ms gives 1, 1 600 ms
        // gives 2 and 60 300 ms gives 60.
        message.voiceDuration = (int) Math.min(MAX_SECONDS, Math.max(1, Math.round(millis / 1000.0)));
        message.contentType = Constants.ContentType.VOICE;
        message.layoutType = Constants.LayoutType.RIGHT;
        message.uploadState = ChatMessage.UPLOADING;
        // Inserted before the upload so the row appears at once with its uploading state; upload
        // later updates this same object.
        mDao.insert(message);
        // With an empty list, mOldest becomes this message's time so showFrom switches to since()
        // and keeps it.
        if (mOldest == 0) {
            mOldest = message.timestamp;
        }
        reload();
        // Scrolls to the message just added at the end.
        chatList.setSelection(mMessages.size() - 1);
        upload(message);
    }

    /** 把录音发给服务器；成功后记下服务器上的地址和时间，失败则标红可重发 */
    private void upload(final ChatMessage message) {
        byte[] audio;
        try {
            audio = readAll(new java.io.FileInputStream(message.voiceLocalPath));
        } catch (IOException e) {
            audio = new byte[0];
        }
        // A failed message is set back to UPLOADING here, since the retry click in setVoicePic
        // calls this same method.
        message.uploadState = ChatMessage.UPLOADING;
        mDao.update(message);
        reload();
        // The audio goes as Base64 without line breaks, together with account, watch id and
        // duration.
        UploadMessage upload = new UploadMessage(mAccount, mImei, Base64.encodeToString(audio, Base64.NO_WRAP),
                message.voiceDuration);
        // The request runs on the IO scheduler and the result comes back on the main thread, where
        // the DAO and the list are updated.
        RetrofitUtils.getApiService().rxUploadVoiceMsg(upload)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ResponseBody>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        uploadFailed(message, getString(R.string.net_error));
                    }

                    @Override
                    public void onNext(ResponseBody body) {
                        KmResult<ServerChatMessage> result;
                        try {
                            // The body is parsed by hand into KmResult; a parse failure goes
                            // through onError and marks the message failed.
                            result = new Gson().fromJson(body.string(),
                                    new TypeToken<KmResult<ServerChatMessage>>() { }.getType());
                        } catch (Exception e) {
                            onError(e);
                            return;
                        }
                        // A positive errorCode or missing content counts as failure and shows the
                        // error text for that code.
                        if (result.errorCode > 0 || result.content == null) {
                            uploadFailed(message, Utility.getErrorInfo(VoiceActivity.this, result.errorCode));
                            return;
                        }
                        message.voiceDataUrl = result.content.voiceDataUrl;
                        // If the server time is older than the oldest shown row, mOldest moves
                        // back so showFrom still includes this message.
                        message.timestamp = result.content.timestamp;
                        message.uploadState = ChatMessage.UPLOADED;
                        mDao.update(message);
                        if (message.timestamp < mOldest) {
                            mOldest = message.timestamp;
                        }
                        reload();
                    }
                });
    }

    private void uploadFailed(ChatMessage message, String why) {
        message.uploadState = ChatMessage.UPLOAD_FAILED;
        mDao.update(message);
        reload();
        // A network callback may arrive after the user left, so the dialog is skipped once the
        // activity is finishing.
        if (!isFinishing()) {
            new WarningDialog(this, why, R.mipmap.pop_icon_warn).show();
        }
    }

    @Override
    public void showSlippingUpCancelPic() {
        icon_record.setVisibility(View.VISIBLE);
        icon_record_cancel.setVisibility(View.GONE);
        text_record_tip.setText(R.string.hm_voice_slide_cancel);
        // Clears the cancel-state background set by showFingerUpCancelPic.
        text_record_tip.setBackgroundColor(0);
        text_click.setText(R.string.hm_voice_release_send);
    }

    @Override
    public void showFingerUpCancelPic() {
        icon_record.setVisibility(View.GONE);
        icon_record_cancel.setVisibility(View.VISIBLE);
        text_record_tip.setText(R.string.hm_voice_release_cancel);
        text_record_tip.setBackgroundResource(R.drawable.hm_voice_cancel_tip_bg);
        text_click.setText(R.string.hm_voice_release_cancel_short);
    }

    @Override
    public void restoreVoicePage() {
        ll_record.setVisibility(View.GONE);
        text_click.setText(R.string.hm_voice_hold);
    }

    @Override
    public void showTiming(long secondLong) {
        // Example: at 52 s, left is 8, within the last 10, so the countdown shows 8; at 30 s the
        // elapsed 30 is shown.
        long left = MAX_SECONDS - secondLong;
        text_tip.setText(left <= COUNTDOWN_SECONDS
                ? getString(R.string.hm_voice_countdown, left) : getString(R.string.hm_voice_seconds, secondLong));
    }

    @Override
    public void stopTiming() {
        mHandler.removeCallbacks(mTick);
    }

    @Override
    public void showRecordVolume(MediaRecorder mediaRecorder) {
        int amplitude;
        try {
            // getMaxAmplitude gives the peak since the previous call, at most 32767; a failure
            // counts as silence.
            amplitude = mediaRecorder.getMaxAmplitude();
        } catch (RuntimeException e) {
            amplitude = 0;
        }
        // Scaled to drawable levels 0..10000, e.g. 16384 gives 5000; long arithmetic avoids int
        // overflow and min caps the result.
        icon_record.setImageLevel((int) Math.min(10000L, amplitude * 10000L / 32767));
    }

    // ---------------------------------------------------------------- 播放

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        ChatMessage message = mMessages.get(position);
        // Taken before stopPlaying resets mPlayingId, so tapping the playing row only stops it.
        boolean same = message.id == mPlayingId;
        stopPlaying();
        if (same) {
            return;
        }
        // An existing local file plays at once, a server URL is downloaded first, and a row with
        // neither does nothing.
        if (message.voiceLocalPath != null && new File(message.voiceLocalPath).exists()) {
            play(message);
        } else if (message.voiceDataUrl != null) {
            download(message);
        }
    }

    /** 下载到本机（记进数据库）再播放 */
    private void download(final ChatMessage message) {
        // Named by message id, so a second download of the same message writes the same file.
        final File file = new File(voiceDir(), "recv_" + message.id + ".amr");
        // Fetches voiceDataUrl on the IO scheduler; the map step writes the whole body to the file
        // on that thread before results switch to the main thread.
        RetrofitUtils.getApiService().update(message.voiceDataUrl)
                .subscribeOn(Schedulers.io())
                .map(new Func1<ResponseBody, File>() {
                    @Override
                    public File call(ResponseBody body) {
                        try {
                            OutputStream out = new FileOutputStream(file);
                            try {
                                out.write(readAll(body.byteStream()));
                            } finally {
                                out.close();
                            }
                        } catch (IOException e) {
                            // Wrapped unchecked so the failure reaches onError, which removes the
                            // partial file.
                            throw new RuntimeException(e);
                        }
                        return file;
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<File>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        file.delete();
                        ToastUtil.show(VoiceActivity.this, getString(R.string.hm_voice_play_fail));
                    }

                    @Override
                    public void onNext(File saved) {
                        // The path is stored so later taps play the file without downloading
                        // again.
                        message.voiceLocalPath = saved.getAbsolutePath();
                        mDao.update(message);
                        // Playback is skipped if the user left or started recording during the
                        // download.
                        if (!isFinishing() && mRecorder == null) {
                            play(message);
                        }
                    }
                });
    }

    private void play(ChatMessage message) {
        MediaPlayer player = new MediaPlayer();
        try {
            player.setDataSource(message.voiceLocalPath);
            // When the clip ends, stopPlaying releases the player and resets the row animation.
            player.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer mp) {
                    stopPlaying();
                }
            });
            player.prepare();
            player.start();
        } catch (IOException | RuntimeException e) {
            player.release();
            ToastUtil.show(this, getString(R.string.hm_voice_play_fail));
            return;
        }
        mPlayer = player;
        mPlayingId = message.id;
        // Redraws the rows so the one whose id equals mPlayingId shows the playing animation.
        mAdapter.notifyDataSetChanged();
    }

    private void stopPlaying() {
        if (mPlayer == null) {
            return;
        }
        try {
            // stop() may throw when the player is in a state that does not allow it; release still
            // follows.
            mPlayer.stop();
        } catch (IllegalStateException ignored) {
            // 已经停了
        }
        mPlayer.release();
        mPlayer = null;
        mPlayingId = -1;
        mAdapter.notifyDataSetChanged();
    }

    // ---------------------------------------------------------------- 列表的一行

    @Override
    public void adjustVoiceItemLength(ChatMessage chatMessage, TextView content, View longClickView) {
        content.setText(getString(R.string.hm_voice_seconds, (long) chatMessage.voiceDuration));
        int min = DpUtils.dip2px(this, 70);
        int max = DpUtils.dip2px(this, 200);
        ViewGroup.LayoutParams params = longClickView.getLayoutParams();
        // Width grows linearly from 70 dp to 200 dp over 0..60 s; e.g. 30 s gives 70 + 130 * 30 /
        // 60 = 135 dp, worked in pixels.
        params.width = min + (max - min) * Math.min(chatMessage.voiceDuration, MAX_SECONDS) / MAX_SECONDS;
        longClickView.setLayoutParams(params);
    }

    @Override
    public void setVoicePic(final ChatMessage chatMessage, ImageView view_bg1, ImageView view_bg2, TextView textview_red) {
        // RIGHT rows are the user's own, and only they show the uploading indicator or the red
        // retry marker.
        boolean mine = chatMessage.layoutType == Constants.LayoutType.RIGHT;
        view_bg1.setImageResource(mine ? R.mipmap.icon_head : R.drawable.hm_voice_head_watch);
        view_bg2.setVisibility(mine && chatMessage.uploadState == ChatMessage.UPLOADING ? View.VISIBLE : View.GONE);
        boolean failed = mine && chatMessage.uploadState == ChatMessage.UPLOAD_FAILED;
        textview_red.setVisibility(failed ? View.VISIBLE : View.GONE);
        // Failed rows get a listener that retries the upload; others get null so a reused row
        // keeps no old retry.
        textview_red.setOnClickListener(failed ? new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                upload(chatMessage);
            }
        } : null);
        textview_red.setClickable(failed);
    }

    @Override
    public void setMediaAnimationDrawableDirection(ChatMessage chatMessage, ImageView audio_status) {
        // 声波图标朝右；手表发来的消息在左边，图标翻转朝左
        audio_status.setScaleX(chatMessage.layoutType == Constants.LayoutType.LEFT ? -1 : 1);
        if (chatMessage.id == mPlayingId) {
            // The cast requires this drawable to be an AnimationDrawable, and it must be started
            // explicitly after being set.
            audio_status.setImageResource(R.drawable.hm_voice_playing);
            ((AnimationDrawable) audio_status.getDrawable()).start();
        } else {
            audio_status.setImageResource(R.drawable.hm_voice_wave_3);
        }
    }

    // ---------------------------------------------------------------- 文件

    private File voiceDir() {
        // App-private files directory; mkdirs does nothing when it already exists.
        File dir = new File(getFilesDir(), "voice");
        dir.mkdirs();
        return dir;
    }

    /**
     * Reads the stream to its end in 8 KB chunks and closes it in every case, failure included.
     */
    private static byte[] readAll(InputStream in) throws IOException {
        try {
            java.io.ByteArrayOutputStream out = new java.io.ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) != -1) {
                out.write(buffer, 0, n);
            }
            return out.toByteArray();
        } finally {
            in.close();
        }
    }
}
