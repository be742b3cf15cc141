/* Stand-in for lib-zxing's ZXingLibrary (com.uuzuche.lib_zxing), which no registry serves: it records the screen metrics for the scanner. */
package com.uuzuche.lib_zxing.activity;

import android.content.Context;
import android.util.DisplayMetrics;

public class ZXingLibrary {

    public static DisplayMetrics displayMetrics;

    public static void initDisplayOpinion(Context context) {
        if (context == null) return;
        displayMetrics = context.getResources().getDisplayMetrics();
    }
}
