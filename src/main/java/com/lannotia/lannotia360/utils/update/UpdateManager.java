/*
 * Asks the server whether a newer app build exists and shows an update dialog listing up to five
 * change notes. On confirmation it starts and binds UpdateService, which downloads the package and
 * reports back through the handler field. Progress messages refresh the service's notification
 * and, for forced updates, a progress dialog. The result message shows a toast and a notification,
 * launches the installer on success, and unbinds the service. Callers use one shared instance per
 * Context and call checkUpdate first; it stores the download address and notes that the dialog and
 * service connection read later.
 */
package com.lannotia.lannotia360.utils.update;

import android.app.Dialog;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.ComponentName;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.ServiceConnection;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;
import android.support.v4.app.NotificationCompat;
import android.support.v4.content.FileProvider;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RemoteViews;
import android.widget.TextView;

import com.google.gson.Gson;
import com.lannotia.lannotia360.MainActivity;
import com.lannotia.lannotia360.R;
import com.lannotia.lannotia360.bean.UpdateBean;
import com.lannotia.lannotia360.net.NetApiGeneratorFactory;
import com.lannotia.lannotia360.net.rx.BaseObserver;
import com.lannotia.lannotia360.net.rx.ResponseFilterFun;
import com.lannotia.lannotia360.net.rx.ResponseFun;
import com.lannotia.lannotia360.net.rx.RxHelper;
import com.lannotia.lannotia360.utils.LogUtils;
import com.lannotia.lannotia360.utils.ToastUtil;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * 实例化后调用checkUpdate()
 */
public class UpdateManager {

    /**
     * Sent with EQUIPMENT and mVersionName as the parameters of the updateApp request in
     * checkUpdate.
     */
    public static final String ACCOUNTTYPE = "1";//登录类型
    public static final String EQUIPMENT = "Android"; //手机设备类型


    /**
     * installApk and showInstallNotification look for the downloaded package at DIRPATH + FILENAME
     * and do nothing if it is absent.
     */
    public final static String DIRPATH = Environment.getExternalStorageDirectory() + "/KM360";
    public final static String FILENAME = "/km360.apk";
    /**
     * Not final, and passed to UpdateService.downloadStart together with the download address once
     * the service connects.
     */
    public static String VERSIONCODE = "3.0.0";//app 版本号


    /**
     * 下载成功
     */
    public static final int FLAG_DOWNLOAD_SUCCESS = 0;
    /**
     * 存储空间不够
     */
    public static final int FLAG_NO_ENOUGH_SPACE = 1;

    /**
     * 下载出错
     */
    public static final int FLAG_DOWNLOAD_ERROR = 2;

    /**
     * 取消下载
     */
    public static final int FLAG_CANCEL_UPDATE = -1;

    /**
     * UpdateService 发来的handler消息
     */
    // 下载进度
    public static final int MSG_DOWNLOAD_PROGRESS = 0;

    // 下载文件状态
    public static final int MSG_DOWNLOAD_RESULT = 1;
    /**
     * 传递给handler的bundle key
     */
    // 进度
    public static final String KEY_PERCENT = "percent";
    // 文件名
    public static final String KEY_FILENAME = "fileName";
    // 下载结果
    public static final String KEY_DOWNLOAD_RESULT = "downloadResult";

    /**
     * Shared instance that getInstance may replace; releaseContext sets it back to null.
     */
    private static UpdateManager instance;
    private Context mContext;
    private boolean isTest = true;
    /**
     * Set each time the update dialog opens. It decides whether progress is mirrored in a dialog
     * and whether the process exits after the installer is launched.
     */
    private boolean isForcedUpdate = false;

    private Gson mGson;
    /**
     * Both fields are filled in checkUpdate's success callback before the dialog is shown; the
     * service connection later passes mUpAddress to the download.
     */
    private String mUpAddress;//安装包地址
    private List<UpdateBean.UpdateMessageListEntity> updateMessageList;
    private String mVersionName;//app版本号
    /**
     * Progress dialog reused across progress messages and dismissed when any download result
     * arrives.
     */
    private Dialog mDialog;

