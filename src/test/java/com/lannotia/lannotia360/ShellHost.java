package com.lannotia.lannotia360;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.support.v4.app.Fragment;

import com.lannotia.lannotia360.event.HomeJump;

import java.security.Permission;
import java.time.Duration;

import org.greenrobot.eventbus.EventBus;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

/** MainActivity as the tests open it, its tabs, and a guard for the app's System.exit. */
public final class ShellHost {

    /**
     * Opens MainActivity and lays it out; close() it after the test, so that it leaves the event bus. The storage
     * permission request of its update check (unless granted) is left unanswered and out of the started activities.
     */
    public static ActivityController<MainActivity> open() throws Exception {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        // The pager's pages, and so their fragments, exist only after a frame lays them out.
        frame();
        // Otherwise a test's first getNextStartedActivity would return the permission request.
        shadowOf(controller.get()).clearNextStartedActivities();
        return controller;
    }

    public static void close(ActivityController<MainActivity> controller) {
        if (controller != null) {
            // Settling before destroy keeps a loading request from coming back to a destroyed
            // screen.
            TestServer.settle();
            controller.pause().stop().destroy();
        }
    }

    /** Switches the tab the way the app's own entries do. */
    public static void tab(int position) throws Exception {
        EventBus.getDefault().post(new HomeJump(position));
        frame();
    }

    /** Lets the main looper draw a frame: the pager lays out the pages it needs. */
    public static void frame() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
    }

    /**
     * The first fragment of the type the manager holds; fails the test when there is none.
     */
    public static <F extends Fragment> F fragment(MainActivity main, Class<F> type) {
        for (Fragment fragment : main.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(fragment)) {
                return type.cast(fragment);
            }
        }
        throw new AssertionError(type.getSimpleName() + " is not shown");
    }

    public interface Step {
        void run() throws Exception;
    }

    /** Runs a step in which the app may call System.exit: returns true when it did (the JVM stays up). */
    public static boolean exits(Step step) throws Exception {
        // Only exitVM checks are refused, with a known message; all other checks pass, since super
        // is never called.
        System.setSecurityManager(new SecurityManager() {
            @Override
            public void checkPermission(Permission permission) {
                if (permission.getName().startsWith("exitVM")) {
                    throw new SecurityException("System.exit");
                }
            }

            @Override
            public void checkPermission(Permission permission, Object context) {
                checkPermission(permission);
            }
        });
        try {
            step.run();
            return false;
        } catch (SecurityException e) {
            // A SecurityException with another message counts as no exit.
            return "System.exit".equals(e.getMessage());
        } finally {
            // Removed in every case, so later tests run without it.
            System.setSecurityManager(null);
        }
    }
}
