/*
 * Starts an Activity by class from whatever Context is at hand, and returns silently when the
 * context is null.
 */
package com.km.hm_cn_hm.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

public class IntentUtils {

	/** 打开 Activity，可在任意线程调用 */
	public static void startActivity(Context context, Class<?> cls) {
		if (context == null) return;
		Intent intent = new Intent(context, cls);
		// 非 Activity 的 Context 需要新任务栈
		if (!(context instanceof Activity))
			intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		context.startActivity(intent);
	}
}