    private UpdateService updateService = null;
    private ServiceConnection updateServiceConnection = null;
    private Notification notification = null;
    private NotificationManager notificationManager = null;
    private NotificationCompat.Builder builder = null;
    /**
     * True from onServiceConnected until unBindService or onServiceDisconnected; unBindService
     * checks it before calling unbindService.
     */
    private boolean isBinded = false;

    /**
     * The same id names the channel created on Android O and later and the channel the builder
     * posts to.
     */
    private String id = "channel_1";
    private String name = "update";

    private LinearLayout ll_instruction;



    /**
     * The channel must exist before the builder uses its id, or notifications on Android O and
     * later are not shown. The notification is built here so setNotification's non-null check
     * passes later.
     */
    public UpdateManager(Context context) {
        mGson = new Gson();
        mContext = context;
        updateMessageList = new ArrayList<>();
        notificationManager = (NotificationManager) (mContext
                .getSystemService(Context.NOTIFICATION_SERVICE));

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel channel = new NotificationChannel(id,name, NotificationManager.IMPORTANCE_HIGH);
            notificationManager.createNotificationChannel(channel);
        }

        builder = new NotificationCompat.Builder(mContext, id);
        builder.setSmallIcon(R.mipmap.app_logo);
        builder.setTicker("下载完成");
        builder.setWhen(System.currentTimeMillis());
        builder.setAutoCancel(true);
        builder.setOnlyAlertOnce(true);
        notification = builder.build();

