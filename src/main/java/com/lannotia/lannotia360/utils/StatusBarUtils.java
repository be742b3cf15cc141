/*
 * Looks up the platform's status_bar_height dimension by name and returns it in pixels, or 0 when
 * the resource is not found.
 */
package com.lannotia.lannotia360.utils;

import android.content.Context;

public class StatusBarUtils {

    /**
     * 状态栏高度（像素）
     */
    public static int getStatusBarHeight(Context context) {
        int resourceId = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        return resourceId > 0 ? context.getResources().getDimensionPixelSize(resourceId) : 0;
    }
}
