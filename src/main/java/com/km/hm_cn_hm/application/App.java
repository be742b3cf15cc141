/*
 * Sets up and holds app-wide state: the image loader, a shared background thread pool, a temp
 * photo directory, the stored user preferences and the list of bound devices. initialize must run
 * first, because it sets temp_dir and sharedUtility, which loginOut and RefreshDevice read.
 * listUpdateAlarm and RefreshDevice run network calls on cachedThreadPool. Their results go back
 * to the UI thread: listUpdateAlarm closes its dialog there, and RefreshDevice replaces the
 * contents of data there before calling its callback.
 */
package com.km.hm_cn_hm.application;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.os.Environment;
import android.widget.BaseAdapter;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.km.hm_cn_hm.acty.AlarmSetting;
import com.km.hm_cn_hm.acty.BaseActy;
import com.km.hm_cn_hm.acty.DeviceEdit;
import com.km.hm_cn_hm.javabean.AlarmData;
import com.km.hm_cn_hm.javabean.ImeiAccountData;
import com.km.hm_cn_hm.javabean.Result;
import com.km.hm_cn_hm.net.NetGetMethod;
import com.km.hm_cn_hm.net.NetPostMethod;
import com.km.hm_cn_hm.net.NetUrl;
import com.km.hm_cn_hm.util.Dimension;
import com.km.hm_cn_hm.util.SharedUtility;
import com.nostra13.universalimageloader.cache.disc.impl.UnlimitedDiscCache;
import com.nostra13.universalimageloader.cache.disc.naming.HashCodeFileNameGenerator;
import com.nostra13.universalimageloader.cache.memory.impl.LruMemoryCache;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.assist.QueueProcessingType;
import com.nostra13.universalimageloader.core.download.BaseImageDownloader;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.SynchronousQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public class App {
    /**
     * Bound-device list shared across screens; RefreshDevice clears and refills this same list
     * object rather than assigning a new one.
     */
    public static List<ImeiAccountData.ListEntity> data = new ArrayList<>();
    /**
     * Null until initialize runs; once set it ends with a path separator, so file names can be
     * appended directly.
     */
    private static String temp_dir;

    /**
     * Same settings as a cached pool: no core threads and a SynchronousQueue, so each task gets an
     * idle thread or a new one, with no upper limit, and threads idle for 60 seconds exit.
     */
    public static ThreadPoolExecutor cachedThreadPool = new ThreadPoolExecutor(0, Integer.MAX_VALUE,
            60L, TimeUnit.SECONDS, new SynchronousQueue<Runnable>());

    /**
     * The image loader is set up before its caches are cleared, since clearing needs an
     * initialized loader; sharedUtility is assigned last.
     */
    public static void initialize(Context context){
        //初始化图片加载框架
        initImageLoader(context);
        // Both image caches are emptied on every start, so images are fetched again in each
        // session.
        ImageLoader.getInstance().clearMemoryCache();
        ImageLoader.getInstance().clearDiskCache();
        Dimension.init(context.getResources());

        // For example, if getDiskDir returns "/storage/emulated/0", temp_dir becomes
        // "/storage/emulated/0/hm_cn_hm/tempPhoto/".
        temp_dir = getDiskDir(context) + File.separator + "hm_cn_hm" + File.separator + "tempPhoto" + File.separator;
        makeDirs(temp_dir);
        sharedUtility = getSharedUtility(context);
    }

    public static String getTemp_dir(){
        return temp_dir;
    }

    /**
     * Creates any missing parent directories too; an existing path is left as it is.
     */
    public static void makeDirs(String filePath) {
        File f = new File(filePath);
        if (!f.exists()) {
            f.mkdirs();
        }
    }

    /**
     * Assigned by initialize; it stays null before that call.
     */
    public static SharedUtility sharedUtility;

    /**
     * Clears both image caches before clearing the stored login, so cached images from the old
     * session are not reused.
     */
    public static void loginOut(){
        ImageLoader.getInstance().clearMemoryCache();
        ImageLoader.getInstance().clearDiskCache();
        sharedUtility.loginOut();
    }

    /**
     * 获取外部存储路径，外部存储不可用时使用应用内部目录
     */
    @SuppressLint("NewApi")
    public static String getDiskDir(Context context){
        String cachePath = null;
        // External storage is chosen when it is mounted or built in; if that directory is null,
        // null is returned.
        if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())
                || !Environment.isExternalStorageRemovable()) {
            if(Environment.getExternalStorageDirectory() != null)
                cachePath = Environment.getExternalStorageDirectory().getPath();
        } else {
            // Removable external storage that is not mounted falls back to the app's private files
            // directory.
            cachePath = context.getFilesDir().getPath();
        }
        return cachePath;
    }

    /**
     * 初始化图片加载框架
     */
    public static void initImageLoader(Context context) {
        // Three loader threads at slightly below normal priority take tasks in FIFO order; the
        // disk cache sits in the app files directory, and file names are derived from hash codes.
        ImageLoaderConfiguration config = new ImageLoaderConfiguration.Builder(context)
                .threadPoolSize(3)
                .threadPriority(Thread.NORM_PRIORITY - 1)
                .tasksProcessingOrder(QueueProcessingType.FIFO)
                .denyCacheImageMultipleSizesInMemory()
                .memoryCache(new LruMemoryCache(2 * 1024 * 1024))
                .memoryCacheSize(2 * 1024 * 1024)
                .memoryCacheSizePercentage(13)
                .diskCache(new UnlimitedDiscCache(context.getFilesDir()))
                .diskCacheSize(50 * 1024 * 1024)
                .diskCacheFileNameGenerator(new HashCodeFileNameGenerator())
                .imageDownloader(new BaseImageDownloader(context))
                .defaultDisplayImageOptions(DisplayImageOptions.createSimple()).build();
        ImageLoader.getInstance().init(config);
    }

    /**
     * Wraps the private "user_info" preferences file, with one editor taken from it up front.
     */
    public static SharedUtility getSharedUtility(Context context) {
        SharedUtility sharedUittly = new SharedUtility();
        sharedUittly.pref = context.getSharedPreferences("user_info", Context.MODE_PRIVATE);
        sharedUittly.editor = sharedUittly.pref.edit();
        return sharedUittly;
    }

    /**
     * Shows ctx's dialog, posts the alarm's time and its seven hex fields for DeviceEdit.imei,
     * then reloads alarms on success; isopen must not be null because it is unboxed.
     */
    public static void listUpdateAlarm(final BaseActy ctx, final BaseAdapter adapter, final AlarmData.ListBean alarm, final int team, final int type, final Boolean isopen){
        ctx.dlg.show();
        JSONObject jsonObject = new JSONObject();
        // The server takes the enabled flag as "Y" or "N", not as a boolean.
        jsonObject.put("isValid", isopen ? "Y" : "N");
        jsonObject.put("year", alarm.getSYear());
        jsonObject.put("mon", alarm.getSMon());
        jsonObject.put("hour", alarm.getSHour());
        jsonObject.put("day", alarm.getSDay());
        jsonObject.put("min", alarm.getSMin());
        jsonObject.put("t1Hex", alarm.getT1Hex());
        jsonObject.put("t2Hex", alarm.getT2Hex());
        jsonObject.put("t3Hex", alarm.getT3Hex());
        jsonObject.put("t4Hex", alarm.getT4Hex());
        jsonObject.put("t5Hex", alarm.getT5Hex());
        jsonObject.put("t6Hex", alarm.getT6Hex());
        jsonObject.put("t7Hex", alarm.getT7Hex());
        // Only type 4 sends attribute1, turned into a string, so 5 is sent as "5".
        if(type == 4){
            jsonObject.put("attribute1", "" + alarm.getAttribute1());
        }
        new NetPostMethod(ctx, NetUrl.POST_UPDATE_ALARM, cachedThreadPool, jsonObject, DeviceEdit.imei, team, type){

            @Override
            public void runSuccsess(Result r) {
                // After a successful update the alarm list is fetched again; the refresh callback
                // does nothing here.
                AlarmSetting.getDate(ctx, new AlarmSetting.refreshSuccess() {
                    @Override
                    public void success() {

                    }
                });
            }

            @Override
            public void serverfail() {
                showServerWarinning();
            }

            @Override
            public void runfail(Context ctx, int code) {
                showFailWarinning(ctx, code);
            }

            @Override
            public void netfinal() {
                super.netfinal();
                // The dialog shown at the start is dismissed on the UI thread, since view changes
                // must run there.
                ctx.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        ctx.dlg.dismiss();
                    }
                });
            }
        };
    }

    /**
     * Creating an instance starts the request at once; no method has to be called afterwards.
     */
    public static class RefreshDevice{
        public interface Success{
             void dosth();
        }
        public RefreshDevice(final Activity ctx,final Success sc){
            // Requests the devices bound to the stored account on the shared pool.
            new NetGetMethod(ctx, NetUrl.GET_BIND_DEVICE, App.cachedThreadPool, sharedUtility.getAccount()){
                @Override
                public void runSuccsess(Result r) {
                    // The response content is parsed into ImeiAccountData before switching
                    // threads, so only the list swap runs on the UI thread.
                    final ImeiAccountData imei_data = JSON.parseObject(r.getContent().toString(), ImeiAccountData.class);
                    // data is cleared and refilled on the UI thread, so adapters that read it
                    // never see it half-filled off that thread.
                    ctx.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            ctx.runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    // 获取绑定设备信息
                                    data.clear();
                                    data.addAll(imei_data.getList());
                                    // Runs only after data holds the new list, so the callback can
                                    // read it straight away.
                                    sc.dosth();
                                }
                            });
                        }
                    });
                }

                @Override
                public void serverfail() {
                    showServerWarinning();
                }

                @Override
                public void netfinal() {
                    super.netfinal();
                }
            };
        }
    }


}
