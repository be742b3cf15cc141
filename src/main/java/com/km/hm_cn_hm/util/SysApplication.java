/*
 * Keeps one process-wide instance holding the Activities passed to addActivity, in a set backed by
 * a WeakHashMap.
 */
package com.km.hm_cn_hm.util;

import android.app.Activity;

import java.util.Collections;
import java.util.Set;
import java.util.WeakHashMap;

/**
 * 记录模块中打开的 Activity
 */
public class SysApplication {

	private static final SysApplication mInstance = new SysApplication();
	/** 弱引用：页面销毁后不再被这里留住 */
	private final Set<Activity> mActivities = Collections.newSetFromMap(new WeakHashMap<Activity, Boolean>());

	private SysApplication() {
	}

	public static SysApplication getInstance() {
		return mInstance;
	}

	public synchronized void addActivity(Activity activity) {
		// Skips null and already-recorded Activities. The method is synchronized because
		// WeakHashMap has no locking of its own.
		if (activity != null && !mActivities.contains(activity))
			mActivities.add(activity);
	}
}
