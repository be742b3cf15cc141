/*
 * Turns an incoming JPush broadcast into a system notification that opens the matching screen.
 * onReceive parses the message's JSON extras, click picks the target activity from its type field
 * and fills the intent extras, and openNotification wraps that intent in a PendingIntent and posts
 * it. The two steps share the notificationIntent field, so click must run first, and a
 * notification is posted only when the field is non-null afterwards. When the user is not logged
 * in, every known type opens Login instead, with the same extras attached.
 */
package com.km.hm_cn_hm.service;

import android.annotation.TargetApi;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.km.hm_cn_hm.R;
import com.km.hm_cn_hm.acty.AMapLocation;
import com.km.hm_cn_hm.acty.Health;
import com.km.hm_cn_hm.acty.Login;
import com.km.hm_cn_hm.acty.Device;
import com.km.hm_cn_hm.acty.MapEnclosureActy;
import com.km.hm_cn_hm.application.App;

/**
 * 自定义接收器
 */
public class MyReceiver extends BroadcastReceiver {
    private static final String TAG = "JPush";
    /** 推送的消息内容（JSON）和通知文字 */
    static final String EXTRA_EXTRA = "cn.jpush.android.EXTRA";
    static final String EXTRA_ALERT = "cn.jpush.android.ALERT";

    /**
     * Shared between click and openNotification on the same receiver instance.
     */
    private Intent notificationIntent;
    private String watchRealName;
    private Notification.Builder builder;

    @Override
    public void onReceive(Context context, Intent intent) {
        Log.e("jpush", "tthh");
        Bundle bundle = intent.getExtras();
        // Any exception from parsing the extras or posting the notification, including a null
        // bundle, is caught here and only printed.
        try {
            Log.e("jpush", "打开通知");
            click(context, JSON.parseObject(bundle.getString(EXTRA_EXTRA)));
            if (notificationIntent != null) {
                openNotification(context, bundle);
            }
        } catch (Exception e1) {
            e1.printStackTrace();
        }
        NotificationManager systemService = (NotificationManager) context
                .getSystemService(Context.NOTIFICATION_SERVICE);
    }

