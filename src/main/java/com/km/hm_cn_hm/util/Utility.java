/*
 * Static helpers for the watch module: a network check, error-code text, alarm repeat text, image
 * loading and file conversion, ID number validation, and millisecond or minute formatting for
 * health data. The helpers share no state. The text helpers read strings or arrays from the given
 * Context's resources, and both bitmap loaders rely on sampleSize and MAX_SIDE.
 */
package com.km.hm_cn_hm.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Bundle;
import android.util.Base64;
import android.widget.ImageView;

import com.km.hm_cn_hm.R;
import com.km.hm_cn_hm.acty.BaseActy;
import com.km.hm_cn_hm.javabean.AlarmData;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.display.RoundedBitmapDisplayer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * 手表模块的常用方法
 */
public class Utility {

    public static boolean emptyString(String s) {
        return s == null || s.trim().length() == 0;
    }

    public static boolean isNet(Context context) {
        // getActiveNetworkInfo returns null when there is no network, which is treated as offline.
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = cm.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    /**
     * 手表平台错误码对应的提示
     */
    public static String getErrorInfo(Context context, int errorCode) {
        String[] infos = context.getResources().getStringArray(R.array.error_info);
        // Index 0 and codes at or beyond the array length fall through to the generic message,
        // which formats the code itself into error_unknown.
        if (errorCode > 0 && errorCode < infos.length) {
            return infos[errorCode];
        }
        return context.getString(R.string.error_unknown, errorCode);
    }

    /**
     * 星期：t1Hex..t7Hex（周一..周日，"1" 为重复）连成的 7 位
     */
    public static String timeToString(Context context, String week) {
        // All seven days collapse to the everyday text, skipping the per-day loop.
        if ("1111111".equals(week)) {
            return context.getString(R.string.everyday);
        }
        String[] days = context.getResources().getStringArray(R.array.week_days);
        StringBuilder sb = new StringBuilder();
        // Bounded by both lengths, so a short week string yields fewer days. For example,
        // "1010000" gives days[0] + " " + days[2].
        for (int i = 0; i < days.length && i < week.length(); i++) {
            if (week.charAt(i) == '1') {
                sb.append(sb.length() == 0 ? "" : " ").append(days[i]);
            }
        }
        return sb.toString();
    }

    /**
     * 复诊提醒：复诊日期
     */
    public static String ToInfoTime1(BaseActy ctx, AlarmData.ListBean alarm) {
        return ctx.getString(R.string.visit_date, alarm.getSYear(), alarm.getSMon(), alarm.getSDay());
    }

    /**
     * 提醒的重复方式（一次：日期；每天；每周几）；withContent 为 1 时带上提醒内容
     */
    public static String ToInfoTime2(BaseActy ctx, AlarmData.ListBean alarm, int withContent) {
        String info;
        // sType "00" is a one-off alarm shown as year/month/day, "01" repeats daily, and any other
        // value goes through the seven weekday flags.
        if ("00".equals(alarm.getSType())) {
            info = alarm.getSYear() + "/" + alarm.getSMon() + "/" + alarm.getSDay();
        } else if ("01".equals(alarm.getSType())) {
            info = ctx.getString(R.string.everyday);
        } else {
            info = timeToString(ctx, alarm.getT1Hex() + alarm.getT2Hex() + alarm.getT3Hex() + alarm.getT4Hex()
                    + alarm.getT5Hex() + alarm.getT6Hex() + alarm.getT7Hex());
        }
        // attribute1 is appended after a space only when withContent is 1 and attribute1 is not
        // null.
        if (withContent == 1 && alarm.getAttribute1() != null) {
            info += " " + alarm.getAttribute1();
        }
        return info;
    }

    /**
     * 显示圆角图片
     */
    public static void displayRoundImage(String url, ImageView imageView, int cornerRadius) {
        // A new options object is built on each call, with memory caching on and corners rounded
        // by cornerRadius pixels.
        DisplayImageOptions options = new DisplayImageOptions.Builder()
                .displayer(new RoundedBitmapDisplayer(cornerRadius))
                .cacheInMemory(true)
                .build();
        ImageLoader.getInstance().displayImage(url, imageView, options);
    }

    /**
     * 打开页面，并把本页收到的参数（推送带来的 isService 等）转交过去
     */
    public static void isService(Activity activity, Class<?> cls) {
        Intent intent = new Intent(activity, cls);
        // getExtras returns null when the current Intent has no extras; the new page then starts
        // with none.
        Bundle extras = activity.getIntent().getExtras();
        if (extras != null) {
            intent.putExtras(extras);
        }
        activity.startActivity(intent);
    }

    /**
     * 18 位居民身份证号码：出生日期有效，末位校验码正确
     */
    public static boolean personIdValidation(String id) {
        // Format check first: 17 digits followed by a final digit or X, in either case.
        if (id == null || !id.matches("\\d{17}[0-9Xx]")) {
            return false;
        }
        SimpleDateFormat format = new SimpleDateFormat("yyyyMMdd");
        // Non-lenient parsing rejects impossible dates such as a 13th month or February 30 instead
        // of rolling them over.
        format.setLenient(false);
        try {
            Date birth = format.parse(id.substring(6, 14));
            if (birth.after(new Date())) {
                return false;
            }
        } catch (ParseException e) {
            return false;
        }
        // Weights for the 17 leading digits. The weighted sum modulo 11 indexes the
        // check-character string, so a remainder of 0 expects '1' and a remainder of 2 expects
        // 'X'.
        int[] weights = {7, 9, 10, 5, 8, 4, 2, 1, 6, 3, 7, 9, 10, 5, 8, 4, 2};
        int sum = 0;
        for (int i = 0; i < 17; i++) {
            sum += (id.charAt(i) - '0') * weights[i];
        }
        // toUpperCase lets a lower-case x match.
        return "10X98765432".charAt(sum % 11) == Character.toUpperCase(id.charAt(17));
    }

    /**
     * 图片文件的 Base64（不换行），文件读不了时为空串
     */
    public static String ImagePathTobase64(String path) {
        // Reads the whole file into memory in 8 KB chunks. try-with-resources closes the stream
        // even on failure, and any IOException, including a missing file, produces the empty
        // string.
        try (InputStream in = new FileInputStream(path)) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) != -1) {
                out.write(buffer, 0, n);
            }
            return Base64.encodeToString(out.toByteArray(), Base64.NO_WRAP);
        } catch (IOException e) {
            return "";
        }
    }

    /** 解码图片时的最长边，超过就按 2 的倍数缩小 */
    private static final int MAX_SIDE = 1280;

    /**
     * 相册等返回的图片（按 MAX_SIDE 缩小）；不是图片时为 null
     */
    public static Bitmap retrunURIBitmap(Uri uri, Activity activity) throws IOException {
        BitmapFactory.Options options = new BitmapFactory.Options();
        // The first pass reads only the dimensions into options, so sampleSize can pick a factor
        // before any pixels are decoded.
        options.inJustDecodeBounds = true;
        try (InputStream in = activity.getContentResolver().openInputStream(uri)) {
            BitmapFactory.decodeStream(in, null, options);
        }
        options.inSampleSize = sampleSize(options);
        options.inJustDecodeBounds = false;
        // A new stream is opened because the bounds pass consumed the first one.
        try (InputStream in = activity.getContentResolver().openInputStream(uri)) {
            return BitmapFactory.decodeStream(in, null, options);
        }
    }

    /**
     * 拍照保存的图片文件（按 MAX_SIDE 缩小）
     */
    public static Bitmap retrunBitmap(String path) throws FileNotFoundException {
        // Checked up front so that a missing path throws instead of decodeFile quietly returning
        // null.
        if (!new File(path).isFile()) {
            throw new FileNotFoundException(path);
        }
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        options.inSampleSize = sampleSize(options);
        options.inJustDecodeBounds = false;
        return BitmapFactory.decodeFile(path, options);
    }

    private static int sampleSize(BitmapFactory.Options options) {
        int sample = 1;
        // Doubles the factor until the longer side divided by it, using integer division, is at
        // most MAX_SIDE. For example, 4000x3000 tries 4000, then 2000, then 1000, giving 4.
        // Unknown bounds of 0 or -1 keep the factor at 1.
        while (Math.max(options.outWidth, options.outHeight) / sample > MAX_SIDE) {
            sample *= 2;
        }
        return sample;
    }

    /**
     * 把图片存成 JPEG 文件
     */
    public static void saveFile(Bitmap bitmap, String path) throws IOException {
        if (bitmap == null) {
            // A null bitmap, such as one from a failed decode, becomes an IOException that names
            // the path.
            throw new IOException("no picture for " + path);
        }
        try (OutputStream out = new FileOutputStream(path)) {
            // Quality is 80. The stream is closed when the block ends, whether or not compress
            // succeeds.
            bitmap.compress(Bitmap.CompressFormat.JPEG, 80, out);
        }
    }

    // ---- 健康数据（acty.Health 与各图表）：时间与时长 ----

    /**
     * 图表横轴：毫秒时间 → "MM/dd"
     */
    public static String LongtoString(String millis) {
        // Long.parseLong throws NumberFormatException for null or non-numeric input. The date is
        // shown in the device's default time zone.
        return new SimpleDateFormat("MM/dd", java.util.Locale.CHINA).format(new Date(Long.parseLong(millis)));
    }

    /**
     * 更新时间：毫秒时间 → "yyyy-MM-dd HH:mm"
     */
    public static String LongtoString1(String millis) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm", java.util.Locale.CHINA).format(new Date(Long.parseLong(millis)));
    }

    /**
     * 分钟数 → "h 小时 m分钟"
     */
    public static String minuteToTime(Context context, int minutes) {
        // Integer division splits the total: 135 gives 2 and 15, each followed by its resource
        // word.
        return minutes / 60 + " " + context.getString(R.string.hour) + " " + minutes % 60 + context.getString(R.string.minute);
    }

    /**
     * "hh:mm" → 分钟数
     */
    public static int timeToMinute(String time) {
        // Needs two-digit fields at fixed positions 0-1 and 3-4; "07:05" gives 7 * 60 + 5 = 425.
        return Integer.parseInt(time.substring(0, 2)) * 60 + Integer.parseInt(time.substring(3, 5));
    }

    /**
     * "hh:mm" 中 [from, to) 的数字，去掉前导零（"07:05" 的 0..2 → "7"）
     */
    public static String getTimeInt(String time, int from, int to) {
        // Parsing and then printing drops leading zeros; a range containing non-digits throws
        // NumberFormatException.
        return String.valueOf(Integer.parseInt(time.substring(from, to)));
    }

    /**
     * 时间戳（毫秒）显示为 "yyyy-MM-dd HH:mm"
     */
    public static String LongtoString2(String millis) {
        // Produces the same output as LongtoString1.
        return new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA).format(new Date(Long.parseLong(millis)));
    }
}
