/*
 * The Application subclass with multidex support. It installs multidex in attachBaseContext, then
 * in onCreate stores itself and its context, loads a bundled font and runs App.initialize. Its
 * nested update callbacks work like those in BaseApplication but use this object's own application
 * context.
 */
package com.km.hm_cn_hm.application;

import android.content.Context;
import android.graphics.Typeface;
import android.support.multidex.MultiDex;
import android.support.multidex.MultiDexApplication;
import android.text.TextUtils;
import android.util.Log;

import com.baidu.autoupdatesdk.AppUpdateInfo;
import com.baidu.autoupdatesdk.AppUpdateInfoForInstall;
import com.baidu.autoupdatesdk.BDAutoUpdateSDK;
import com.baidu.autoupdatesdk.CPCheckUpdateCallback;
import com.baidu.autoupdatesdk.CPUpdateDownloadCallback;
import com.lannotia.lannotia360.utils.LogUtils;
import com.lannotia.lannotia360.utils.ToastUtil;

public class BaseApplicationBak extends MultiDexApplication {

    public static Context mContext;

    public static Typeface fontFace;

    private static BaseApplicationBak mInstance;

    /**
     * Unlike BaseApplication.getApplication, this returns the application object itself and not a
     * Context.
     */
    public static BaseApplicationBak getApplication() {
        return mInstance;
    }

    public static Context getContext() {
        return mContext;
    }

    /**
     * The instance and context are stored first, so code that App.initialize reaches can already
     * use them; super.onCreate runs last.
     */
    @Override
    public void onCreate() {
        mInstance = this;
        mContext = getApplicationContext();

        // Loads the font from the assets folder; creating the typeface fails if that file is
        // missing.
        fontFace = Typeface.createFromAsset(mContext.getAssets(), "fonts/GBKMobil.TTF");
        App.initialize(this);
        super.onCreate();
    }

    /**
     * Called by the platform before onCreate, so multidex is installed before the onCreate steps
     * run.
     */
    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // MultiDex must be installed before any other initialization
        MultiDex.install(this);
    }

    @Override
    public void onTerminate() {
        Log.e("BaseApplication", "onTerminate");
        super.onTerminate();
    }

    /**
     * Downloads the update package and installs it through this object's application context once
     * the download completes.
     */
    private class UpdateDownloadCallback implements CPUpdateDownloadCallback {

        @Override
        public void onDownloadComplete(String apkPath) {
            // 下载完成
            // 开启安装的代码
            BDAutoUpdateSDK.cpUpdateInstall(getApplicationContext(), apkPath);
        }

        @Override
        public void onStart() {
            LogUtils.e("start");
        }

        @Override
        public void onPercent(int percent, long rcvLen, long fileSize) {
            ToastUtil.show(String.valueOf(percent));
        }

        @Override
        public void onFail(Throwable error, String content) {
            LogUtils.e(error.getMessage()+"------------"+content);
        }

        @Override
        public void onStop() {
            LogUtils.e("onStop");
        }
    }

    private class MyCPCheckUpdateCallback implements CPCheckUpdateCallback {

        @Override
        public void onCheckUpdateCallback(AppUpdateInfo info,
                                          AppUpdateInfoForInstall infoForInstall) {

            // Installs directly when an install path is present; otherwise it downloads when
            // update info exists, and does nothing when both are absent.
            if (infoForInstall != null && !TextUtils.isEmpty(infoForInstall.getInstallPath())){
                BDAutoUpdateSDK.cpUpdateInstall(getApplicationContext(), infoForInstall.getInstallPath());
            }else if (info != null){
                // 启动后台任务下载
                BDAutoUpdateSDK.cpUpdateDownload(mContext, info, new UpdateDownloadCallback());
            }
        }
    }
}
