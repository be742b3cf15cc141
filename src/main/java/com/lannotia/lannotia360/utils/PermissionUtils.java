/*
 * Checks runtime permissions and calls back at once when all are granted; otherwise it asks the
 * system for only the missing ones. In that second case the callback is not called here. The
 * answer arrives in the activity's onRequestPermissionsResult with requestCode, where
 * isPermissionRequestSuccess reads the grant results.
 */
package com.lannotia.lannotia360.utils;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;

import java.util.ArrayList;
import java.util.List;

/**
 * 运行时权限：已有权限直接回调，否则只申请尚未授予的权限
 */
public class PermissionUtils {

    public interface PermissionRequestSuccessCallBack {
        void onHasPermission();
    }

    public static void checkAndRequestPermission(Context context, String permission, int requestCode,
                                                 PermissionRequestSuccessCallBack callBack) {
        checkAndRequestMorePermissions(context, new String[]{permission}, requestCode, callBack);
    }

    /**
     * The context is cast to Activity only when a request is needed. Example: for CAMERA and
     * RECORD_AUDIO with CAMERA already granted, only RECORD_AUDIO is requested.
     */
    public static void checkAndRequestMorePermissions(Context context, String[] permissions, int requestCode,
                                                      PermissionRequestSuccessCallBack callBack) {
        List<String> denied = new ArrayList<>();
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                denied.add(permission);
            }
        }
        if (denied.isEmpty()) {
            callBack.onHasPermission();
        } else {
            ActivityCompat.requestPermissions((Activity) context, denied.toArray(new String[denied.size()]), requestCode);
        }
    }

    public static boolean isPermissionRequestSuccess(int[] grantResults) {
        // An empty array, as delivered when a request is interrupted, counts as failure; otherwise
        // every entry must be granted.
        if (grantResults.length == 0) {
            return false;
        }
        for (int result : grantResults) {
            if (result != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }
}
