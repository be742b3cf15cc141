/*
 * Builds a dialog with no title bar that Back cannot cancel; its content is a spinner above a
 * fixed loading text, laid out in code with 24dp padding.
 */
package com.lannotia.lannotia360.views;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * 加载对话框：转圈和“加载中...”
 */
public class LoadingProgressDialog extends Dialog {

    public LoadingProgressDialog(Context context) {
        super(context);
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setGravity(Gravity.CENTER);
        int padding = (int) (24 * context.getResources().getDisplayMetrics().density);
        layout.setPadding(padding, padding, padding, padding);
        layout.addView(new ProgressBar(context));
        TextView tipText = new TextView(context);
        tipText.setText("加载中...");
        layout.addView(tipText);

        // This must run before setContentView, because the window rejects feature requests once
        // content is added. With cancel disabled, Back doesn't close the dialog, so the caller has
        // to dismiss it.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setCancelable(false);
        setContentView(layout);
    }
}
