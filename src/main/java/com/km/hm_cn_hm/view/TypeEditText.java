/*
 * An EditText that applies BaseApplication.fontFace in every constructor, and keeps the default
 * typeface when fontFace is null at that moment. Later changes to fontFace do not reach views that
 * already exist.
 */
package com.km.hm_cn_hm.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.EditText;

import com.km.hm_cn_hm.application.BaseApplication;

/**
 * 使用模块字体的 EditText
 */
public class TypeEditText extends EditText {

	public TypeEditText(Context context) {
		super(context);
		initFont();
	}

	public TypeEditText(Context context, AttributeSet attrs) {
		super(context, attrs);
		initFont();
	}

	public TypeEditText(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		initFont();
	}

	private void initFont() {
		if (BaseApplication.fontFace != null)
			this.setTypeface(BaseApplication.fontFace);
	}
}
