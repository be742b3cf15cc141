/*
 * A TextView whose constructors all apply BaseApplication.fontFace once, if it is set. A view
 * built before fontFace is assigned keeps the default typeface.
 */
package com.km.hm_cn_hm.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

import com.km.hm_cn_hm.application.BaseApplication;

/**
 * 使用模块字体的 TextView
 */
public class TypeTextView extends TextView {

	public TypeTextView(Context context) {
		super(context);
		initFont();
	}

	public TypeTextView(Context context, AttributeSet attrs) {
		super(context, attrs);
		initFont();
	}

	public TypeTextView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		initFont();
	}

	private void initFont() {
		if (BaseApplication.fontFace != null)
			this.setTypeface(BaseApplication.fontFace);
	}
}
