/*
 * Thirteen-option version of the rate chooser. The constructor sets the title and labels thirteen
 * buttons in order from s1 to s13. assignViews registers this dialog as the click listener for
 * them and for the close and cancel buttons. onClick turns the clicked id into an integer code,
 * passes it to the Onclick callback and then dismisses, so the caller learns the choice only
 * through that code.
 */
package com.km.hm_cn_hm.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;

import com.km.hm_cn_hm.R;
import com.km.hm_cn_hm.view.TypeTextView;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;

public class SelectRateDialogType3 extends Dialog implements View.OnClickListener {
	private TypeTextView title;
	private TypeTextView selectOne;
	private TypeTextView selectTwo;
	private TypeTextView selectThree;
	private TypeTextView selectFour;
	private TypeTextView selectFive;
	private TypeTextView selectSix;
	private TypeTextView selectSeven;
	private TypeTextView selectEight;
	private TypeTextView selectNine;
	private TypeTextView selectTen;
	private TypeTextView selectEleven;
	private TypeTextView selectTwelve;
	private TypeTextView selectThirteen;
	private TypeTextView cancelBtn;
	private TypeTextView close;
	
	/**
	 * Set in the constructor; the handler calls it without a null check for the close and option
	 * buttons.
	 */
	private Onclick onclick=null;
	/**
	 * Must run after setContentView so findViewById searches the dlg_select_rate_3 layout; each id
	 * looked up must exist there, or the setOnClickListener call that follows it throws.
	 */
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
		selectFive=(TypeTextView) findViewById(R.id.select_five);
		selectFive.setOnClickListener(this);
		selectSix=(TypeTextView) findViewById(R.id.select_six);
		selectSix.setOnClickListener(this);
		selectSeven=(TypeTextView) findViewById(R.id.select_seven);
		selectSeven.setOnClickListener(this);
		selectEight=(TypeTextView) findViewById(R.id.select_eight);
		selectEight.setOnClickListener(this);
		selectNine=(TypeTextView) findViewById(R.id.select_nine);
		selectNine.setOnClickListener(this);
		selectTen=(TypeTextView) findViewById(R.id.select_ten);
		selectTen.setOnClickListener(this);
		selectEleven=(TypeTextView) findViewById(R.id.select_eleven);
		selectEleven.setOnClickListener(this);
		selectTwelve=(TypeTextView) findViewById(R.id.select_twelve);
		selectTwelve.setOnClickListener(this);
		selectThirteen=(TypeTextView) findViewById(R.id.select_thirteen);
		selectThirteen.setOnClickListener(this);
		cancelBtn=(TypeTextView) findViewById(R.id.cancel_btn);
		cancelBtn.setOnClickListener(this);
	}
	/**
	 * Parameters map by position: s1 labels select_one and reports code 1, up to s13 on
	 * select_thirteen with code 13. For example, s7 is shown on select_seven, and choosing it
	 * calls close(7).
	 */
	public SelectRateDialogType3(Onclick onclick, Context context, String titlest, String s1, String s2, String s3,
	                             String s4, String s5, String s6, String s7, String s8, String s9, String s10,
	                             String s11, String s12, String s13) {
		super(context, R.style.MyDialog);
		setContentView(R.layout.dlg_select_rate_3);
		this.onclick=onclick;
		assignViews();
		title.setText(titlest);
		selectOne.setText(s1);
		selectTwo.setText(s2);
		selectThree.setText(s3);
		selectFour.setText(s4);
		selectFive.setText(s5);
		selectSix.setText(s6);
		selectSeven.setText(s7);
		selectEight.setText(s8);
		selectNine.setText(s9);
		selectTen.setText(s10);
		selectEleven.setText(s11);
		selectTwelve.setText(s12);
		selectThirteen.setText(s13);
		setCanceledOnTouchOutside(true);
	}
	public interface Onclick
	{
		/**
		 * selecttype ranges from 0 to 13: 0 means the close button, and 1 to 13 the option in the
		 * order given to the constructor; cancel never calls it.
		 */
		public void close(int selecttype);
	}

	@Override
	public void onClick(View view) {
		NBSEventTraceEngine.onClickEventEnter(view, this);
		// Each coded case calls back first and then dismisses; the cancel button only dismisses,
		// and ids not listed fall to default and are ignored.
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
			case R.id.select_five:
				onclick.close(5);
				dismiss();
				break;
			case R.id.select_six:
				onclick.close(6);
				dismiss();
				break;
			case R.id.select_seven:
				onclick.close(7);
				dismiss();
				break;
			case R.id.select_eight:
				onclick.close(8);
				dismiss();
				break;
			case R.id.select_nine:
				onclick.close(9);
				dismiss();
				break;
			case R.id.select_ten:
				onclick.close(10);
				dismiss();
				break;
			case R.id.select_eleven:
				onclick.close(11);
				dismiss();
				break;
			case R.id.select_twelve:
				onclick.close(12);
				dismiss();
				break;
			case R.id.select_thirteen:
				onclick.close(13);
				dismiss();
				break;
			case R.id.cancel_btn:
				dismiss();
				break;

			default:
				break;
		}
		// Pairs with the enter call at the top, and runs after every branch because each case ends
		// in break rather than return.
		NBSEventTraceEngine.onClickEventExit();
	}
}
