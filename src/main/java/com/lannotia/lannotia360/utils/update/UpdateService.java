/*
 * Bound service that downloads an installation package to the fixed path UpdateManager.DIRPATH +
 * FILENAME on its own worker thread. A client binds, gets the service through AppUpdateBinder,
 * calls setHandler and then downloadStart. The worker posts progress as whole percents and finally
 * one result message carrying a flag and the file path. An ongoing notification with id 1000 is
 * shown while downloading and removed before the result is sent. Destroying the service stops the
 * download at the next read.
 */
package com.lannotia.lannotia360.utils.update;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.Binder;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;
import android.support.v4.app.NotificationCompat;
import android.widget.RemoteViews;

import com.lannotia.lannotia360.R;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * 下载安装包：写到 UpdateManager.DIRPATH + FILENAME，进度显示在通知栏，
 * 进度和结果通过 handler 发给 UpdateManager（MSG_DOWNLOAD_PROGRESS / MSG_DOWNLOAD_RESULT）
 */
public class UpdateService extends Service {

    private static final String CHANNEL_ID = "channel_update_download";

    private final AppUpdateBinder mBinder = new AppUpdateBinder();
    private Handler mHandler;
    private NotificationManager mNotificationManager;
    private Notification mNotification;
    /**
     * Set by onDestroy and polled by the download thread after every read, hence volatile.
     */
    private volatile boolean mCancelled;
    /**
     * Kept so that a second downloadStart call is ignored while this thread is alive.
     */
    private Thread mDownload;

    public class AppUpdateBinder extends Binder {
        public UpdateService getService() {
            return UpdateService.this;
        }
    }

    @Override
    public void onCreate() {
        super.onCreate();
        mNotificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        // Notification channels exist only from API 26; low importance keeps progress updates
        // silent.
        if (Build.VERSION.SDK_INT >= 26) {
            mNotificationManager.createNotificationChannel(
                    new NotificationChannel(CHANNEL_ID, "下载更新", NotificationManager.IMPORTANCE_LOW));
        }
    }

    @Override
    public IBinder onBind(Intent intent) {
        return mBinder;
    }

    /**
     * Must be set before downloadStart to receive anything. With no handler, progress and results
     * are dropped, though the notification is still cancelled.
     */
    public void setHandler(Handler handler) {
        mHandler = handler;
    }

    public Notification getNotification() {
        return mNotification;
    }

    public NotificationManager getNotificationManager() {
        return mNotificationManager;
    }

    /**
     * 开始下载
     *
     * @param url     安装包地址
     * @param version 版本号（文件名固定，不使用）
     */
    public void downloadStart(final String url, String version) {
        if (mDownload != null && mDownload.isAlive()) {
            return;
        }
        RemoteViews progressView = new RemoteViews(getPackageName(), R.layout.notification_update);
        progressView.setTextViewText(R.id.tv_download_progress, "0%");
        progressView.setProgressBar(R.id.update_progress, 100, 0, false);
        mNotification = new NotificationCompat.Builder(this, CHANNEL_ID)
                .setSmallIcon(R.mipmap.app_logo)
                .setTicker("正在下载")
                .setContent(progressView)
                .setOngoing(true)
                .setOnlyAlertOnce(true)
                .build();
        // UpdateManager updates the progress in the notification's contentView (not filled in by build() on N and later)
        mNotification.contentView = progressView;
        // Id 1000 is shared with sendResult, which cancels this same notification.
        mNotificationManager.notify(1000, mNotification);
        mCancelled = false;
        mDownload = new Thread(new Runnable() {
            @Override
            public void run() {
                sendResult(download(url));
            }
        }, "UpdateService");
        mDownload.start();
    }

    private int download(String address) {
        File file = new File(UpdateManager.DIRPATH + UpdateManager.FILENAME);
        HttpURLConnection connection = null;
        try {
            connection = (HttpURLConnection) new URL(address).openConnection();
            connection.setConnectTimeout(15000);
            connection.setReadTimeout(30000);
            // Any final status other than 200 is reported as a download error.
            if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
                return UpdateManager.FLAG_DOWNLOAD_ERROR;
            }
            // Is -1 when the server sends no length; the space check, the percentages and the
            // completeness check are then skipped.
            long total = connection.getContentLength();
            File dir = file.getParentFile();
            if (!dir.isDirectory() && !dir.mkdirs()) {
                return UpdateManager.FLAG_DOWNLOAD_ERROR;
            }
            // Space is checked only when the length is known, and before any byte is written.
            if (total > 0 && dir.getUsableSpace() < total) {
                return UpdateManager.FLAG_NO_ENOUGH_SPACE;
            }
            long done = 0;
            // Starts at -1 so the first chunk always sends a message, even one that rounds down to
            // 0%.
            int percent = -1;
            try (InputStream in = connection.getInputStream(); OutputStream out = new FileOutputStream(file)) {
                byte[] buffer = new byte[8192];
                int n;
                while ((n = in.read(buffer)) != -1) {
                    // Checked after each read, so cancellation returns FLAG_CANCEL_UPDATE on the
                    // next chunk.
                    if (mCancelled) {
                        return UpdateManager.FLAG_CANCEL_UPDATE;
                    }
                    out.write(buffer, 0, n);
                    done += n;
                    // Long arithmetic avoids overflow before the division. Example: a total of
                    // 2,000,000 and 16,384 bytes done give 1,638,400 / 2,000,000 = 0. A message is
                    // sent only when this whole percent changes.
                    int now = total > 0 ? (int) (done * 100 / total) : 0;
                    if (now != percent) {
                        percent = now;
                        sendProgress(percent);
                    }
                }
            }
            // With a known length, a stream that ended early is an error rather than a success.
            if (total > 0 && done != total) {
                return UpdateManager.FLAG_DOWNLOAD_ERROR;
            }
            // Guarantees a final 100% message, which is needed when the length was unknown and
            // every update said 0.
            if (percent != 100) {
                sendProgress(100);
            }
            return UpdateManager.FLAG_DOWNLOAD_SUCCESS;
        } catch (IOException e) {
            e.printStackTrace();
            return UpdateManager.FLAG_DOWNLOAD_ERROR;
        } finally {
            if (connection != null) {
                connection.disconnect();
            }
        }
    }

    private void sendProgress(int percent) {
        if (mHandler != null) {
            Message message = mHandler.obtainMessage(UpdateManager.MSG_DOWNLOAD_PROGRESS);
            Bundle data = new Bundle();
            data.putInt(UpdateManager.KEY_PERCENT, percent);
            message.setData(data);
            mHandler.sendMessage(message);
        }
    }

    private void sendResult(int result) {
        // Runs on the download thread for every returned result, before the handler is told.
        mNotificationManager.cancel(1000);
        if (mHandler != null) {
            Message message = mHandler.obtainMessage(UpdateManager.MSG_DOWNLOAD_RESULT);
            Bundle data = new Bundle();
            // The path is sent with every result, failures included.
            data.putString(UpdateManager.KEY_FILENAME, UpdateManager.DIRPATH + UpdateManager.FILENAME);
            data.putInt(UpdateManager.KEY_DOWNLOAD_RESULT, result);
            message.setData(data);
            mHandler.sendMessage(message);
        }
    }

    @Override
    public void onDestroy() {
        // Only stops the loop. The thread finishes its current read and then sends
        // FLAG_CANCEL_UPDATE through sendResult.
        mCancelled = true;
        super.onDestroy();
    }
}
