/*
 * Shows a titled dialog with one editable field and Sure and Cancel buttons, and hands the typed
 * text to a caller-supplied callback when Sure is pressed. Each constructor inflates the same
 * dlg_edit layout and binds its views through assignViews. It then shows either the free-text
 * field or the numeric field and hides the other. The numeric constructors take a caller-chosen
 * length limit and input type, and the constructor taking a C100Onclick also shows a spinner whose
 * position is returned with the text. Cancel and a touch outside close the dialog without calling
 * back.
 */
package com.km.hm_cn_hm.dialog;

import android.app.Dialog;
import android.content.Context;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.ArrayAdapter;
import android.widget.Spinner;

import com.km.hm_cn_hm.R;
import com.km.hm_cn_hm.util.ArrayIndexUtil;
import com.km.hm_cn_hm.view.PunctuationEditText;
import com.km.hm_cn_hm.view.TypeEditText;
import com.km.hm_cn_hm.view.TypeTextView;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;

/**
 * assignViews fills these fields, and the listeners created in each constructor share them; spName
 * is bound only in the C100Onclick constructor and stays null otherwise.
 */
public class EditDialog extends Dialog {
	private TypeTextView title;
	private TypeTextView sure;
	private TypeTextView cancel;
	private TypeEditText edit1;
	private PunctuationEditText edit2;
	private Spinner spName;
	/**
	 * Free-text variant: shows edit2 prefilled with text2, caps it at 170 characters, and passes
	 * its content to onclick.sure when Sure is pressed.
	 */
	public EditDialog(Context context, final Onclick onclick, String titlest, String text2) {
		super(context, R.style.MyDialog);
		setContentView(R.layout.dlg_edit);
		assignViews();
		edit1.setVisibility(View.GONE);
		edit2.setVisibility(View.VISIBLE);
		edit2.setText(text2);
		// setFilters replaces the view's whole filter array, and it runs after setText, so the
		// prefilled text is not cut to 170 characters; only later edits are.
		InputFilter[] emojiFilters = {new InputFilter.LengthFilter(170)};
		edit2.setFilters(emojiFilters);
		// Asks the window to show the keyboard when the dialog gains focus, alongside the direct
		// InputMethodManager request for the visible field.
		getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
		InputMethodManager inputMethodManager = (InputMethodManager)  ((EditDialog.this)
				.getContext().getSystemService(Context.INPUT_METHOD_SERVICE));
		inputMethodManager.showSoftInput(edit2,0);
		inputMethodManager.toggleSoftInput(0,InputMethodManager.HIDE_NOT_ALWAYS);
		title.setText(titlest);
		sure.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				NBSEventTraceEngine.onClickEventEnter(v, this);
				// The callback gets the text before dismiss runs; an empty field yields an empty
				// string.
				onclick.sure(edit2.getText().toString());
				dismiss();
				NBSEventTraceEngine.onClickEventExit();
			}
		});
		cancel.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				NBSEventTraceEngine.onClickEventEnter(v, this);
				dismiss();
				NBSEventTraceEngine.onClickEventExit();
			}
		});
		setCanceledOnTouchOutside(true);
	}
	/**
	 * Numeric variant with a hint. Its watcher keeps at most one digit after a point, turns a lone
	 * point into "0.", and lets a leading zero be followed only by a point.
	 */
	public EditDialog(Context context,String hint,  final Onclick onclick, String titlest, String number, int len, int inputType) {
		super(context, R.style.MyDialog);
		setContentView(R.layout.dlg_edit);
		assignViews();
		edit2.setVisibility(View.GONE);
		edit1.setVisibility(View.VISIBLE);
		edit1.setInputType(inputType);
		edit1.setHint(hint);
		edit1.setText(number);
		edit1.setSelection(number.length());
		// The caller's len caps later edits; the prefilled number was set before this filter, so
		// it is not cut.
		InputFilter[] emojiFilters = {new InputFilter.LengthFilter(len)};
		edit1.setFilters(emojiFilters);
		getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
		InputMethodManager inputMethodManager = (InputMethodManager)  ((EditDialog.this)
				.getContext().getSystemService(Context.INPUT_METHOD_SERVICE));
		inputMethodManager.showSoftInput(edit1,0);
		inputMethodManager.toggleSoftInput(0,InputMethodManager.HIDE_NOT_ALWAYS);
		edit1.addTextChangedListener(new TextWatcher() {
			@Override
			public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

			}

			@Override
			public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
				// chars holds the latest value, so each rule sees any rewrite made by an earlier
				// rule. Each setText re-enters this method with the new text, which then passes
				// every rule unchanged.
				CharSequence chars = charSequence;
				if(chars.toString().contains("."))
				{
					// The number of digits after the point is length minus one minus the index of
					// the point. Example: "12.34" gives 5-1-2 = 2, so the text is cut to indexOf+2
					// = 4 characters, "12.3".
					if(chars.length()-1-chars.toString().indexOf(".")>1)
					{
						chars = chars.toString()
								.subSequence(0,
										chars.toString().indexOf(".")+2);
						edit1.setText(chars);
						edit1.setSelection(chars.length());
					}
				}
				// substring(0) is the whole trimmed text, so this fires only when the text is a
				// bare point; "." becomes "0." with the cursor after the point.
				if(chars.toString().trim().substring(0).equals("."))
				{
					chars = "0"+chars;
					edit1.setText(chars);
					edit1.setSelection(2);
				}

				// "05" is reduced to "0" with the cursor at 1, while "0.5" passes, because its
				// second character is the point.
				if (chars.toString().startsWith("0")
						&& chars.toString().trim().length()>1)
				{
					if(!chars.toString().substring(1, 2).equals("."))
					{
						edit1.setText(chars.subSequence(0, 1));
						edit1.setSelection(1);
						return;
					}
				}
			}

			@Override
			public void afterTextChanged(Editable editable) {

			}
		});

		title.setText(titlest);
		sure.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				NBSEventTraceEngine.onClickEventEnter(v, this);
				onclick.sure(edit1.getText().toString());
				dismiss();
				NBSEventTraceEngine.onClickEventExit();
			}
		});
		cancel.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				NBSEventTraceEngine.onClickEventEnter(v, this);
				dismiss();
				NBSEventTraceEngine.onClickEventExit();
			}
		});
		setCanceledOnTouchOutside(true);
	}
	
	/**
	 * Like the hinted variant but with no hint, and its watcher applies only the one-decimal and
	 * lone-point rules, so a leading zero as in "05" is kept.
	 */
	public EditDialog(Context context, final Onclick onclick, String titlest, String number, int len, int inputType) {
		super(context, R.style.MyDialog);
		setContentView(R.layout.dlg_edit);
		assignViews();
		edit2.setVisibility(View.GONE);
		edit1.setVisibility(View.VISIBLE);
		edit1.setInputType(inputType);
		edit1.setText(number);
		edit1.setSelection(number.length());
		InputFilter[] emojiFilters = {new InputFilter.LengthFilter(len)};
		edit1.setFilters(emojiFilters);
		getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);        
		InputMethodManager inputMethodManager = (InputMethodManager)  ((EditDialog.this)
				.getContext().getSystemService(Context.INPUT_METHOD_SERVICE));
		inputMethodManager.showSoftInput(edit1,0);  
		inputMethodManager.toggleSoftInput(0,InputMethodManager.HIDE_NOT_ALWAYS); 
		edit1.addTextChangedListener(new TextWatcher() {
			@Override
			public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

			}

			@Override
			public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
				CharSequence chars = charSequence;
				if(chars.toString().contains("."))
				{
					if(chars.length()-1-chars.toString().indexOf(".")>1)
					{
						chars = chars.toString()
								.subSequence(0,
										chars.toString().indexOf(".")+2);
						edit1.setText(chars);
						edit1.setSelection(chars.length());
					}
				}
				if(chars.toString().trim().substring(0).equals("."))
				{
					chars = "0"+chars;
					edit1.setText(chars);
					edit1.setSelection(2);
				}

			}

			@Override
			public void afterTextChanged(Editable editable) {

			}
		});

		title.setText(titlest);
		sure.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				NBSEventTraceEngine.onClickEventEnter(v, this);
				onclick.sure(edit1.getText().toString());
				dismiss();
				NBSEventTraceEngine.onClickEventExit();
			}
		});
		cancel.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				NBSEventTraceEngine.onClickEventEnter(v, this);
				dismiss();
				NBSEventTraceEngine.onClickEventExit();
			}
		});
		setCanceledOnTouchOutside(true);
	}

	/**
	 * Numeric field plus a spinner filled from the relatives string array. name preselects an
	 * entry through ArrayIndexUtil.index, and Sure returns the text with the selected position. No
	 * watcher is added, so decimals are not trimmed here.
	 */
	public EditDialog(Context context, final C100Onclick onclick, String titlest, String number, String name, int len,
	                  int inputType) {
		super(context, R.style.MyDialog);
		setContentView(R.layout.dlg_edit);
		assignViews();
		edit2.setVisibility(View.GONE);
		edit1.setVisibility(View.VISIBLE);
		edit1.setInputType(inputType);
		edit1.setText(number);
		edit1.setSelection(number.length());
		InputFilter[] emojiFilters = {new InputFilter.LengthFilter(len)};
		edit1.setFilters(emojiFilters);
		getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
		InputMethodManager inputMethodManager = (InputMethodManager)  ((EditDialog.this)
				.getContext().getSystemService(Context.INPUT_METHOD_SERVICE));
		inputMethodManager.showSoftInput(edit1,0);
		inputMethodManager.toggleSoftInput(0,InputMethodManager.HIDE_NOT_ALWAYS);
		spName = (Spinner) findViewById(R.id.spName);
		spName.setVisibility(View.VISIBLE);
		String[] strs=context.getResources().getStringArray(R.array.relatives);
		ArrayAdapter<String> adapter=new ArrayAdapter<String>(context, android.R.layout.simple_spinner_item,strs);
		adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		spName.setAdapter(adapter);
		spName.setSelection(ArrayIndexUtil.index(strs,name));
		title.setText(titlest);
		sure.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				NBSEventTraceEngine.onClickEventEnter(v, this);
				// The position indexes strs as loaded above, so the caller maps it back through
				// the same relatives array.
				int id = spName.getSelectedItemPosition();
				String input = edit1.getText().toString();
				onclick.c100Sure(input,id);
				dismiss();
				NBSEventTraceEngine.onClickEventExit();
			}
		});
		cancel.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				NBSEventTraceEngine.onClickEventEnter(v, this);
				dismiss();
				NBSEventTraceEngine.onClickEventExit();
			}
		});
		setCanceledOnTouchOutside(true);
	}

	/**
	 * Must run after setContentView, since findViewById searches the inflated layout; each
	 * constructor calls it before touching any view.
	 */
	private void assignViews()
	{
		title=(TypeTextView) findViewById(R.id.title);
		sure=(TypeTextView) findViewById(R.id.sure);
		cancel=(TypeTextView) findViewById(R.id.cancel);
		edit1=(TypeEditText) findViewById(R.id.edit1);
		edit2=(PunctuationEditText) findViewById(R.id.edit2);
	}
	/**
	 * Callback for the three text-only constructors, called only on Sure.
	 */
	public interface Onclick
	{
		public void sure(String text2);
	}

	/**
	 * Callback for the spinner constructor; index is the spinner's selected position.
	 */
	public interface C100Onclick
	{
		public void c100Sure(String text2, int index);
	}
}