    @TargetApi(Build.VERSION_CODES.JELLY_BEAN)
    private void openNotification(Context context, Bundle bundle) {

        // Built fresh for each notification, so settings from an earlier message do not carry
        // over.
        builder = new Notification.Builder(context);
        // From Android 8.0 a notification without a channel is not shown, so a high-importance
        // channel named after TAG is registered first; registering the same id again does not add
        // a second channel.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            ((NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE)).createNotificationChannel(
                    new NotificationChannel(TAG, TAG, NotificationManager.IMPORTANCE_HIGH));
            builder.setChannelId(TAG);
        }
        builder.setContentTitle(context.getString(R.string.app_name));
        builder.setContentText(bundle.getString(EXTRA_ALERT));
        // Random id in 0..9999, e.g. Math.random() of 0.4321 gives 4321; it serves as both the
        // PendingIntent request code and the notification id, so separate messages usually produce
        // separate notifications instead of replacing one another.
        int id = (int) (Math.random() * 10000);
        // FLAG_UPDATE_CURRENT refreshes the extras if a request code repeats; FLAG_IMMUTABLE
        // satisfies the rule that apps targeting Android 12 or newer declare PendingIntent
        // mutability.
        builder.setContentIntent(PendingIntent.getActivity(context, id, notificationIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK),
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE));
        builder.setAutoCancel(true);
        builder.setSmallIcon(R.mipmap.app_icon);
        // Only the vibration default is applied; no default sound or light is requested.
        builder.setDefaults(Notification.DEFAULT_VIBRATE);
        builder.setAutoCancel(true);
        Notification notifcation = builder.build();

        NotificationManager notifyManager = (NotificationManager) context
                .getSystemService(Context.NOTIFICATION_SERVICE);

        notifyManager.notify(id, notifcation);// 显示通知
    }

    public void click(Context context, JSONObject extras) {
        try {
            Log.e("-------------->receiver", extras.get("type").toString());
            // A missing type makes get return null and toString throw; the catch below absorbs it
            // and no intent is set.
            switch (extras.get("type").toString()) {
                case "SOS":

                    if (App.sharedUtility.getIsLogin().equals("1")) {
                        // Only SOS adds CLEAR_TOP and EXCLUDE_FROM_RECENTS, so if the target is
                        // already in the task the activities above it are closed, and the task is
                        // kept out of the recent apps list.
                        notificationIntent = new Intent(context, AMapLocation.class).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS | Intent.FLAG_ACTIVITY_NEW_TASK);

                    } else {
                        notificationIntent = new Intent(context, Login.class).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS | Intent.FLAG_ACTIVITY_NEW_TASK);
                    }
                    notificationIntent.putExtra("isService", "SOS");
                    // Coordinates are read from the JSON as doubles and passed on as double
                    // extras.
                    notificationIntent.putExtra("lat", extras.getDouble("lat"));
                    notificationIntent.putExtra("lon", extras.getDouble("lon"));
                    notificationIntent.putExtra("imei", extras.getString("imei"));
                    notificationIntent.putExtra("address", extras.getString("address"));
                    notificationIntent.putExtra("text", context.getString(R.string.jpush_sos));
                    break;
                case "FALL":
                    if (App.sharedUtility.getIsLogin().equals("1")) {
                        notificationIntent = new Intent(context, AMapLocation.class);
                    } else {
                        notificationIntent = new Intent(context, Login.class);
                    }
                    notificationIntent.putExtra("isService", "FALL");
                    notificationIntent.putExtra("lat", extras.getDouble("lat"));
                    notificationIntent.putExtra("lon", extras.getDouble("lon"));
                    notificationIntent.putExtra("imei", extras.getString("imei"));
                    notificationIntent.putExtra("address", extras.getString("address"));
                    notificationIntent.putExtra("text", context.getString(R.string.jpush_fall));
                    break;
                // BS, BP and BO differ only in their isService value; each also forwards the
                // original type and the imei.
                case "BS":
                    if (App.sharedUtility.getIsLogin().equals("1")) {
                        notificationIntent = new Intent(context, Health.class);
                    } else {
                        notificationIntent = new Intent(context, Login.class);
                    }
                    notificationIntent.putExtra("isService", "BS");
                    notificationIntent.putExtra("type", extras.getString("type"));
                    notificationIntent.putExtra("imei", extras.getString("imei"));
                    break;
                case "BP":
                    if (App.sharedUtility.getIsLogin().equals("1")) {
                        notificationIntent = new Intent(context, Health.class);
                    } else {
                        notificationIntent = new Intent(context, Login.class);
                    }
                    notificationIntent.putExtra("isService", "BP");
                    notificationIntent.putExtra("type", extras.getString("type"));
                    notificationIntent.putExtra("imei", extras.getString("imei"));
                    break;
                case "BO":
                    if (App.sharedUtility.getIsLogin().equals("1")) {
                        notificationIntent = new Intent(context, Health.class);
                    } else {
                        notificationIntent = new Intent(context, Login.class);
                    }
                    notificationIntent.putExtra("isService", "BO");
                    notificationIntent.putExtra("type", extras.getString("type"));
                    notificationIntent.putExtra("imei", extras.getString("imei"));
                    break;
                case "BATTERY":
                    if (App.sharedUtility.getIsLogin().equals("1")) {
                        notificationIntent = new Intent(context, Device.class);
                    } else {
                        notificationIntent = new Intent(context, Login.class);
                    }
                    // BATTERY carries only the isService marker, with no imei or coordinates.
                    notificationIntent.putExtra("isService", "BATTERY");
                    break;
                case "LVGF":
                    if (App.sharedUtility.getIsLogin().equals("1")) {
                        notificationIntent = new Intent(context, MapEnclosureActy.class);
                    } else {
                        notificationIntent = new Intent(context, Login.class);
                    }
                    notificationIntent.putExtra("isService", "LVGF");
                    notificationIntent.putExtra("imei", extras.getString("imei"));
                    // Unlike SOS and FALL, LVGF puts lat and lon as string extras, so the
                    // receiving screen must read them as strings.
                    notificationIntent.putExtra("lat", extras.getString("lat"));
                    notificationIntent.putExtra("lon", extras.getString("lon"));
                    break;
                // Unknown types set nothing, so notificationIntent keeps whatever it held before
                // and no new intent is built.
                default:

                    break;
            }

        } catch (Exception e) {

        }
    }
}
