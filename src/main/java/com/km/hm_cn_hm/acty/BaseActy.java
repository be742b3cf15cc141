/*
 * A base activity that owns a shared waiting dialog and sends changed watch settings to the
 * server. updateSetting shows the dialog, sends the params for the watch in DeviceEdit.imei on an
 * IO thread, and handles the reply on the main thread. A network or parse failure shows a
 * network-error warning, a positive error code shows the matching message, and otherwise the
 * optional listener is called. The dialog is created in onCreate, so these methods can only be
 * used after it.
 */
package com.km.hm_cn_hm.acty;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;

import com.alibaba.fastjson.JSON;
import com.km.hm_cn_hm.R;
import com.km.hm_cn_hm.dialog.WaitDialog;
import com.km.hm_cn_hm.dialog.WarningDialog;
import com.km.hm_cn_hm.javabean.C100Params;
import com.km.hm_cn_hm.javabean.Result;
import com.km.hm_cn_hm.retrofit.RetrofitUtils;
import com.km.hm_cn_hm.util.Utility;

import okhttp3.ResponseBody;
import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 手表模块页面的基类：等待框和修改 C100 参数
 */
public class BaseActy extends FragmentActivity {

    /**
     * Created in onCreate; subclasses show and dismiss it directly as well as through the helpers.
     */
    public WaitDialog dlg;

    /**
     * Called only when the reply parses and its error code is 0 or less.
     */
    public interface ResSuccessListener {
        void onResSuccess();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        dlg = new WaitDialog(this, getString(R.string.loading), "", "");
    }

    public void initAnimBase() {
        dlg.show();
    }

    public void stopAnimBase() {
        // The isShowing check lets this be called even when the dialog was never shown.
        if (dlg.isShowing()) {
            dlg.dismiss();
        }
    }

    public void updateSetting(C100Params params) {
        // With no listener, a successful save only closes the dialog.
        updateSetting(params, null);
    }

    /**
     * 把 C100 参数发给手表，成功后回调 listener
     */
    public void updateSetting(C100Params params, final ResSuccessListener listener) {
        dlg.show();
        // The target watch comes from the static DeviceEdit.imei, so that field must be set before
        // this call.
        RetrofitUtils.getApiService().setC100Setting(DeviceEdit.imei, params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ResponseBody>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        stopAnimBase();
                        new WarningDialog(BaseActy.this, getString(R.string.net_error), R.mipmap.pop_icon_warn).show();
                    }

                    @Override
                    public void onNext(ResponseBody body) {
                        stopAnimBase();
                        Result result;
                        try {
                            // If reading or parsing the body fails, the error goes to onError, so
                            // it shows the same network warning as a failed request.
                            result = JSON.parseObject(body.string(), Result.class);
                        } catch (Exception e) {
                            onError(e);
                            return;
                        }
                        // An error code above 0 is a failure; 0 or any negative code counts as
                        // success.
                        if (result.getErrorCode() > 0) {
                            new WarningDialog(BaseActy.this, Utility.getErrorInfo(BaseActy.this, result.getErrorCode()),
                                    R.mipmap.pop_icon_warn).show();
                        } else if (listener != null) {
                            listener.onResSuccess();
                        }
                    }
                });
    }
}
