/*
 * Keeps app-wide state as a plain class rather than an Application subclass: the application
 * context, a font, a single instance and three listener slots. onCreate(Context) must be called
 * for that state to exist, because it stores the instance and context and then runs the QR library
 * setup and App.initialize. The nested update callbacks install an update package if one is
 * already available; otherwise they download it and install it when the download completes.
 */
package com.km.hm_cn_hm.application;

import android.content.Context;
import android.graphics.Typeface;
import android.text.TextUtils;

import com.baidu.autoupdatesdk.AppUpdateInfo;
import com.baidu.autoupdatesdk.AppUpdateInfoForInstall;
import com.baidu.autoupdatesdk.BDAutoUpdateSDK;
import com.baidu.autoupdatesdk.CPCheckUpdateCallback;
import com.baidu.autoupdatesdk.CPUpdateDownloadCallback;
import com.lannotia.lannotia360.utils.LogUtils;
import com.lannotia.lannotia360.utils.ToastUtil;
import com.uuzuche.lib_zxing.activity.ZXingLibrary;

public class BaseApplication {

    /**
     * Holds the application context, not the passed one, so it does not keep a short-lived
     * component alive.
     */
    public static Context mContext;

    public static Typeface fontFace;

    /**
     * The three listener slots are plain holders: each getter returns null until its setter is
     * called, and setting a slot again replaces the earlier listener.
     */
    private DeleteImeiListener mDeleteImeiListener;
    public DeleteImeiListener getDeleteImeiListener() {
        return mDeleteImeiListener;
    }
    public void setDeleteImeiListener(DeleteImeiListener deleteImeiListener) {
        mDeleteImeiListener = deleteImeiListener;
    }

    private GetBindImeiListener mGetBindImeiListener;
    /**
     * Null until onCreate runs; getInstance returns it as is.
     */
    private static BaseApplication mInstance;

    public static BaseApplication getInstance() {
        return mInstance;
    }

    public GetBindImeiListener getGetBindImeiListener() {
        return mGetBindImeiListener;
    }

    public void setGetBindImeiListener(GetBindImeiListener getBindImeiListener) {
        mGetBindImeiListener = getBindImeiListener;
    }

    private UpdateDeviceListener updateDeviceListener;
    public void setUpdateDeviceListener(UpdateDeviceListener updateDeviceListener){
        this.updateDeviceListener = updateDeviceListener;
    }
    public UpdateDeviceListener getUpdateDeviceListener(){
        return updateDeviceListener;
    }

    /**
     * The QR library is set up before App.initialize; both receive the caller's context, not the
     * application context.
     */
    public void onCreate(Context context) {
        mInstance = this;
        mContext = context.getApplicationContext();

        // Uses the platform's normal default typeface rather than a bundled font.
        fontFace = Typeface.defaultFromStyle(Typeface.NORMAL);
        ZXingLibrary.initDisplayOpinion(context);
        App.initialize(context);
    }

    /**
     * Returns the same object as getContext.
     */
    public static Context getApplication() {
        return mContext;
    }

    public static Context getContext() {
        return mContext;
    }


    public interface DeleteImeiListener {
        void deleteImeiInfo(String imeiInfo);
    }

    public interface GetBindImeiListener {
        void getBindImeiInfo(String imeiInfo);
    }

    public interface UpdateDeviceListener {
        void updateDeviceInfo(String imeiInfo, String dialer);
    }



    /**
     * Handles download progress for the auto-update SDK; on completion it hands the downloaded
     * package path to the SDK installer.
     */
    private class UpdateDownloadCallback implements CPUpdateDownloadCallback {

        @Override
        public void onDownloadComplete(String apkPath) {
            // 下载完成
            // 开启安装的代码
            BDAutoUpdateSDK.cpUpdateInstall(mContext.getApplicationContext(), apkPath);
        }

        @Override
        public void onStart() {
            LogUtils.e("start");
        }

        @Override
        public void onPercent(int percent, long rcvLen, long fileSize) {
            // Shows only the raw percentage, for example "42", and ignores the received and total
            // byte counts.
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

    /**
     * A non-empty install path means a package is already downloaded, so it is installed directly;
     * otherwise a download starts if update info exists, and nothing happens when both are null.
     */
    private class MyCPCheckUpdateCallback implements CPCheckUpdateCallback {

        @Override
        public void onCheckUpdateCallback(AppUpdateInfo info,
                                          AppUpdateInfoForInstall infoForInstall) {

            if (infoForInstall != null && !TextUtils.isEmpty(infoForInstall.getInstallPath())){
                BDAutoUpdateSDK.cpUpdateInstall(mContext.getApplicationContext(), infoForInstall.getInstallPath());
            }else if (info != null){
                // 启动后台任务下载
                BDAutoUpdateSDK.cpUpdateDownload(mContext, info, new UpdateDownloadCallback());
            }
        }
    }
}
