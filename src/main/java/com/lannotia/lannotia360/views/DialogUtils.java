/*
 * Creates loading dialogs that are already showing, unlike DialogFactory. closeDialog acts only on
 * a non-null dialog that is showing, so repeated or late close calls do nothing.
 */
package com.lannotia.lannotia360.views;

import android.app.Dialog;
import android.content.Context;

public class DialogUtils {

    /**
     * 创建并显示加载对话框
     */
    public static Dialog createLoadingDialog(Context context) {
        Dialog loadingDialog = new LoadingProgressDialog(context);
        loadingDialog.show();
        return loadingDialog;
    }

    public static void closeDialog(Dialog dialog) {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }
}
