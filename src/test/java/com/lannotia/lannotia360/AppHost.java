package com.lannotia.lannotia360;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import stubserver.StubServer;

/**
 * The app's host for the README's start command ({@code mvn -q test -Dtest=AppHost}; not one of the tests): starts
 * the replacement server, lets Robolectric create the manifest's application (KM360Application), opens the
 * manifest's launcher activity as a launcher would, follows the screens the app opens by itself (the splash's
 * three seconds included) and prints the screen it reaches: the activity and its visible texts.
 */
@RunWith(RobolectricTestRunner.class)
public class AppHost {

    @Test
    public void run() throws Exception {
        StubServer server = TestServer.start();
        Application app = RuntimeEnvironment.getApplication();
        System.out.println("replacement server: " + server.getUrl() + "\napplication: " + app.getClass().getName());
        // The manifest's launcher activity, started as a launcher would; each pass of the loop
        // opens the screen the previous one started, until one starts none.
        Intent next = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Activity screen = null;
        while (next != null) {
            // Built with the intent that started it, so its extras reach the new screen.
            screen = Robolectric.buildActivity(Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next)
                    .setup().get();
            System.out.println("opened: " + screen.getClass().getName());
            // Five seconds of main-looper time, enough for the splash's three-second delay to
            // start the next screen.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
            next = shadowOf(app).getNextStartedActivity();
            // Started intents without a component cannot be built here and are skipped.
            while (next != null && next.getComponent() == null) {
                next = shadowOf(app).getNextStartedActivity();
            }
        }
        List<String> texts = new ArrayList<>();
        collectTexts(screen.getWindow().getDecorView(), texts);
        System.out.println("screen: " + screen.getClass().getName() + "\ntexts: " + texts);
    }

    /**
     * Depth first, in view-tree order; only shown TextViews with non-empty text are collected.
     */
    private static void collectTexts(View view, List<String> texts) {
        if (view instanceof TextView && view.isShown() && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collectTexts(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }
}
