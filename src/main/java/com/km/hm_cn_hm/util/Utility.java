package com.km.hm_cn_hm.util;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.widget.ImageView;

import com.km.hm_cn_hm.R;
import com.km.hm_cn_hm.acty.BaseActy;
import com.km.hm_cn_hm.javabean.AlarmData;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.display.RoundedBitmapDisplayer;

/**
 * 手表模块的常用方法
 */
public class Utility {

    public static boolean emptyString(String s) {
        return s == null || s.trim().length() == 0;
    }

    public static boolean isNet(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = cm.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    /**
     * 手表平台错误码对应的提示
     */
    public static String getErrorInfo(Context context, int errorCode) {
        String[] infos = context.getResources().getStringArray(R.array.error_info);
        if (errorCode > 0 && errorCode < infos.length) {
            return infos[errorCode];
        }
        return context.getString(R.string.error_unknown, errorCode);
    }

    /**
     * 星期：t1Hex..t7Hex（周一..周日，"1" 为重复）连成的 7 位
     */
    public static String timeToString(Context context, String week) {
        if ("1111111".equals(week)) {
            return context.getString(R.string.everyday);
        }
        String[] days = context.getResources().getStringArray(R.array.week_days);
        StringBuilder sb = new StringBuilder();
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
        if ("00".equals(alarm.getSType())) {
            info = alarm.getSYear() + "/" + alarm.getSMon() + "/" + alarm.getSDay();
        } else if ("01".equals(alarm.getSType())) {
            info = ctx.getString(R.string.everyday);
        } else {
            info = timeToString(ctx, alarm.getT1Hex() + alarm.getT2Hex() + alarm.getT3Hex() + alarm.getT4Hex()
                    + alarm.getT5Hex() + alarm.getT6Hex() + alarm.getT7Hex());
        }
        if (withContent == 1 && alarm.getAttribute1() != null) {
            info += " " + alarm.getAttribute1();
        }
        return info;
    }

    /**
     * 显示圆角图片
     */
    public static void displayRoundImage(String url, ImageView imageView, int cornerRadius) {
        DisplayImageOptions options = new DisplayImageOptions.Builder()
                .displayer(new RoundedBitmapDisplayer(cornerRadius))
                .cacheInMemory(true)
                .build();
        ImageLoader.getInstance().displayImage(url, imageView, options);
    }
}
