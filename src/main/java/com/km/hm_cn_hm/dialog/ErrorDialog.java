/*
 * Shows a one-button message dialog whose title, body and button label come from the caller, and
 * notifies the caller when the button is pressed.
 */
package com.km.hm_cn_hm.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;

import com.km.hm_cn_hm.R;
import com.km.hm_cn_hm.view.TypeTextView;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;

public class ErrorDialog extends Dialog{
	private TypeTextView title;
	private TypeTextView text2;
	private TypeTextView sure;

	private void assignViews()
	{
		title=(TypeTextView) findViewById(R.id.title);
		text2=(TypeTextView) findViewById(R.id.text2);
		sure=(TypeTextView) findViewById(R.id.sure);
	}
	/**
	 * Views are bound after setContentView. The callback fires before dismiss, and a touch outside
	 * closes the dialog without calling it.
	 */
	public ErrorDialog(Context context, String title,String text2,String sure,final Onclick onclick)  {
		super(context, R.style.MyDialog);
		setContentView(R.layout.dlg_error);
		assignViews();
		this.title.setText(title);
		this.text2.setText(text2);
		this.sure.setText(sure);
		this.sure.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				NBSEventTraceEngine.onClickEventEnter(v, this);
				onclick.sure();
				dismiss();
				NBSEventTraceEngine.onClickEventExit();
			}
		});
		setCanceledOnTouchOutside(true);
	}
	public interface Onclick
	{
		public void sure();
	}
}
