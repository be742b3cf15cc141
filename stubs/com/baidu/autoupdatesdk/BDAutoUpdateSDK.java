/* Stand-in for the Baidu auto-update SDK (com.baidu.autoupdatesdk), which no registry serves: downloads fail at once, install opens the APK with the system installer. */
package com.baidu.autoupdatesdk;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.util.Log;

import java.io.File;

public class BDAutoUpdateSDK {

    private static final String TAG = "BDAutoUpdateSDK";
    private static final String FAIL_MESSAGE = "百度更新服务不可用";

    /** 用系统安装器打开 APK；文件不存在时什么也不做 */
    public static void cpUpdateInstall(Context context, String apkPath) {
        if (context == null || apkPath == null) return;
        File apk = new File(apkPath);
        if (!apk.isFile()) return;
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setDataAndType(Uri.fromFile(apk), "application/vnd.android.package-archive");
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            context.startActivity(intent);
        } catch (RuntimeException e) {
            // 没有安装器，或 file:// Uri 被系统拒绝
            Log.w(TAG, "cannot open installer for " + apkPath, e);
        }
    }

    /** 百度的更新服务在这里不可用：立即回调失败 */
    public static void cpUpdateDownload(Context context, AppUpdateInfo info, CPUpdateDownloadCallback callback) {
        if (callback != null)
            callback.onFail(new UnsupportedOperationException(FAIL_MESSAGE), FAIL_MESSAGE);
    }
}
