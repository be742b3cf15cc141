/*
 * Checks how MyReceiver turns a push-service message into a notification and the screen that
 * notification opens. push() clears existing notifications, broadcasts the message with its JSON
 * and alert extras to the app's package, idles the looper and reads the resulting notification. It
 * then returns the intent wrapped in the notification's PendingIntent. The sign-in flag in
 * App.sharedUtility decides the target: AMapLocation with the push's fields as extras when signed
 * in, Login otherwise.
 */
package com.km.hm_cn_hm.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;

import com.km.hm_cn_hm.acty.AMapLocation;
import com.km.hm_cn_hm.acty.Login;
import com.km.hm_cn_hm.application.App;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class MyReceiverTest {

    /**
     * A push as the push service hands it to the app, and the screen its notification opens; the earlier
     * notifications are taken off first.
     */
    private static Intent push(String json) {
        Application app = RuntimeEnvironment.getApplication();
        NotificationManager manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        // Clearing first makes get(0) below the notification of this push alone.
        manager.cancelAll();
        // Setting the package limits the broadcast to receivers in this app.
        Intent broadcast = new Intent("cn.jpush.android.intent.MESSAGE_RECEIVED").setPackage(app.getPackageName())
                .putExtra(MyReceiver.EXTRA_EXTRA, json).putExtra(MyReceiver.EXTRA_ALERT, "手表发出了求救");
        app.sendBroadcast(broadcast);
        // The receiver runs only when the main looper is idled.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        Notification notification = shadowOf(manager).getAllNotifications().get(0);
        assertEquals("手表发出了求救", notification.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
        // getSavedIntent gives the Intent inside the PendingIntent, which is the screen a tap on
        // the notification would open.
        return shadowOf(notification.contentIntent).getSavedIntent();
    }

    @Test
    public void sosPushOpensTheMapAtTheCallersPoint() {
        // "1" marks the user as signed in, and "" in the other test marks signed out.
        App.sharedUtility.setIsLogin("1");
        Intent screen = push("{\"type\":\"SOS\",\"lat\":23.13,\"lon\":113.26,\"imei\":\"860000000000001\",\"address\":\"广州\"}");
        assertEquals(AMapLocation.class.getName(), screen.getComponent().getClassName());
        // A delta of 0 requires the latitude to arrive unchanged from the JSON.
        assertEquals(23.13, screen.getDoubleExtra("lat", 0), 0);
        assertEquals("860000000000001", screen.getStringExtra("imei"));
        assertEquals("SOS", screen.getStringExtra("isService"));

        // a later push has its own notification, and the earlier one still opens its own record
        Intent fall = push("{\"type\":\"FALL\",\"lat\":22.54,\"lon\":114.06,\"imei\":\"860000000000002\",\"address\":\"深圳\"}");
        assertEquals("FALL", fall.getStringExtra("isService"));
        // The first intent must keep its SOS extras after the FALL push, so each notification
        // holds its own record.
        assertEquals("SOS", screen.getStringExtra("isService"));
        assertEquals("860000000000001", screen.getStringExtra("imei"));
    }

    @Test
    public void pushForAUserNotSignedInOpensTheLogin() {
        App.sharedUtility.setIsLogin("");
        Intent screen = push("{\"type\":\"BP\",\"imei\":\"860000000000001\"}");
        assertEquals(Login.class.getName(), screen.getComponent().getClassName());
        // Even the Login route must carry the imei extra.
        assertTrue(screen.hasExtra("imei"));
    }
}
