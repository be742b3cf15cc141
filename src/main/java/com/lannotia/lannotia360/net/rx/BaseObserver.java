/*
 * Base RxJava observer that turns request lifecycle events into UI feedback: subscription opens a
 * loading dialog, completion or error closes it, and errors are sorted into a reason toast plus a
 * message toast. Subclasses supply onSuccess, which receives each value, and onReFreshUI, which
 * runs only after a successful completion. The Context given to the constructor is used for the
 * dialog and every toast, and the dialog reference is kept between onRequestStart and
 * onRequestEnd.
 */
package com.lannotia.lannotia360.net.rx;

import android.app.Dialog;
import android.content.Context;
import android.net.ParseException;

import com.google.gson.JsonParseException;
import com.lannotia.lannotia360.manager.UserManager;
import com.lannotia.lannotia360.net.exception.NetworkStateException;
import com.lannotia.lannotia360.net.exception.OpenApiResponseException;
import com.lannotia.lannotia360.net.exception.ResponseException;
import com.lannotia.lannotia360.net.exception.TokenException;
import com.lannotia.lannotia360.utils.ToastUtil;
import com.lannotia.lannotia360.views.DialogUtils;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.io.InterruptedIOException;
import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

import org.json.JSONException;

import retrofit2.HttpException;

public abstract class BaseObserver<T> implements Observer<T>{

    private Context mContext;
    private Dialog mLoadingDialog;
    /**
     * Both flags default to true; the one- and two-argument constructors leave the rest at that
     * default.
     */
    private boolean isShowDialog = true;
    /**
     * Governs only the message toast in onFail; the reason toast in onException is shown
     * regardless.
     */
    private boolean isShowToast = true;
    public BaseObserver(Context context) {
        this.mContext = context;
    }
    public BaseObserver(Context context, boolean isShowDialog) {
        this.mContext = context;
        this.isShowDialog = isShowDialog;
    }

    public BaseObserver(Context context, boolean isShowDialog,boolean isShowToast) {
        this.mContext = context;
        this.isShowDialog = isShowDialog;
        this.isShowToast = isShowToast;
    }

    @Override
    public void onSubscribe(Disposable d) {
        // The Disposable is not kept, so this observer cannot cancel the request itself.
        onRequestStart();
    }

    @Override
    public void onNext(T value) {
        onSuccess(value);
    }
    public void onFail(String errorMsg){
        if(isShowToast)
        ToastUtil.show(mContext, errorMsg);

    }
    @Override
    public void onError(Throwable e) {
        e.printStackTrace();
        // Branches are tested in order and the first match wins; most show the reason toast from
        // onException and then the exception's own message through onFail.
        if (e instanceof HttpException) {     //   HTTP错误
            onException(ExceptionReason.BAD_NETWORK);
            onFail(e.getMessage());
        } else if (e instanceof ConnectException
                || e instanceof UnknownHostException) {   //   连接错误
            onException(ExceptionReason.CONNECT_ERROR);
            onFail(e.getMessage());
        } else if (e instanceof InterruptedIOException
                || e instanceof SocketTimeoutException) {   //  连接超时
            onException(ExceptionReason.CONNECT_TIMEOUT);
            onFail(e.getMessage());
        } else if (e instanceof JsonParseException
                || e instanceof JSONException
                || e instanceof ParseException) {
            onException(ExceptionReason.PARSE_ERROR);
            onFail(e.getMessage());
        } else if(e instanceof NetworkStateException){
            onException(ExceptionReason.NET_UNOPEN);
            onFail(e.getMessage());
        } else if (e instanceof TokenException){
            UserManager.getInstance().clearUserState();
        } else if(e instanceof ResponseException){
            onFail(e.getMessage());
        }else if(e instanceof OpenApiResponseException){
            onFail(e.getMessage());
        }else {
            onException(ExceptionReason.UNKNOWN_ERROR);
            onFail(e.getMessage());
        }
        // Runs for every error type so the dialog is closed; onReFreshUI is skipped because an Rx
        // observer receives onError or onComplete, not both.
        onRequestEnd();

    }

    @Override
    public void onComplete() {
        onRequestEnd();
        onReFreshUI();
    }
    /**
     * 请求成功
     *
     * @param t 服务器返回的数据
     */
    protected abstract void onSuccess(T t);

    /**
     * reFresh UI
     */
    protected abstract void onReFreshUI();
    /**
     * 请求开始
     */
    protected void onRequestStart() {
        // The dialog reference is replaced on each call, so onRequestEnd closes only the most
        // recent one.
        if(isShowDialog)
            mLoadingDialog=   DialogUtils.createLoadingDialog(mContext);
    }

    /**
     * 请求结束
     */
    protected void onRequestEnd() {
        if(isShowDialog)
        DialogUtils.closeDialog(mLoadingDialog);
    }

    /**
     * 请求异常
     */
    public void onException(ExceptionReason reason) {
        switch (reason) {
            case CONNECT_ERROR:
                ToastUtil.show(mContext, "连接错误");
                break;

            case CONNECT_TIMEOUT:
                ToastUtil.show(mContext, "连接超时");
                break;

            case BAD_NETWORK:
                ToastUtil.show(mContext, "网络问题");
                break;

            case PARSE_ERROR:
                ToastUtil.show(mContext, "解析数据失败");
                break;

            case UNKNOWN_ERROR:
                ToastUtil.show(mContext, "未知错误");
                break;
            case NET_UNOPEN:
                ToastUtil.show(mContext, "网络连接失败，请检查您的网络设置");
                break;
            default:
                ToastUtil.show(mContext, "未知错误");
                break;
        }
    }

    /**
     * 错误原因
     */
    public enum ExceptionReason {
        /**
         * 网络未连接
         */
        NET_UNOPEN,
        /**
         * 解析数据失败
         */
        PARSE_ERROR,
        /**
         * 网络问题
         */
        BAD_NETWORK,
        /**
         * 连接错误
         */
        CONNECT_ERROR,
        /**
         * 连接超时
         */
        CONNECT_TIMEOUT,
        /**
         * 未知错误
         */
        UNKNOWN_ERROR,


    }

}
