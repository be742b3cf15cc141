/*
 * Provides an EditText that uses the application font and strips disallowed characters as the user
 * types. Each text change runs stringFilter over the whole content and, if anything was removed,
 * replaces the text and puts the cursor at the end.
 */
package com.km.hm_cn_hm.view;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.widget.EditText;

import com.km.hm_cn_hm.application.BaseApplication;

import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.regex.PatternSyntaxException;

public class PunctuationEditText extends EditText {

	private Context mContext;
	private int cursorPos;
	public PunctuationEditText(Context context) {
		super(context);
		// Uses a typeface stored statically on the application class, so it must be loaded before
		// any of these views is created.
		this.setTypeface(BaseApplication.fontFace);
		this.mContext = context;
		initEditText();
	}

	public PunctuationEditText(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.setTypeface(BaseApplication.fontFace);
		this.mContext = context;
		initEditText();
	}

	public PunctuationEditText(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		this.setTypeface(BaseApplication.fontFace);
		this.mContext = context;
		initEditText();
	}

	private void initEditText() {
		this.addTextChangedListener(new TextWatcher(){  
			  
			@Override  
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {  
			}  
  
			@Override  
			public void onTextChanged(CharSequence s, int start, int before, int count) {  
				// Strip disallowed characters and move the cursor to the end
				String str = getText().toString();
				String ss = PunctuationEditText.stringFilter(str.toString());
				// setText fires onTextChanged again, but the filtered text passes the filter
				// unchanged, so this check stops the second pass.
				if (!str.equals(ss)) {
					// The cursor goes to the end rather than staying at the edit point, because
					// the removed characters shift positions.
					int tempSelection = ss.length();
					setText(ss);
					setSelection(tempSelection);
				}
			}  
  
			@Override  
			public void afterTextChanged(Editable s) {  
			}  
		});  
	}

	/**
	 * Deletes every run of characters outside the allowed set: digits, ASCII letters, two Unicode
	 * ranges, space and the listed punctuation. For example, "ab#c" becomes "abc".
	 */
	public static String stringFilter(String str) throws PatternSyntaxException {
		String regEx = "[^0-9a-zA-Z\\u4e00-\\u9fa5.，,。!！？?“”‘’''~ \\u2F00-\\u2FDF]+";
		Pattern p = Pattern.compile(regEx);
		Matcher m = p.matcher(str);
		return m.replaceAll("");
	}


}
