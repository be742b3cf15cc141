/*
 * Presents four caller-labelled options plus close and cancel buttons, and reports the choice as
 * an integer code through the Onclick callback. The constructor fills the option texts s1 to s4 in
 * order, and onClick maps each button id to a code before dismissing.
 */
package com.km.hm_cn_hm.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;

import com.km.hm_cn_hm.R;
import com.km.hm_cn_hm.view.TypeTextView;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;

public class SelectRateDialog extends Dialog implements View.OnClickListener {
	private TypeTextView title;
	private TypeTextView selectOne;
	private TypeTextView selectTwo;
	private TypeTextView selectThree;
	private TypeTextView selectFour;
	private TypeTextView cancelBtn;
	private TypeTextView close;
	
	private Onclick onclick=null;
	private void assignViews()
	{
		title=(TypeTextView) findViewById(R.id.title);
		close=(TypeTextView) findViewById(R.id.close);
		close.setOnClickListener(this);
		selectOne=(TypeTextView) findViewById(R.id.select_one);
		selectOne.setOnClickListener(this);
		selectTwo=(TypeTextView) findViewById(R.id.select_two);
		selectTwo.setOnClickListener(this);
		selectThree=(TypeTextView) findViewById(R.id.select_three);
		selectThree.setOnClickListener(this);
		selectFour=(TypeTextView) findViewById(R.id.select_four);
		selectFour.setOnClickListener(this);
		cancelBtn=(TypeTextView) findViewById(R.id.cancel_btn);
		cancelBtn.setOnClickListener(this);
	}
	/**
	 * s1 to s4 label select_one to select_four, which report codes 1 to 4 in the same order.
	 */
	public SelectRateDialog(Onclick onclick, Context context, String titlest, String s1, String s2, String s3, String s4) {
		super(context, R.style.MyDialog);
		setContentView(R.layout.dlg_select_rate);
		this.onclick=onclick;
		assignViews();
		title.setText(titlest);
		selectOne.setText(s1);
		selectTwo.setText(s2);
		selectThree.setText(s3);
		selectFour.setText(s4);
		setCanceledOnTouchOutside(true);
	}
	public interface Onclick
	{
		/**
		 * selecttype is 0 for the close button and 1 to 4 for the options; the cancel button and a
		 * touch outside do not call it.
		 */
		public void close(int selecttype);
	}

	@Override
	public void onClick(View view) {
		NBSEventTraceEngine.onClickEventEnter(view, this);
		// For every coded button the callback runs before dismiss; ids not listed fall to default
		// and do nothing.
		switch (view.getId()) {
			case R.id.close:
				onclick.close(0);
				dismiss();
				break;
			case R.id.select_one:
				onclick.close(1);
				dismiss();
				break;
			case R.id.select_two:
				onclick.close(2);
				dismiss();
				break;
			case R.id.select_three:
				onclick.close(3);
				dismiss();
				break;
			case R.id.select_four:
				onclick.close(4);
				dismiss();
				break;
			case R.id.cancel_btn:
				dismiss();
				break;

			default:
				break;
		}
		NBSEventTraceEngine.onClickEventExit();
	}
}