        initServiceConnection();
    }

    /**
     * Returns the cached instance only when it holds the very same Context object, compared by
     * reference. Otherwise a new instance replaces it, with its own notification builder and
     * service connection.
     */
    public static UpdateManager getInstance(Context context) {
        if (instance == null || instance.mContext != context) {
            synchronized (UpdateManager.class) {
                instance = new UpdateManager(context);
            }
        }
        return instance;
    }


    /**
     * Hides the postpone button and divider for forced updates, so the dialog can only be closed
     * by starting the download.
     */
    private void showUpdteDialog( String version,boolean isForceUpdate){
        isForcedUpdate = isForceUpdate;
        View view = LayoutInflater.from(mContext).inflate(R.layout.dialog_update,null);
        LinearLayout layout = view.findViewById(R.id.root_view);
        TextView after_update = view.findViewById(R.id.tv_after_update);
        TextView forced_update = view.findViewById(R.id.tv_forced_update);
        TextView tv_version = view.findViewById(R.id.tv_update_version);
        ll_instruction = view.findViewById(R.id.ll_update_instruction);
        View line = view.findViewById(R.id.view_line);
        if (isForceUpdate){
            after_update.setVisibility(View.GONE);
            line.setVisibility(View.GONE);
        }
        tv_version.setText("最新版本："+version);
        // With 8 notes, only the first 5 keywords are added. With 3 notes, all 3 are added, each
        // kept to one line and ellipsized at the end.
        if (updateMessageList.size()>5){
            for (int i = 0; i <5; i++) {
                TextView tv = new TextView(mContext);
                tv.setText(updateMessageList.get(i).getKeyword());
                tv.setTextSize(TypedValue.COMPLEX_UNIT_SP,18);
                ll_instruction.addView(tv);
            }
        }else {
            for (int i = 0; i <updateMessageList.size(); i++) {
                TextView tv = new TextView(mContext);
                tv.setText(updateMessageList.get(i).getKeyword());
                tv.setTextSize(TypedValue.COMPLEX_UNIT_SP,18);
                tv.setSingleLine();
                tv.setEllipsize(TextUtils.TruncateAt.END);
                ll_instruction.addView(tv);
            }

        }


       // Final because both click listeners capture it to dismiss it.
       final Dialog dialog = new Dialog(mContext, R.style.MyDialogStyle);
        dialog.setContentView(view, new LinearLayout.LayoutParams
                (LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
        // Postponing drops the context and the shared instance, so the next getInstance call
        // builds a fresh manager.
        after_update.setOnClickListener(new View.OnClickListener(){

            @Override
            public void onClick(View v) {
                NBSEventTraceEngine.onClickEventEnter(v, this);
                dialog.dismiss();
                releaseContext();
                NBSEventTraceEngine.onClickEventExit();
            }
        });
        // Binding starts the service; the download itself begins in onServiceConnected.
        forced_update.setOnClickListener(new View.OnClickListener(){

            @Override
            public void onClick(View v) {
                NBSEventTraceEngine.onClickEventEnter(v, this);
                dialog.dismiss();
                bindUpdateService();
                NBSEventTraceEngine.onClickEventExit();
            }
        });

        // Consumes the first back-key event (repeat count 0), so Back does not dismiss the dialog.
        // Other events return false and keep their default handling.
        dialog.setOnKeyListener(new DialogInterface.OnKeyListener()
        {
            public boolean onKey(DialogInterface dialog,
                                 int keyCode, KeyEvent event)
            {
                if (keyCode == KeyEvent.KEYCODE_BACK
                        && event.getRepeatCount() == 0)
                {
                    return true;
                }
                return false;
            }
        });
        // The window is sized to its content and centred after the content view is set.
        Window window = dialog.getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = WindowManager.LayoutParams.WRAP_CONTENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setGravity(Gravity.CENTER);
        window.setAttributes(lp);
        window.setWindowAnimations(R.style.PopWindowAnimStyle);
        dialog.show();

    }

    /**
     * Any later call on this object that uses mContext or notificationManager receives null, so
     * nothing may run on it after this.
     */
    private void releaseContext() {
        mContext = null;
        notificationManager = null;
        instance = null;
    }



    /**
     * 解绑service
     */
    private void unBindService() {
        // The service was also started with startService, so it is stopped as well as unbound;
        // unbinding alone would leave it running.
        Intent intent = new Intent(mContext, UpdateService.class);
        if (isBinded) {
            LogUtils.i("service", "unbind service");
            mContext.unbindService(updateServiceConnection);
            mContext.stopService(intent);
            updateService = null;
            isBinded = false;
        } else {
            LogUtils.i("service", "not binded");
        }
    }


    /**
     * 初始化ServiceConnection
     */
    private void initServiceConnection() {
        // In onServiceConnected, the handler is set before downloadStart, so the first progress
        // and result messages already have a receiver.
        updateServiceConnection = new ServiceConnection() {

            @Override
            public void onServiceDisconnected(ComponentName name) {
                LogUtils.i("ServiceConnection", "service disconnected");
                updateService = null;
                isBinded = false;
            }

            @Override
            public void onServiceConnected(ComponentName name, IBinder service) {
                LogUtils.i("ServiceConnection", "service connected");
                UpdateService.AppUpdateBinder aBinder = (UpdateService.AppUpdateBinder) service;
                updateService = aBinder.getService();
                isBinded = true;
                updateService.setHandler(handler);//激活回调
                updateService.downloadStart(mUpAddress, VERSIONCODE);

            }
        };
    }

    /**
     * 绑定service
     */
    private void bindUpdateService() {
        // Starting before binding keeps the service alive independently of the binding until
        // unBindService stops it.
        Intent intent = new Intent(mContext, UpdateService.class);
        mContext.startService(intent);
        mContext.bindService(intent, updateServiceConnection,
                Context.BIND_AUTO_CREATE);
    }

    /**
     * 处理 分批发送，显示在通知栏上
     *
     * @param msg
     */
    private void updateProgress(Message msg) {

        // Ignores messages once the service reference is cleared. The percentage comes from the
        // bundle, for example 42 gives the text 42% and a bar at 42 out of 100.
        if (updateService != null) {
            Notification sNotification = updateService.getNotification();
            NotificationManager sNotificationManager = updateService
                    .getNotificationManager();
            // 下载百分比
            int percentage = msg.getData().getInt(KEY_PERCENT);

            if (sNotification != null) {

                RemoteViews remoteViews = sNotification.contentView;
                if (remoteViews != null) {
                    remoteViews.setTextViewText(R.id.tv_download_progress , percentage  + "%");
                    remoteViews.setProgressBar(R.id.update_progress, 100, percentage, false);

                    // Posting under id 1000 replaces the same notification on each message instead
                    // of stacking new ones.
                    sNotificationManager.notify(1000, sNotification);
                } else {
                    LogUtils.i("update", "remoteview null");
                }
            }

            // For forced updates, progress is also shown in an in-app dialog.
            if (isForcedUpdate) {
                showDownloadDialog(percentage);
            }

        }
    }

    /**
     * A Handler built without a Looper uses the Looper of the thread that creates the
     * UpdateManager, so the service's messages are handled on that thread.
     */
    private Handler handler = new Handler() {

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case MSG_DOWNLOAD_PROGRESS:
                    updateProgress(msg);
                    break;
                case MSG_DOWNLOAD_RESULT:
                    handleDownloadResult(msg);
                    break;
                default:
                    break;
            }
        }
    };

    /**
     * 处理下载结果,在cancel，error，success中均需要解绑服务
     *
     * @param msg
     */
    public void handleDownloadResult(Message msg) {
        // Each known flag produces a toast and a notification; only success launches the
        // installer. The dialog dismissal and unbinding below run for every flag, including
        // unknown ones.
        String fileName = msg.getData().getString(KEY_FILENAME);
        int downloadResult = msg.getData().getInt(KEY_DOWNLOAD_RESULT);
        switch (downloadResult) {
            case FLAG_CANCEL_UPDATE:
                ToastUtil.show(mContext,"已取消下载");

                showNotification("取消下载", "已取消下载", new Intent(mContext, MainActivity.class));
                break;
            case FLAG_DOWNLOAD_ERROR:
                ToastUtil.show(mContext,"更新出错，请稍后再试");

                // 下载出错
                showNotification("更新出错", "更新出错，请稍后再试", new Intent(mContext, MainActivity.class));
                break;
            case FLAG_NO_ENOUGH_SPACE:
                // 存储空间不够
                ToastUtil.show(mContext,"存储空间不足");

                showNotification("下载出错，", "存储空间不足", new Intent(mContext, MainActivity.class));
                break;
            case FLAG_DOWNLOAD_SUCCESS:
                ToastUtil.show(mContext,"下载成功");

                // 下载成功
                showInstallNotification("下载完毕", "点击安装");
                installApk();
                break;
            default:
                break;
        }
        // Closes the forced-update progress dialog whatever the outcome.
        if (mDialog != null) {
            mDialog.dismiss();
        }
        // Unbinds only while the service reference is still set.
        if (updateService != null) {
            unBindService();
        }

    }

    /**
     * Request code 1000 with FLAG_UPDATE_CURRENT reuses one PendingIntent and replaces its extras.
     * Notify id 1000 replaces the previous notification from this manager.
     */
    public void showNotification(String nTitle, String nMessage, Intent intent) {

        // 处理响应点击并重新启动原应用
        PendingIntent contentIntent = PendingIntent.getActivity(mContext, 1000, intent,
                PendingIntent.FLAG_UPDATE_CURRENT);

        // The title is used as both the ticker and the content title.
        setNotification(nTitle, nTitle, nMessage, contentIntent);

        notificationManager.notify(1000, notification);
    }

    /**
     * 设置notification
     *
     * @param ticker
     * @param title
     * @param text
     * @param intent
     */
    private void setNotification(String ticker, String title, String text,
                                 PendingIntent intent) {
        // Clearing the custom content view makes the standard title and text layout show. The
        // notification is rebuilt because builder changes do not affect an already built one.
        if (notification != null && builder != null) {
            builder.setTicker(ticker);
            builder.setContentTitle(title);
            builder.setContentText(text);
            builder.setAutoCancel(true);
            builder.setContent(null);
            builder.setContentIntent(intent);

            notification = builder.build();
        }
    }

    /**
     * On Android N and later, the package is exposed through a FileProvider content URI with a
     * read grant, because file URIs cannot be passed to other apps there. Earlier versions use a
     * file URI with FLAG_ACTIVITY_NEW_TASK; setFlags replaces any earlier flags.
     */
    public void showInstallNotification(String nTitle, String nMessage) {
        File apkfile = new File(DIRPATH + FILENAME);
        if (apkfile.exists()) {
            Intent intent = new Intent(Intent.ACTION_VIEW);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                intent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                Uri contentUri = FileProvider.getUriForFile(mContext, "com.lannotia.lannotia360.fileprovider",
                        apkfile);
                intent.setDataAndType(contentUri, "application/vnd.android.package-archive");
            } else {
                intent.setDataAndType(Uri.fromFile(apkfile), "application/vnd.android.package-archive");
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            }
            showNotification(nTitle, nMessage, intent);
        }

    }

    /**
     * getVersionCode is called mainly to fill mVersionName, which is sent to the server.
     * switchMainThread delivers onSuccess on the main thread, where the dialog is built.
     */
    public  void checkUpdate(){
        int currentVersionCode = getVersionCode(mContext);
            NetApiGeneratorFactory.getNetApiCenter().updateApp(ACCOUNTTYPE,EQUIPMENT,mVersionName)
                    .map(new ResponseFun<UpdateBean>())
                    .map(new ResponseFilterFun<UpdateBean>())
                    .compose(RxHelper.switchMainThread())
                    .subscribe(new BaseObserver<UpdateBean>(mContext,false,false) {
                        @Override
                        protected void onSuccess(UpdateBean value) {
                            // When the server reports no update, the context and shared instance
                            // are released straight away.
                            if (value.isIsUpdate()){
                                mUpAddress = value.getUpAddress();
                                updateMessageList = value.getUpdateMessageList();
                                // The server's forced flag decides which dialog variant is shown.
                                if (value.isIsForceUpdate()){
                                    showUpdteDialog(value.getVersionId(),true);
                                }else {
                                    showUpdteDialog(value.getVersionId(),false);
                                }
                            }else {
                                releaseContext();
                            }
                        }

                        @Override
                        protected void onReFreshUI() {

                        }
                    });
    }
    /**
     * Reads the installed versionName into mVersionName; on NameNotFoundException the field keeps
     * its previous value. The returned versionCode is the local 0.
     */
    private int getVersionCode(Context ctx) {

        int versionCode = 0;
        try {

            mVersionName = ctx.getPackageManager().getPackageInfo(
                    "com.lannotia.lannotia360", 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return versionCode;
    }

    /**
     * Builds the same install intent as showInstallNotification and starts it directly.
     */
    private void installApk() {
        File apkfile = new File(DIRPATH + FILENAME);
        if (apkfile.exists()) {
            Intent intent = new Intent(Intent.ACTION_VIEW);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                intent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                Uri contentUri = FileProvider.getUriForFile(mContext, "com.lannotia.lannotia360.fileprovider",
                        apkfile);
                intent.setDataAndType(contentUri, "application/vnd.android.package-archive");
            } else {
                intent.setDataAndType(Uri.fromFile(apkfile), "application/vnd.android.package-archive");
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            }
            mContext.startActivity(intent);

            // For forced updates, the process ends right after the installer starts, so the dialog
            // dismissal and unbinding that follow in handleDownloadResult are never reached.
            if(isForcedUpdate)
            {
                System.exit(0);
            }


        }
    }


    /**
     * Inflates a new view on every progress message and sets it into the reused mDialog. At 99 the
     * dialog stays shown; at 100 it is shown and dismissed at once.
     */
    private void showDownloadDialog(int percentage) {

        View view = LayoutInflater.from(mContext).inflate(R.layout.update_progress, null);
        TextView tv_download_progress = (TextView) view.findViewById(R.id.tv_download_progress);
        ProgressBar progressBar = (ProgressBar) view.findViewById(R.id.update_progress);
        ImageView iv_update = (ImageView)view.findViewById(R.id.iv_update_icon);
        iv_update.setVisibility(View.GONE);
        tv_download_progress.setText(percentage + "%");
        progressBar.setMax(100);
        progressBar.setProgress(percentage);
        progressBar.setIndeterminate(false);

        if (mDialog == null)
            mDialog = new Dialog(mContext,R.style.MyDialogStyle);
        mDialog.setContentView(view, new LinearLayout.LayoutParams
                (LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
        Window window = mDialog.getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = WindowManager.LayoutParams.WRAP_CONTENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setGravity(Gravity.CENTER);
        window.setAttributes(lp);
        window.setWindowAnimations(R.style.PopWindowAnimStyle);

        // As in the update dialog, the first Back press is consumed so the progress cannot be
        // closed by the user.
        mDialog.setOnKeyListener(new DialogInterface.OnKeyListener()
        {
            public boolean onKey(DialogInterface dialog,
                                 int keyCode, KeyEvent event)
            {
                if (keyCode == KeyEvent.KEYCODE_BACK
                        && event.getRepeatCount() == 0)
                {
                    return true;
                }
                return false;
            }
        });
        mDialog.show();
        if (percentage == 100){
            mDialog.dismiss();
        }
    }
}
