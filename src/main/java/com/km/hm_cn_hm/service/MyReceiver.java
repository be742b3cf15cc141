package com.km.hm_cn_hm.service;

import android.annotation.TargetApi;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;

import com.alibaba.fastjson.JSONObject;
import com.km.hm_cn_hm.R;
import com.km.hm_cn_hm.acty.AMapLocation;
import com.km.hm_cn_hm.acty.Health;
import com.km.hm_cn_hm.acty.Login;
import com.km.hm_cn_hm.acty.Main;
import com.km.hm_cn_hm.acty.MapEnclosureActy;
import com.km.hm_cn_hm.application.App;

/**
 * 自定义接收器
 */
public class MyReceiver extends BroadcastReceiver {
    private static final String TAG = "JPush";

    private Intent intent1;
    private String watchRealName;
    private Notification.Builder builder;

    @Override
    public void onReceive(Context context, Intent intent) {
        Log.e("jpush", "tthh");
        intent.getExtras();
        try {
            Log.e("jpush", "打开通知");
        } catch (Exception e1) {
            e1.printStackTrace();
        }
        NotificationManager systemService = (NotificationManager) context
                .getSystemService(Context.NOTIFICATION_SERVICE);
    }

    @TargetApi(Build.VERSION_CODES.JELLY_BEAN)
    private void openNotification(Context context, Bundle bundle) {

        builder = new Notification.Builder(context);
        builder.setAutoCancel(true);
        builder.setSmallIcon(R.mipmap.app_icon);
        builder.setDefaults(Notification.DEFAULT_VIBRATE);
        builder.setAutoCancel(true);
        Notification notifcation = builder.build();

        NotificationManager notifyManager = (NotificationManager) context
                .getSystemService(Context.NOTIFICATION_SERVICE);

        notifyManager.notify((int) (Math.random() * 10000), notifcation);// 显示通知
    }

    public void click(Context context, JSONObject a) {
        try {
            Log.e("-------------->receiver", a.get("type").toString());
            switch (a.get("type").toString()) {
                case "SOS":

                    if (App.sharedUtility.getIsLogin().equals("1")) {
                        intent1 = new Intent(context, AMapLocation.class).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS | Intent.FLAG_ACTIVITY_NEW_TASK);

                    } else {
                        intent1 = new Intent(context, Login.class).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS | Intent.FLAG_ACTIVITY_NEW_TASK);
                    }
                    intent1.putExtra("isService", "SOS");
                    intent1.putExtra("lat", a.getDouble("lat"));
                    intent1.putExtra("lon", a.getDouble("lon"));
                    intent1.putExtra("imei", a.getString("imei"));
                    intent1.putExtra("address", a.getString("address"));
                    intent1.putExtra("text", context.getString(R.string.jpush_sos));
                    break;
                case "FALL":
                    if (App.sharedUtility.getIsLogin().equals("1")) {
                        intent1 = new Intent(context, AMapLocation.class);
                    } else {
                        intent1 = new Intent(context, Login.class);
                    }
                    intent1.putExtra("isService", "FALL");
                    intent1.putExtra("lat", a.getDouble("lat"));
                    intent1.putExtra("lon", a.getDouble("lon"));
                    intent1.putExtra("imei", a.getString("imei"));
                    intent1.putExtra("address", a.getString("address"));
                    intent1.putExtra("text", context.getString(R.string.jpush_fall));
                    break;
                case "BS":
                    if (App.sharedUtility.getIsLogin().equals("1")) {
                        intent1 = new Intent(context, Health.class);
                    } else {
                        intent1 = new Intent(context, Login.class);
                    }
                    intent1.putExtra("isService", "BS");
                    intent1.putExtra("type", a.getString("type"));
                    intent1.putExtra("imei", a.getString("imei"));
                    break;
                case "BP":
                    if (App.sharedUtility.getIsLogin().equals("1")) {
                        intent1 = new Intent(context, Health.class);
                    } else {
                        intent1 = new Intent(context, Login.class);
                    }
                    intent1.putExtra("isService", "BP");
                    intent1.putExtra("type", a.getString("type"));
                    intent1.putExtra("imei", a.getString("imei"));
                    break;
                case "BO":
                    if (App.sharedUtility.getIsLogin().equals("1")) {
                        intent1 = new Intent(context, Health.class);
                    } else {
                        intent1 = new Intent(context, Login.class);
                    }
                    intent1.putExtra("isService", "BO");
                    intent1.putExtra("type", a.getString("type"));
                    intent1.putExtra("imei", a.getString("imei"));
                    break;
                case "BATTERY":
                    if (App.sharedUtility.getIsLogin().equals("1")) {
                        intent1 = new Intent(context, Main.class);
                    } else {
                        intent1 = new Intent(context, Login.class);
                    }
                    intent1.putExtra("isService", "BATTERY");
                    break;
                case "LVGF":
                    if (App.sharedUtility.getIsLogin().equals("1")) {
                        intent1 = new Intent(context, MapEnclosureActy.class);
                    } else {
                        intent1 = new Intent(context, Login.class);
                    }
                    intent1.putExtra("isService", "LVGF");
                    intent1.putExtra("imei", a.getString("imei"));
                    intent1.putExtra("lat", a.getString("lat"));
                    intent1.putExtra("lon", a.getString("lon"));
                    break;
                default:

                    break;
            }

        } catch (Exception e) {

        }
    }
}
