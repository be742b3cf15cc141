/*
 * Shows a waiting dialog in the MyDialog style from the dlg_wait layout, filling its text and name
 * views from the constructor arguments.
 */
package com.km.hm_cn_hm.dialog;

import android.app.Dialog;
import android.content.Context;
import android.widget.ImageView;

import com.km.hm_cn_hm.R;
import com.km.hm_cn_hm.view.TypeTextView;

public class WaitDialog extends Dialog {
	private TypeTextView text;
	private TypeTextView name;
	private ImageView head;
	public WaitDialog(Context context, String textst, String headst, String namest) {
		super(context, R.style.MyDialog);
		setContentView(R.layout.dlg_wait);
		assignViews();
		
		text.setText(textst);
		name.setText(namest);
		// Touching outside cannot dismiss it; the back key still cancels it, as that is the Dialog
		// default.
		setCanceledOnTouchOutside(false);
	}
	private void assignViews() {
		head = (ImageView) findViewById(R.id.head);
		name = (TypeTextView) findViewById(R.id.name);
		text = (TypeTextView) findViewById(R.id.text);
	}
}
