/*
 * Static helpers for rounding, dp-to-pixel conversion, phone display, mapping between map area
 * numbers and province codes, and open API signing. The signing pair shares sOpenApiTimeStamp:
 * getOpenApiTimeStamp() stores a fresh stamp and getOpenApiSign() signs the stored one, so a
 * request fetches the stamp first and the sign second.
 */
package com.lannotia.lannotia360.utils;

import android.content.Context;

import java.math.BigDecimal;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * 常用方法
 */
public class CommonUtils {

    /**
     * 省份编码（行政区划代码），下标 + 1 为地图上省份的编号（ChinaMapView.Area.value）
     */
    private static final String[] PROVINCE_IDS = {
            "110000", "120000", "130000", "140000", "150000", "210000", "220000", "230000", "310000", "320000",
            "330000", "340000", "350000", "360000", "370000", "410000", "420000", "430000", "440000", "450000",
            "460000", "500000", "510000", "520000", "530000", "540000", "610000", "620000", "630000", "640000",
            "650000", "710000", "810000", "820000"};

    /** 最近一次发出的开放接口时间戳，签名用它计算 */
    private static String sOpenApiTimeStamp;

    /**
     * 保留两位小数
     */
    public static double formatDouble(double value) {
        // BigDecimal.valueOf starts from the double's shortest decimal text, so 2.675 rounds half
        // up to 2.68 and 1.004 becomes 1.0.
        return BigDecimal.valueOf(value).setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();
    }

    public static int dip2px(Context context, int dp) {
        // Adding 0.5 before truncation rounds positive results to the nearest pixel: 3 dp at
        // density 1.5 is 4.5, plus 0.5 gives 5 px.
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    /**
     * 手机号按 3-4-4 分隔：138 0013 8000
     */
    public static String stringFormat344(String phone) {
        // The number needs at least seven characters or substring throws; an 11-digit number
        // splits into groups of 3, 4 and 4.
        return phone.substring(0, 3) + " " + phone.substring(3, 7) + " " + phone.substring(7);
    }

    /**
     * 地图上省份的编号 → 省份编码；未知编号为 ""
     */
    public static String getProcvinceId(int areaValue) {
        // Area values are 1-based and run from 1 to 34: 1 reads index 0 and 34 reads the last
        // entry.
        return areaValue >= 1 && areaValue <= PROVINCE_IDS.length ? PROVINCE_IDS[areaValue - 1] : "";
    }

    /**
     * 省份编码 → 地图上省份的编号；未知编码为 0
     */
    public static int getProvinceValue(String provinceId) {
        for (int i = 0; i < PROVINCE_IDS.length; i++) {
            if (PROVINCE_IDS[i].equals(provinceId)) {
                // Linear search with equals called on the table entry, so a null code matches
                // nothing and falls through to 0.
                return i + 1;
            }
        }
        return 0;
    }

    /**
     * 开放接口的时间戳（秒）；随后的 getOpenApiSign() 为它签名
     */
    public static synchronized String getOpenApiTimeStamp() {
        // Seconds since the epoch, stored so that the next getOpenApiSign() signs exactly this
        // value.
        sOpenApiTimeStamp = String.valueOf(System.currentTimeMillis() / 1000);
        return sOpenApiTimeStamp;
    }

    /**
     * 开放接口的签名：MD5(key + "&" + 时间戳)，小写十六进制，时间戳为刚刚由 getOpenApiTimeStamp() 发出的那个
     */
    public static synchronized String getOpenApiSign() {
        // If no stamp was ever issued, one is made here, but callers still need
        // getOpenApiTimeStamp() to learn the value to send.
        if (sOpenApiTimeStamp == null) {
            getOpenApiTimeStamp();
        }
        return md5(BaseConstants.OPEN_API_KEY + "&" + sOpenApiTimeStamp);
    }

    private static String md5(String text) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(text.getBytes("UTF-8"));
            StringBuilder hex = new StringBuilder();
            for (byte b : digest) {
                // Masking with 0xff keeps negative bytes positive so each prints as two hex
                // digits, turning the 16-byte digest into 32 characters.
                hex.append(String.format("%02x", b & 0xff));
            }
            return hex.toString();
        } catch (NoSuchAlgorithmException | java.io.UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
    }
}
