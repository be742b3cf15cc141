/*
 * Base RxJava observer for screen requests: it closes the caller's progress UI when the stream
 * ends and shows a warning dialog on failure, while subclasses handle each item in doOnNext. A
 * non-null context must be a BaseActy, because both end callbacks cast it.
 */
package com.km.hm_cn_hm.retrofit;

import android.content.Context;

import com.km.hm_cn_hm.R;
import com.km.hm_cn_hm.acty.BaseActy;
import com.km.hm_cn_hm.dialog.WarningDialog;
import com.km.hm_cn_hm.model.KmResult;
import com.lannotia.lannotia360.utils.LogUtils;
import com.lannotia.lannotia360.utils.ToastUtil;
import com.km.hm_cn_hm.util.Utility;

import rx.Observable;
import rx.Observer;
import rx.Subscription;

public abstract class CustomObserver<T> implements Observer<T> {

	/**
	 * Chooses which progress UI to close: true dismisses the activity's dlg, false calls
	 * stopAnimBase.
	 */
	private boolean isUpload;

	public boolean isUpload() {
		return isUpload;
	}

	public void setUpload(boolean upload) {
		isUpload = upload;
	}

	public CustomObserver() {

	}

	public CustomObserver(Context context) {
		this.context = context;
	}

	private Context context;
	private Subscription subscription;
	private Observable<KmResult<T>> observable;

	public Observable<KmResult<T>> getObservable() {
		return observable;
	}

	public void setObservable(Observable<KmResult<T>> observable) {
		this.observable = observable;
	}

	@Override
	public void onCompleted() {
		if (context != null) {
			if(!isUpload){
				((BaseActy) context).stopAnimBase();
			}else {
				((BaseActy) context).dlg.dismiss();
			}
			// Reset only on completion; after an error the flag keeps its value.
			isUpload = false;
		}
	}

	@Override
	public void onError(Throwable e) {
		if (context != null) {
			if(isUpload){
				((BaseActy) context).dlg.dismiss();
				ToastUtil.show(e.getMessage());
			}else {
				((BaseActy) context).stopAnimBase();
			}
			// 如果是后台返回的异常
			if (e instanceof ApiException) {
				// Server errors turn their code into a message through Utility.getErrorInfo; any
				// other throwable shows the generic network error text.
				new WarningDialog(context, Utility.getErrorInfo(context, ((ApiException) e).getErrorCode()),
						R.mipmap.pop_icon_warn).show();
			} else {
				// 如果是其他异常
				new WarningDialog(context, context.getString(R.string.net_error), R.mipmap.pop_icon_warn).show();
			}
		}
		LogUtils.e(e.getMessage());
	}

	@Override
	public void onNext(T t) {
		doOnNext(t);
	}

	public abstract void doOnNext(T t);

}
