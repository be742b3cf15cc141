/*
 * Runs the in-app update flow end to end under Robolectric. ShellService.publish sets what the
 * update check will answer. ShellHost.open starts MainActivity, and each test then works the
 * update dialog it shows and checks the outcome: an install intent for the downloaded package, a
 * toast, or no service started. setUp hands a bindService for UpdateService a real UpdateService
 * binder and roots external storage at the parent of UpdateManager.DIRPATH, so assertions read the
 * file where the download put it. FileProvider's static path cache is emptied before and after
 * each test, so content URIs are built against this test's storage.
 */
package com.lannotia.lannotia360.utils.update;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.support.v4.content.FileProvider;
import android.view.KeyEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lannotia.lannotia360.MainActivity;
import com.lannotia.lannotia360.R;
import com.lannotia.lannotia360.ShellHost;
import com.lannotia.lannotia360.TestServer;
import com.lannotia.lannotia360.net.NetApiGeneratorFactory;
import com.lannotia.lannotia360.utils.BaseConstants;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.lang.reflect.Field;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.util.Map;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import stubserver.ShellService;

@RunWith(RobolectricTestRunner.class)
public class UpdateManagerTest {

    private Application mApp;
    /**
     * Kept in a field so tearDown can close the activity each test opened through ShellHost.open.
     */
    private ActivityController<MainActivity> mController;

    @Before
    public void setUp() throws Exception {
        TestServer.start();
        mApp = RuntimeEnvironment.getApplication();
        // the system's side of bindService: the app's UpdateService, created as Android would
        UpdateService service = Robolectric.buildService(UpdateService.class).create().get();
        // Robolectric hands the binder from onBind(null) to any bindService naming this component,
        // so the app's bind reaches the real service instance built just above.
        shadowOf(mApp).setComponentNameAndServiceForBindService(new ComponentName(mApp, UpdateService.class), service.onBind(null));
        // as in a fresh process: the static paths of UpdateManager and FileProvider agree with this test's storage
        ShadowEnvironment.setExternalStorageDirectory(new File(UpdateManager.DIRPATH).getParentFile().toPath());
        // FileProvider caches one path strategy per authority in a static map, and an entry built
        // for an earlier storage root would resolve files against the wrong directory.
        clearFileProviderPaths();
    }

    @After
    public void tearDown() throws Exception {
        // Runs after failed tests too, so the next test does not start with this test's
        // MainActivity still open.
        ShellHost.close(mController);
        clearFileProviderPaths();
    }

    /**
     * FileProvider gives no public way to reset its private static sCache, so the map is reached
     * by reflection and emptied.
     */
    private static void clearFileProviderPaths() throws Exception {
        Field cache = FileProvider.class.getDeclaredField("sCache");
        cache.setAccessible(true);
        ((Map<?, ?>) cache.get(null)).clear();
    }

    /** Opens MainActivity and waits for the update dialog it shows. */
    private Dialog updateDialog() throws Exception {
        // The dialog appears only after background work, so its presence is awaited rather than
        // read once.
        TestServer.await(() -> ShadowDialog.getLatestDialog() != null);
        return ShadowDialog.getLatestDialog();
    }

    private static String text(Dialog dialog, int id) {
        return ((TextView) dialog.findViewById(id)).getText().toString();
    }

    private void click(Dialog dialog, int id) throws Exception {
        dialog.findViewById(id).performClick();
        // The condition already holds, so nothing is awaited but the processing TestServer.await
        // itself does before returning; callers inspect state only after that.
        TestServer.await(() -> true);
    }

    /**
     * Peeks until some activity start is recorded, then consumes it with getNextStartedActivity,
     * so a later call sees only newer starts.
     */
    private Intent awaitInstall() throws Exception {
        TestServer.await(() -> shadowOf(mApp).peekNextStartedActivity() != null);
        return shadowOf(mApp).getNextStartedActivity();
    }

    /**
     * Checks the intent and the file together. The intent must be ACTION_VIEW with the APK MIME
     * type and a content URI from the app's FileProvider under its external root. The file must be
     * exactly 262144 bytes and begin with a header line naming the expected version, for example
     * "KM360 3.1.0\n".
     */
    private static void assertInstalls(Intent install, File apk, String version) throws Exception {
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        assertEquals("application/vnd.android.package-archive", install.getType());
        assertEquals("content://com.lannotia.lannotia360.fileprovider/external/KM360/km360.apk", install.getDataString());
        assertEquals(262144, apk.length());
        assertTrue(new String(Files.readAllBytes(apk.toPath()), "UTF-8").startsWith("KM360 " + version + "\n"));
    }

    @Test
    public void anUpdateShowsTheNotesThenDownloadsAndInstalls() throws Exception {
        ShellService.publish("3.1.0", "3.0.0", "新增消息中心", "修复已知问题");
        // Only READ is granted, so opening must request WRITE and hold the update dialog back
        // until the answer arrives, as the next two asserts check.
        shadowOf(mApp).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        mController = ShellHost.open();
        MainActivity main = mController.get();
        ShadowActivity.PermissionsRequest request = shadowOf(main).getLastRequestedPermission();
        assertArrayEquals(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, request.requestedPermissions);
        assertNull(ShadowDialog.getLatestDialog());
        // The grant is delivered by hand, as the system would deliver it; the dialog is expected
        // only after this.
        main.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, new int[]{PackageManager.PERMISSION_GRANTED});

