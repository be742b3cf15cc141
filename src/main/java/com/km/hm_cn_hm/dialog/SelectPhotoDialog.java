/*
 * Offers camera, album and cancel choices under a caller-set title. One onClick handler serves all
 * three buttons and forwards the camera or album choice to the Onclick callback.
 */
package com.km.hm_cn_hm.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;

import com.km.hm_cn_hm.R;
import com.km.hm_cn_hm.view.TypeTextView;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;

public class SelectPhotoDialog extends Dialog implements View.OnClickListener {
	private TypeTextView title;
	private TypeTextView selectCamera;
	private TypeTextView selectAlbum;
	private TypeTextView cancelBtn;
	
	/**
	 * Set in the constructor before any button can be clicked; a null callback would throw on the
	 * camera or album choice.
	 */
	private Onclick onclick=null;
	private void assignViews()
	{
		title=(TypeTextView) findViewById(R.id.title);
		selectCamera=(TypeTextView) findViewById(R.id.select_camera);
		selectAlbum=(TypeTextView) findViewById(R.id.select_album);
		cancelBtn=(TypeTextView) findViewById(R.id.cancel_btn);
		selectCamera.setOnClickListener(this);
		selectAlbum.setOnClickListener(this);
		cancelBtn.setOnClickListener(this);
	}
	
	public SelectPhotoDialog(Onclick onclick,Context context,String titlest) {
		super(context, R.style.MyDialog);
		this.onclick=onclick;
		setContentView(R.layout.dlg_select_photo);
		assignViews();
		title.setText(titlest);
		setCanceledOnTouchOutside(true);
	}
	public interface Onclick
	{
		public void selectCamera();
		public void selectAlbum();
	}

	@Override
	public void onClick(View view) {
		NBSEventTraceEngine.onClickEventEnter(view, this);
		// Unlike the rate dialogs, dismiss runs here before the callback, and cancel only
		// dismisses. Switching on R.id values needs them to be compile-time constants, as they are
		// in an application module.
		switch (view.getId()) {
			case R.id.select_camera:
				dismiss();
				onclick.selectCamera();
				break;
			case R.id.select_album:
				dismiss();
				onclick.selectAlbum();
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
