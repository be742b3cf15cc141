package com.lannotia.lannotia360;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.EditText;

import com.lannotia.lannotia360.activity.LoginActivity;

import com.lannotia.lannotia360.manager.UserManager;
import com.lannotia.lannotia360.views.LoadingProgressDialog;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Scanner;
import java.util.concurrent.Callable;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import stubserver.StubServer;

/** The replacement server for the tests: one for the whole run, reset before each test. */
public final class TestServer {

    private static StubServer sServer;

    public static synchronized StubServer start() throws IOException {
        if (sServer == null) {
            // Set once, before the first server starts; that server lives for the whole run.
            System.setProperty("wlyy.app.id", "km360");
            System.setProperty("wlyy.app.key", "km360-key");
            System.setProperty("wlyy.app.secret", "km360-secret");
            System.setProperty("km360.openapi.key", "km360-openapi-key");
            // Port 0 lets the system pick a free port; getUrl gives the one taken.
            sServer = new StubServer(0);
            sServer.start();
        }
        // each Robolectric sandbox (one per graphics mode) has its own server: the app's base URLs read the current one
        System.setProperty("km360.server", sServer.getUrl());
        // Clears what earlier tests left on the server.
        sServer.reset();
        // Every test starts signed out; login() signs in when a test needs it.
        UserManager.getInstance().clearUserState();
        return sServer;
    }

    /** Signs the demo account in through the login screen. */
    public static void login() throws Exception {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((EditText) login.findViewById(R.id.userEt)).setText("13800138000");
        ((EditText) login.findViewById(R.id.pwdEt)).setText("123456");
        login.findViewById(R.id.tv_bind).performClick();
        // The login screen finishes on success; otherwise await fails after ten seconds.
        await(() -> login.isFinishing());
    }

    /**
     * Waits until every request that shows the loading dialog has come back, so that none ends in the next test,
     * after its screen and user are gone.
     */
    public static void settle() {
        try {
            await(() -> ShadowDialog.getShownDialogs().stream()
                    .noneMatch(dialog -> dialog instanceof LoadingProgressDialog && dialog.isShowing()));
        } catch (Exception e) {
            // Unchecked, so teardown code such as ShellHost.close can call it without declaring
            // exceptions.
            throw new IllegalStateException(e);
        }
    }

    /** The page at an address, as a web view fetches it (the part after '#' stays on the device). */
    public static String page(String url) throws IOException {
        // The fragment is never sent over HTTP. The start-of-input delimiter makes the whole body
        // one token; an empty body has none, and next() throws.
        try (InputStream in = new URL(url.split("#")[0]).openStream()) {
            return new Scanner(in, StandardCharsets.UTF_8.name()).useDelimiter("\\A").next();
        }
    }

    /** Runs the main looper until the condition holds, while the requests run on their own threads. */
    public static void await(Callable<Boolean> condition) throws Exception {
        // Ten-second limit. Each pass runs what the request threads posted to the main looper,
        // checks, then sleeps 20 ms so those threads can progress.
        long end = System.currentTimeMillis() + 10000;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.call()) {
                return;
            }
            Thread.sleep(20);
        }
        fail("timed out");
    }
}
