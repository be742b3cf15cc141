/*
 * Abstract RxJava observer that shows a cancelable loading dialog while a request runs, and
 * cancelling that dialog cancels the request. onSubscribe stores the Disposable and shows the
 * dialog; onError and onComplete dismiss it and hand that Disposable to the subclass's
 * onSubscribeEnd; cancelling the dialog disposes it. Subclasses supply onNext and onSubscribeEnd.
 */
package com.lannotia.lannotia360.net.rx;

import android.content.Context;
import android.content.DialogInterface;

import com.lannotia.lannotia360.KM360Application;
import com.lannotia.lannotia360.manager.UserManager;
import com.lannotia.lannotia360.net.exception.TokenException;
import com.lannotia.lannotia360.utils.DialogFactory;
import com.lannotia.lannotia360.utils.ToastUtil;
import com.lannotia.lannotia360.views.LoadingProgressDialog;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.net.SocketTimeoutException;

public abstract class ShgNetApiObserver<T> implements Observer<T>, DialogInterface.OnCancelListener {
	private Context context;
	public LoadingProgressDialog mLoadingDialog;
	private CharSequence msg;
	/**
	 * Leaves the context, message and dialog null, so no dialog is shown, while errors are still
	 * toasted through the application context.
	 */
	public ShgNetApiObserver(){}

	public ShgNetApiObserver( Context context, CharSequence msg) {
		this.context = context;
		this.msg = msg;
		mLoadingDialog = DialogFactory.getAppProgressDialog(context);
	}

	public ShgNetApiObserver(Context context){
		this(context, "加载中...");
	}

	@Override
	public void onError( Throwable e) {
		dismissLoadDialog();
		onSubscribeEnd(disposable);
		// Token errors clear the user state silently, timeouts get a fixed toast,
		// NullPointerException is not toasted, and anything else toasts its own message.
		if (e instanceof TokenException) {
			UserManager.getInstance().clearUserState();
		}else if (e instanceof SocketTimeoutException) {
			ToastUtil.show( KM360Application.getInstance(), "连接超时");
		} else  if (!(e instanceof NullPointerException)) {
			ToastUtil.show( KM360Application.getInstance(), e.getMessage() );
		}

	}

	private void showLoadDialog( CharSequence msg ) {
		dismissLoadDialog();
		if (mLoadingDialog != null) {
			mLoadingDialog.setOnCancelListener( this );
			mLoadingDialog.setCancelable( true );
			mLoadingDialog.show();
		}
	}

	private void dismissLoadDialog() {
		if (mLoadingDialog != null) {
			mLoadingDialog.dismiss();
		}
	}

	@Override
	public void onComplete() {
		dismissLoadDialog();
		onSubscribeEnd(disposable);
	}

	private Disposable disposable;
	@Override
	public void onSubscribe( Disposable d ) {
		disposable = d;
		showLoadDialog( msg );
	}

	@Override
	public void onCancel( DialogInterface dialog ) {
		if (disposable != null){
			disposable.dispose();
		}

	}

	public abstract void onSubscribeEnd(Disposable mDisposableObserver);
}
