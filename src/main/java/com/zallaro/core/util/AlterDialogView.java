/*
 * Builds a custom dialog: Builder stores a title, a message or custom view, two optional buttons
 * with listeners and a cancelable flag, and create() inflates a layout, fills or hides each part
 * and returns a new dialog. Setters only store values, so they may be called in any order before
 * create(). The theme, the layout and every view id are looked up through MResource by type and
 * name during create(). A button whose text was never set is hidden, and a message takes
 * precedence over a custom content view.
 */
package com.zallaro.core.util;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;

/**
 * 自定义Dialog
 */
public class AlterDialogView extends Dialog {

    /**
     * Uses the platform default dialog theme; Builder.create() uses the two-argument constructor
     * with a looked-up theme instead.
     */
    public AlterDialogView(Context context) {
        super(context);
    }

    public AlterDialogView(Context context, int theme) {
        super(context, theme);
    }

    /**
     * Lets a subclass fix cancelability and a cancel listener at construction; the builder does
     * not use this constructor.
     */
    protected AlterDialogView(Context context, boolean cancelable, OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }

    /**
     * Each setter returns this so calls chain; nothing is built or checked until create(), and
     * calling a setter again replaces the earlier value.
     */
    public static class Builder {
        private Context context;

        /**
         * 标题
         */
        private String title;

        /**
         * 内容
         */
        private String message;
        /**
         * 确定
         */
        private String positiveButtonText;
        /**
         * 取消
         */
        private String negativeButtonText;

        /**
         * May be null; the matching button then still shows its text, but the builder attaches no
         * click handler to it.
         */
        private DialogInterface.OnClickListener positiveButtonClickListener, negativeButtonClickListener;

        private View contentView;

        /**
         * Defaults to false, so a dialog built without setCancelable(true) cannot be cancelled
         * with the back key or an outside touch.
         */
        private boolean mCancelable;

        public Builder(Context context) {
            this.context = context;
        }

        /**
         * 设置对话框内容
         *
         * @param message 内容
         * @return
         */
        public Builder setMessage(String message) {
            this.message = message;
            return this;
        }

        /**
         * 设置对话框内容
         *
         * @param message 内容
         * @return
         */
        public Builder setMessage(int message) {
            // Resolves the string resource immediately, so the context must be usable here; an
            // unknown id makes getString throw rather than storing null.
            this.message = context.getString(message);
            return this;
        }

        /**
         * 设置对话框标题
         *
         * @param title 标题id
         * @return
         */
        public Builder setTitle(int title) {
            this.title = context.getString(title);
            return this;
        }

        /**
         * 设置对话框标题
         *
         * @param title 标题
         * @return
         */
        public Builder setTitle(String title) {
            this.title = title;
            return this;
        }

        public Builder setCancelable(boolean cancelable) {
            mCancelable = cancelable;
            return this;
        }


        /**
         * 设置确定按钮
         *
         * @param positiveButtonText          按钮名
         * @param positiveButtonClickListener 按钮监听
         * @return
         */
        public Builder setPositiveButton(int positiveButtonText, DialogInterface.OnClickListener positiveButtonClickListener) {
            // The text resource is resolved now, while the listener is stored as given, including
            // null.
            this.positiveButtonText = context.getString(positiveButtonText);
            this.positiveButtonClickListener = positiveButtonClickListener;
            return this;
        }

        /**
         * 设置确定按钮
         *
         * @param positiveButtonText          按钮名
         * @param positiveButtonClickListener 按钮监听
         * @return
         */
        public Builder setPositiveButton(String positiveButtonText, DialogInterface.OnClickListener positiveButtonClickListener) {
            this.positiveButtonText = positiveButtonText;
            this.positiveButtonClickListener = positiveButtonClickListener;
            return this;
        }

        /**
         * 设置取消按钮
         *
         * @param negativeButtonText          按钮名
         * @param negativeButtonClickListener 按钮监听
         * @return
         */
        public Builder setNegativeButton(int negativeButtonText, DialogInterface.OnClickListener negativeButtonClickListener) {
            this.negativeButtonText = context.getString(negativeButtonText);
            this.negativeButtonClickListener = negativeButtonClickListener;
            return this;
        }

