/*
 * Converts density-independent pixels to pixels with the display metrics of a given Context or of
 * the application, truncating to int; for example, 10 dip at density 1.5 gives 15.
 */
package com.km.hm_cn_hm.util;

import android.content.Context;
import android.util.TypedValue;

import com.km.hm_cn_hm.application.BaseApplication;

public class DpUtils {

    public static int dip2px(Context context, int dip) {
        return (int) (TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dip, context.getResources().getDisplayMetrics()));
    }

    public static int dip2px(int dip) {
        return (int) (TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dip, BaseApplication.getApplication().getResources().getDisplayMetrics()));
    }
}
