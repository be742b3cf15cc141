/*
 * Toggles a password field between hidden and plain text from an eye icon, whose selected state is
 * the only record of the current mode. build() starts the field hidden and wires the click.
 */
package com.lannotia.lannotia360.utils;

import android.graphics.Typeface;
import android.text.InputType;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

/**
 * 密码明文/密文切换：点击眼睛图标切换，eye的selected状态表示当前是否明文
 */
public class SeePwdHelper {

    /**
     * Both types keep TYPE_CLASS_TEXT; only the variation differs, masked versus shown.
     */
    private static final int TYPE_HIDDEN = InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD;
    private static final int TYPE_VISIBLE = InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD;

    public static void build(final EditText editText, final ImageView eye) {
        //默认密文
        setVisible(editText, eye, false);
        eye.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Flips from the icon's current selected state, so the field and the icon stay in
                // step across clicks.
                setVisible(editText, eye, !eye.isSelected());
            }
        });
    }

    private static void setVisible(EditText editText, ImageView eye, boolean visible) {
        //切换输入类型时保留原来的字体，避免变成等宽字体
        Typeface typeface = editText.getTypeface();
        editText.setInputType(visible ? TYPE_VISIBLE : TYPE_HIDDEN);
        editText.setTypeface(typeface);
        //光标保持在末尾
        editText.setSelection(editText.getText().length());
        eye.setSelected(visible);
    }
}