        Dialog dialog = updateDialog();
        // the dialog belongs to this main screen, not to one an earlier start of the app closed
        assertSame(main, ((ContextWrapper) dialog.getContext()).getBaseContext());
        assertEquals("最新版本：3.1.0", text(dialog, R.id.tv_update_version));
        LinearLayout notes = (LinearLayout) dialog.findViewById(R.id.ll_update_instruction);
        // One child view per published note, in order, so child 1 holds the second note.
        assertEquals(2, notes.getChildCount());
        assertEquals("修复已知问题", ((TextView) notes.getChildAt(1)).getText().toString());
        // The put-off option is shown for this optional update; the forced test expects it gone.
        assertEquals(View.VISIBLE, dialog.findViewById(R.id.tv_after_update).getVisibility());
        click(dialog, R.id.tv_forced_update);
        // Choosing update closes the notes dialog; the download then runs while the test waits for
        // the install intent.
        assertFalse(dialog.isShowing());

        assertInstalls(awaitInstall(), new File(UpdateManager.DIRPATH + UpdateManager.FILENAME), "3.1.0");
        assertEquals("下载成功", ShadowToast.getTextOfLatestToast());
        // Unlike the forced case, this install leaves MainActivity running.
        assertFalse(main.isFinishing());
    }

    @Test
    public void aForcedUpdateCannotBePutOffAndTheAppExitsForTheInstall() throws Exception {
        // Both versions are equal here, unlike the optional update published in the first test.
        ShellService.publish("3.1.0", "3.1.0", "重要安全更新");
        shadowOf(mApp).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        mController = ShellHost.open();
        Dialog dialog = updateDialog();
        assertEquals(View.GONE, dialog.findViewById(R.id.tv_after_update).getVisibility());
        // Both the put-off option and the divider line before it are hidden, so the dialog offers
        // no way to skip.
        assertEquals(View.GONE, dialog.findViewById(R.id.view_line).getVisibility());
        // A full back press (down, then up) must not dismiss the forced dialog.
        dialog.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        dialog.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        assertTrue(dialog.isShowing());

        dialog.findViewById(R.id.tv_forced_update).performClick();
        // The condition never holds, so the wait can end only through the app exiting; exits
        // reports that the forced download-and-install path ended the process.
        assertTrue(ShellHost.exits(() -> TestServer.await(() -> false)));
        // The latest dialog is the download progress, which reached 100% and was closed before the
        // exit.
        Dialog progress = ShadowDialog.getLatestDialog();
        assertEquals("100%", text(progress, R.id.tv_download_progress));
        assertFalse(progress.isShowing());
        // The install start was recorded before the exit, so it is read directly rather than
        // awaited.
        assertInstalls(shadowOf(mApp).getNextStartedActivity(), new File(UpdateManager.DIRPATH + UpdateManager.FILENAME), "3.1.0");
    }

    @Test
    public void aForcedDownloadThatBreaksOffClosesItsProgress() throws Exception {
        ShellService.publish("3.1.0", "3.1.0", "重要安全更新");
        shadowOf(mApp).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // the package comes from a server whose connection drops after the first 100000 of its 262144 bytes
        HttpServer packages = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        packages.createContext("/download/", exchange -> {
            // The header promises 262144 bytes, but only 100000 follow before close, so the
            // client's stream ends early.
            exchange.sendResponseHeaders(200, 262144);
            exchange.getResponseBody().write(new byte[100000]);
            exchange.close();
        });
        packages.start();
        // the update check names that server (it reads the address setting as it answers; the app's own are fixed first)
        String server = BaseConstants.SERVER_URL;
        NetApiGeneratorFactory.getNetApiCenter();
        // Port 0 at creation let the system choose a free port; getAddress reports the one
        // actually bound.
        System.setProperty("km360.server", "http://127.0.0.1:" + packages.getAddress().getPort() + "/");
        Dialog dialog;
        try {
            mController = ShellHost.open();
            dialog = updateDialog();
        } finally {
            // Restored in finally, so later tests see the usual address even if opening or waiting
            // throws.
            System.setProperty("km360.server", server);
        }
        try {
            dialog.findViewById(R.id.tv_forced_update).performClick();
            // The error toast is the sign that the broken download was handled, so it is awaited
            // instead of a fixed delay.
            TestServer.await(() -> "更新出错，请稍后再试".equals(ShadowToast.getTextOfLatestToast()));
            Dialog progress = ShadowDialog.getLatestDialog();
            // The latest dialog is a new one, the progress dialog, and it must be closed, not left
            // spinning.
            assertNotSame(dialog, progress);
            assertFalse(progress.isShowing());
        } finally {
            // Stops the package server with no delay, whether or not the asserts passed.
            packages.stop(0);
        }
    }

    @Test
    public void laterPutsTheUpdateOff() throws Exception {
        ShellService.publish("3.0.1", "3.0.0", "优化体验");
        shadowOf(mApp).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        mController = ShellHost.open();
        Dialog dialog = updateDialog();
        click(dialog, R.id.tv_after_update);
        assertFalse(dialog.isShowing());
        // No service start was recorded, so putting the update off begins no download.
        assertNull(shadowOf(mApp).getNextStartedService());
    }
}
