/*
 * Reads and writes booleans and strings in one private SharedPreferences file, opened through the
 * application context.
 */
package com.km.hm_cn_hm.util;

import android.content.Context;
import android.content.SharedPreferences;

import com.km.hm_cn_hm.application.BaseApplication;

/**
 * 简单的本地键值缓存（单个 SharedPreferences 文件）
 */
public class CacheUtils {

	private static final String NAME = "cache_utils";

	private static SharedPreferences getSp(Context context) {
		// A null context falls back to BaseApplication's context; the string methods always use
		// that context.
		if (context == null) context = BaseApplication.getContext();
		return context.getApplicationContext().getSharedPreferences(NAME, Context.MODE_PRIVATE);
	}

	public static boolean getBoolean(Context context, String key, boolean defValue) {
		return getSp(context).getBoolean(key, defValue);
	}

	public static void putBoolean(Context context, String key, boolean value) {
		// commit writes synchronously on the calling thread, so the value is on disk when the
		// method returns.
		getSp(context).edit().putBoolean(key, value).commit();
	}

	public static String getString(String key, String defValue) {
		return getSp(BaseApplication.getContext()).getString(key, defValue);
	}

	public static void putString(String key, String value) {
		getSp(BaseApplication.getContext()).edit().putString(key, value).commit();
	}
}