        /**
         * 设置取消按钮
         *
         * @param negativeButtonText          按钮名
         * @param negativeButtonClickListener 按钮监听
         * @return
         */
        public Builder setNegativeButton(String negativeButtonText, DialogInterface.OnClickListener negativeButtonClickListener) {
            this.negativeButtonText = negativeButtonText;
            this.negativeButtonClickListener = negativeButtonClickListener;
            return this;
        }

        /**
         * 设置内容
         *
         * @param v
         * @return
         */
        public Builder setContentView(View v) {
            // Only shown when no message is set, because create() checks message first and then
            // ignores this view.
            this.contentView = v;
            return this;
        }

        /**
         * 创建对话框
         *
         * @return
         */
        public AlterDialogView create() {
            // Final so the click handlers below can capture it and pass it back as the
            // DialogInterface argument.
            final AlterDialogView dialog;
            LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            // Each create() call looks up the theme again and builds a new dialog with a freshly
            // inflated layout, so one Builder can create several dialogs.
            dialog = new AlterDialogView(context, MResource.getIdByName(context, "style", "Dialog"));
            View layout = inflater.inflate(MResource.getIdByName(context, "layout", "view_alter_dialog"), null);
            dialog.addContentView(layout, new ViewGroup.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            // set the dialog title
            ((TextView) layout.findViewById(MResource.getIdByName(context, "id", "tv_title"))).setText(title);
            // set the confirm button
            if (positiveButtonText != null) {
                ((Button) layout.findViewById(MResource.getIdByName(context, "id", "positiveButton")))
                        .setText(positiveButtonText);
                // A click only forwards to the caller's listener with BUTTON_POSITIVE; the dialog
                // is not dismissed here, so the listener must call dismiss() if the dialog should
                // close.
                if (positiveButtonClickListener != null) {
                    ((Button) layout.findViewById(MResource.getIdByName(context, "id", "positiveButton")))
                            .setOnClickListener(new View.OnClickListener() {
                                public void onClick(View v) {
                                    // The enter and exit calls to NBSEventTraceEngine wrap the
                                    // forwarded callback; keep them paired around it.
                                    NBSEventTraceEngine.onClickEventEnter(v, this);
                                    positiveButtonClickListener.onClick(dialog, DialogInterface.BUTTON_POSITIVE);
                                    NBSEventTraceEngine.onClickEventExit();
                                }
                            });
                }
            } else {
                // if no confirm button just set the visibility to GONE
                layout.findViewById(MResource.getIdByName(context, "id", "positiveButton")).setVisibility(
                        View.GONE);
            }
            // set the cancel button
            if (negativeButtonText != null) {
                ((Button) layout.findViewById(MResource.getIdByName(context, "id", "negativeButton")))
                        .setText(negativeButtonText);
                // Handled like the positive button, but the listener receives BUTTON_NEGATIVE.
                if (negativeButtonClickListener != null) {
                    ((Button) layout.findViewById(MResource.getIdByName(context, "id", "negativeButton")))
                            .setOnClickListener(new View.OnClickListener() {
                                public void onClick(View v) {
                                    NBSEventTraceEngine.onClickEventEnter(v, this);
                                    negativeButtonClickListener.onClick(dialog, DialogInterface.BUTTON_NEGATIVE);
                                    NBSEventTraceEngine.onClickEventExit();
                                }
                            });
                }
            } else {
                // if no cancel button just set the visibility to GONE
                layout.findViewById(MResource.getIdByName(context, "id", "negativeButton")).setVisibility(
                        View.GONE);
            }
            // set content text
            if (message != null) {
                ((TextView) layout.findViewById(MResource.getIdByName(context, "id", "message"))).setText(message);
            } else if (contentView != null) {
                // if no message set
                // add the contentView to the dialog body
                ((LinearLayout) layout.findViewById(MResource.getIdByName(context, "id", "content"))).removeAllViews();
                ((LinearLayout) layout.findViewById(MResource.getIdByName(context, "id", "content"))).addView(
                        contentView, new ViewGroup.LayoutParams(
                                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            }
            dialog.setCancelable(mCancelable);
            // Outside-touch cancelling is switched on explicitly only when cancelable, since its
            // default depends on the dialog theme; it is never switched off here.
            if (mCancelable) {
                dialog.setCanceledOnTouchOutside(true);
            }
            dialog.setContentView(layout);
            return dialog;
        }

    }
}
