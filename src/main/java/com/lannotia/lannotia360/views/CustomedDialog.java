/*
 * Builds a dialog with one message and one button. Construction goes through getNoTittleInstance,
 * which fills in both texts and wires the button to dismiss the dialog before calling the optional
 * listener.
 */
package com.lannotia.lannotia360.views;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.widget.TextView;

import com.lannotia.lannotia360.R;

/**
 * 无标题的提示框：一段文字和一个按钮
 */
public class CustomedDialog extends Dialog {

    private CustomedDialog(Activity activity) {
        super(activity, R.style.MyDialogStyle);
        setContentView(R.layout.dialog_customed);
        // Tapping outside also dismisses the dialog, without calling the listener.
        setCanceledOnTouchOutside(true);
    }

    /**
     * @param listener 按钮的点击；为 null 时只关闭对话框
     */
    public static CustomedDialog getNoTittleInstance(Activity activity, String message, String buttonText,
                                                     final View.OnClickListener listener) {
        final CustomedDialog dialog = new CustomedDialog(activity);
        ((TextView) dialog.findViewById(R.id.customed_message)).setText(message);
        TextView button = (TextView) dialog.findViewById(R.id.customed_button);
        button.setText(buttonText);
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog is dismissed before the listener runs; with a null listener it just
                // closes.
                dialog.dismiss();
                if (listener != null) {
                    listener.onClick(v);
                }
            }
        });
        return dialog;
    }

    /** 提示的文字 */
    public String getMessage() {
        // Reads the text back from the view, so it reflects whatever was set last.
        return ((TextView) findViewById(R.id.customed_message)).getText().toString();
    }
}
