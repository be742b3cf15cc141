/*
 * Converts dp to pixels with the density recorded by init, or with the system density if init has
 * not run. Adding 0.5 before truncating rounds the result, so 3dp at density 1.5 gives 5.
 */
package com.km.hm_cn_hm.util;

import android.content.res.Resources;

public class Dimension {

	private static float mDensity = -1;

	/** 模块启动时记录屏幕密度 */
	public static void init(Resources resources) {
		mDensity = resources.getDisplayMetrics().density;
	}

	public static int dp2px(int dp) {
		float density = mDensity > 0 ? mDensity : Resources.getSystem().getDisplayMetrics().density;
		return (int) (dp * density + 0.5f);
	}
}
