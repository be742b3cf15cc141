/*
 * Shows a warning dialog with a caller-chosen image resource and message, which the user closes by
 * tapping the dialog's root view or anywhere outside it.
 */
package com.km.hm_cn_hm.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.km.hm_cn_hm.R;
import com.km.hm_cn_hm.view.TypeTextView;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;

public class WarningDialog extends Dialog {
	private TypeTextView text;
	private ImageView image;
	public WarningDialog(Context context,String textst,int image_id) {
		super(context, R.style.MyDialog);
		setContentView(R.layout.dlg_warning);
		assignViews();
		image.setImageResource(image_id);
		text.setText(textst);
		// Any tap on the view with id dialog closes it; the dismiss call sits between the trace
		// engine's enter and exit calls.
		findViewById(R.id.dialog).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				NBSEventTraceEngine.onClickEventEnter(v, this);
				dismiss();
				NBSEventTraceEngine.onClickEventExit();
			}
		});
		setCanceledOnTouchOutside(true);
	}
	private void assignViews() {
		text = (TypeTextView) findViewById(R.id.text);
		image = (ImageView) findViewById(R.id.image);
	}
}
