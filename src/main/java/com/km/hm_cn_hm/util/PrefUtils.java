/*
 * Keeps update-related values in the app's default SharedPreferences: an APK download id, an APK
 * path, and the time of the last version check. The check time limits version checks to once per
 * calendar day.
 */
package com.km.hm_cn_hm.util;

import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.text.format.DateUtils;

import com.km.hm_cn_hm.application.BaseApplication;

public class PrefUtils {
    private static final SharedPreferences sp;
    private static final String KEY_LAST_CHECK_VERSION_TIME = "lastCheckVersionTime";
    private static final String KEY_APK_DOWNLOAD_ID = "apkDownloadId";
    private static final String KEY_APK_PATH = "apkPath";

    static {
        // Runs when the class is first used, so BaseApplication.getContext must already return a
        // context by then.
        sp = PreferenceManager.getDefaultSharedPreferences(BaseApplication.getContext());
    }

    public static boolean setApkDownloadId(long downloadId) {
        // commit writes synchronously and returns whether it succeeded. updateCheckVersionTime
        // uses apply instead, which writes asynchronously and returns nothing.
        return sp.edit().putLong(KEY_APK_DOWNLOAD_ID, downloadId).commit();
    }

    public static long getApkDownloadId() {
        // -1 means no download id has been stored.
        return sp.getLong(KEY_APK_DOWNLOAD_ID, -1);
    }

    public static boolean shouldCheckVersion() {
        long lastCheckTime = sp.getLong(KEY_LAST_CHECK_VERSION_TIME, 0);
        // With no stored time, the default 0 is not today, so the first call returns true.
        return !DateUtils.isToday(lastCheckTime);
    }

    public static void updateCheckVersionTime() {
        sp.edit().putLong(KEY_LAST_CHECK_VERSION_TIME, System.currentTimeMillis()).apply();
    }

    public static String getApkPath() {
        return sp.getString(KEY_APK_PATH, "");
    }

    public static boolean setApkPath(String apkPath) {
        return sp.edit().putString(KEY_APK_PATH, apkPath).commit();
    }
}
