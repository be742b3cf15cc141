/*
 * Registers two finished downloads with the shadow DownloadManager, stores only one id as the
 * update through PrefUtils, and broadcasts completion for each. The unrelated id must start
 * nothing. The stored id must start an ACTION_VIEW intent carrying the APK MIME type, a content
 * URI of the FileProvider authority and the read-permission grant, and it must record the file's
 * path. A content-resolver query on that URI then shows the provider serving the file's display
 * name and size.
 */
package com.km.hm_cn_hm.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.DownloadManager;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.provider.OpenableColumns;

import com.km.hm_cn_hm.util.PrefUtils;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowDownloadManager;

/** A finished download that is the stored update opens the installer through the module's FileProvider. */
@RunWith(RobolectricTestRunner.class)
public class ApkDownloadReceiverTest {

    private final Application mApp = RuntimeEnvironment.getApplication();
    private final DownloadManager mDownloads = (DownloadManager) mApp.getSystemService(Context.DOWNLOAD_SERVICE);

    /** A download the DownloadManager holds as finished, into the public Download folder. */
    private long finished(File file) {
        // Nothing is fetched from this loopback URL; the destination URI is the local file the
        // receiver is expected to open.
        DownloadManager.Request request = new DownloadManager.Request(Uri.parse("http://127.0.0.1/" + file.getName()))
                .setDestinationUri(Uri.fromFile(file));
        long id = mDownloads.enqueue(request);
        ((ShadowDownloadManager.ShadowRequest) Shadow.extract(request)).setStatus(DownloadManager.STATUS_SUCCESSFUL);
        return id;
    }

    private void broadcastComplete(long id) {
        mApp.sendBroadcast(new Intent(DownloadManager.ACTION_DOWNLOAD_COMPLETE).putExtra(DownloadManager.EXTRA_DOWNLOAD_ID, id));
        // Idles the main looper so the receiver handles the broadcast before any assertions run.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void storedDownloadOpensTheInstallerAndOthersAreIgnored() throws Exception {
        File dir = new File(Environment.getExternalStorageDirectory(), Environment.DIRECTORY_DOWNLOADS);
        dir.mkdirs();
        File apk = new File(dir, "km360-3.1.0.apk");
        // Six ASCII bytes, not a real package, and later compared with the SIZE column, so the
        // size check expects 6.
        byte[] bytes = "PK apk".getBytes(StandardCharsets.US_ASCII);
        Files.write(apk.toPath(), bytes);
        // This file is never written; only its id matters, and its completion must be ignored.
        long other = finished(new File(dir, "other.mp4"));
        long update = finished(apk);
        // Only this id is stored as the update, which is what lets the receiver tell the two
        // downloads apart.
        PrefUtils.setApkDownloadId(update);

        broadcastComplete(other);
        assertNull(shadowOf(mApp).getNextStartedActivity());

        broadcastComplete(update);
        Intent install = shadowOf(mApp).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        assertEquals("application/vnd.android.package-archive", install.getType());
        assertEquals("com.km.hm_cn_hm.fileProvider", install.getData().getAuthority());
        // Tests the bit, because other flags may also be set on the intent.
        assertTrue((install.getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION) != 0);
        assertEquals(apk.getPath(), PrefUtils.getApkPath());
        // the installer finds the package through the declared provider
        try (Cursor file = mApp.getContentResolver().query(install.getData(), null, null, null, null)) {
            // moveToFirst returning true means the provider resolves the URI to a row for the
            // file.
            assertTrue(file.moveToFirst());
            assertEquals(apk.getName(), file.getString(file.getColumnIndexOrThrow(OpenableColumns.DISPLAY_NAME)));
            assertEquals(bytes.length, file.getLong(file.getColumnIndexOrThrow(OpenableColumns.SIZE)));
        }
    }
}
