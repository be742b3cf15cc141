/*
 * Reads and writes values in one private preferences file, "share_data", choosing the typed getter
 * or setter from the runtime type of the value or the default. Writes use apply(), so they reach
 * memory at once and disk asynchronously. Objects can also be stored as JSON through Gson, and a
 * few fixed keys hold login information and the cached province.
 */
package com.lannotia.lannotia360.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.lannotia.lannotia360.KM360Application;

/**
 * SharedPreferences 工具类：值的类型由默认值决定
 */
public class SPUtils {

    private static final String FILE_NAME = "share_data";

    private static SharedPreferences getSp(Context context) {
        return context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
    }

    /**
     * String, Integer, Boolean, Float and Long keep their type. Anything else is stored as text: a
     * Double 1.5 becomes "1.5", and null becomes "null".
     */
    public static void put(Context context, String key, Object object) {
        SharedPreferences.Editor editor = getSp(context).edit();
        if (object instanceof String) {
            editor.putString(key, (String) object);
        } else if (object instanceof Integer) {
            editor.putInt(key, (Integer) object);
        } else if (object instanceof Boolean) {
            editor.putBoolean(key, (Boolean) object);
        } else if (object instanceof Float) {
            editor.putFloat(key, (Float) object);
        } else if (object instanceof Long) {
            editor.putLong(key, (Long) object);
        } else {
            editor.putString(key, String.valueOf(object));
        }
        editor.apply();
    }

    /**
     * The default must have the type the key was written with; reading an int key with a String
     * default throws ClassCastException. A default of any other type, or null, reads the key as a
     * String.
     */
    public static Object get(Context context, String key, Object defaultObject) {
        SharedPreferences sp = getSp(context);
        if (defaultObject instanceof String) {
            return sp.getString(key, (String) defaultObject);
        } else if (defaultObject instanceof Integer) {
            return sp.getInt(key, (Integer) defaultObject);
        } else if (defaultObject instanceof Boolean) {
            return sp.getBoolean(key, (Boolean) defaultObject);
        } else if (defaultObject instanceof Float) {
            return sp.getFloat(key, (Float) defaultObject);
        } else if (defaultObject instanceof Long) {
            return sp.getLong(key, (Long) defaultObject);
        }
        return sp.getString(key, defaultObject == null ? null : String.valueOf(defaultObject));
    }

    /** 保存问诊 SDK 的登录信息 */
    public static void saveLoginInfo(Context context, String number, String name, String mobile, String idNumber,
                                     String headUrl, String orgId) {
        // Uses one editor, so the six values are applied together rather than one by one.
        getSp(context).edit()
                .putString("WLYY_NUMBER", number)
                .putString("WLYY_NAME", name)
                .putString("WLYY_MOBILE", mobile)
                .putString("WLYY_ID_NUMBER", idNumber)
                .putString("WLYY_HEAD_URL", headUrl)
                .putString("WLYY_ORG_ID", orgId)
                .apply();
    }

    public static void saveLoginTime(Context context, long time) {
        put(context, "WLYY_LOGIN_TIME", time);
    }

    /** 上次定位到的省份编码（疾病分布图），没有时为 "" */
    public static String getLocationCache(Context context) {
        // "" means no province has been saved yet.
        return getSp(context).getString("LOCATION_PROVINCE", "");
    }

    public static void saveLocationCache(Context context, String provinceId) {
        put(context, "LOCATION_PROVINCE", provinceId);
    }

    /** 以 JSON 保存对象 */
    public static void putObject(String key, Object object) {
        put(KM360Application.getInstance(), key, new Gson().toJson(object));
    }

    /**
     * A missing key, or JSON that parses to null, returns the default. putObject(key, null) stores
     * "null", so the default comes back. Malformed JSON throws from Gson.
     */
    public static <T> T getObject(String key, T defaultObject, Class<T> clazz) {
        String json = getSp(KM360Application.getInstance()).getString(key, null);
        if (json == null) {
            return defaultObject;
        }
        T object = new Gson().fromJson(json, clazz);
        return object == null ? defaultObject : object;
    }
}
