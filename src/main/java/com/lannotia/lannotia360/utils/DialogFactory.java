/*
 * Returns a new, unshown loading dialog, so the caller chooses when to show and dismiss it.
 */
package com.lannotia.lannotia360.utils;

import android.content.Context;

import com.lannotia.lannotia360.views.LoadingProgressDialog;

public class DialogFactory {

    /**
     * 请求时的加载对话框（未显示）
     */
    public static LoadingProgressDialog getAppProgressDialog(Context context) {
        return new LoadingProgressDialog(context);
    }
}
