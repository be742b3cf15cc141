package com.km.hm_cn_hm.util;

import android.app.Activity;

import java.util.LinkedList;
import java.util.List;

/**
 * 记录模块中打开的 Activity
 */
public class SysApplication {

	private static final SysApplication mInstance = new SysApplication();
	private final List<Activity> mActivities = new LinkedList<>();

	private SysApplication() {
	}

	public static SysApplication getInstance() {
		return mInstance;
	}

	public synchronized void addActivity(Activity activity) {
		if (activity != null && !mActivities.contains(activity))
			mActivities.add(activity);
	}
}
