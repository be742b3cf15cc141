/*
 * Sends one-shot commands to the watch in DeviceEdit.imei and edits two on/off settings in its
 * C100 parameters. The wake row sends a location request, and the record row a record-monitor
 * request. Parameters are fetched again on every onResume, and the switches are drawn only from
 * mParams. A toggle first puts its switch back, then sends a copy of the parameters with one field
 * changed. Only when that succeeds does the copy become mParams and the switches get redrawn.
 */
package com.km.hm_cn_hm.acty;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.alibaba.fastjson.JSON;
import com.google.gson.Gson;
import com.km.hm_cn_hm.R;
import com.km.hm_cn_hm.application.App;
import com.km.hm_cn_hm.dialog.WarningDialog;
import com.km.hm_cn_hm.javabean.C100Params;
import com.km.hm_cn_hm.javabean.Result;
import com.km.hm_cn_hm.retrofit.CustomObserver;
import com.km.hm_cn_hm.retrofit.RetrofitMethods;
import com.km.hm_cn_hm.retrofit.RetrofitUtils;
import com.km.hm_cn_hm.util.StringUtils;
import com.km.hm_cn_hm.util.Utility;
import com.km.hm_cn_hm.view.SwitchView;
import com.km.hm_cn_hm.view.TypeTextView;
import com.lannotia.lannotia360.utils.ToastUtil;

import java.util.List;

import okhttp3.ResponseBody;
import rx.Observable;
import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 远程控制：唤醒手表、录音控制，免提通话和即时监听开关
 */
public class RemoteControlDetailActivity extends BaseActivity implements SwitchView.OnStateChangedListener {

    TypeTextView typeTextViewWackup;
    TypeTextView typeTextViewRecord;
    SwitchView switchCallMode;
    SwitchView switchImmListen;
    LinearLayout llImmListen;
    RelativeLayout relativeLayout;

    /** 服务器上的手表参数，读到之前为 null */
    private C100Params mParams;

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_remote_control;
    }

    @Override
    protected void initView() {
        // Both switches report to toggleToOn and toggleToOff below.
        switchCallMode.setOnStateChangedListener(this);
        switchImmListen.setOnStateChangedListener(this);
    }

    @Override
    protected void initDate() {
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Fetched on every resume, so the switches follow the server after returning from other
        // screens.
        initAnimBase();
        RetrofitMethods.commonRequest(RetrofitUtils.getApiService().getC100Setting(DeviceEdit.imei),
                new CustomObserver<List<C100Params>>(this) {
                    @Override
                    public void doOnNext(List<C100Params> list) {
                        // An empty reply leaves mParams as it was, which is null on the first
                        // load, so changeSwitch then refuses.
                        if (list != null && !list.isEmpty()) {
                            mParams = list.get(0);
                            showSwitches();
                        }
                    }
                });
    }

    private void showSwitches() {
        switchCallMode.setOpened(mParams.isCallmode());
        switchImmListen.setOpened(mParams.isImlisten());
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // The stored account is sent with each command.
        String account = App.sharedUtility.getAccount();
        if (id == R.id.ttv_wackup_watch) {
            sendCommand(RetrofitUtils.getApiService().getLocation(account, DeviceEdit.imei));
        } else if (id == R.id.ttv_revord_controll) {
            sendCommand(RetrofitUtils.getApiService().getRecordMonitor(account, DeviceEdit.imei));
        } else if (id == R.id.ll_imm_listen) {
            // 点整行等于点开关
            switchImmListen.performClick();
        }
    }

    @Override
    public void toggleToOn(View view) {
        changeSwitch((SwitchView) view, true);
    }

    @Override
    public void toggleToOff(View view) {
        changeSwitch((SwitchView) view, false);
    }

    /** 开关先恢复原状，服务器保存成功后再改 */
    private void changeSwitch(SwitchView view, boolean on) {
        // The switch goes back to its old state, so it changes only once the server accepts the
        // new value.
        view.setOpened(!on);
        if (mParams == null) {
            // Until the parameters have loaded, a toast is shown and nothing is sent.
            ToastUtil.show(this, getString(R.string.hm_set_not_loaded));
            return;
        }
        Gson gson = new Gson();
        // A Gson round trip gives a separate copy, so mParams is not changed if the update fails.
        final C100Params params = gson.fromJson(gson.toJson(mParams), C100Params.class);
        // Any view other than switchCallMode is taken as the immediate-listen switch.
        if (view == switchCallMode) {
            params.setCallmode(on);
        } else {
            params.setImlisten(on);
        }
        updateSetting(params, new ResSuccessListener() {
            @Override
            public void onResSuccess() {
                // The copy replaces mParams only here, so mParams stays the last state the server
                // accepted.
                mParams = params;
                showSwitches();
            }
        });
    }

    /** 发指令给手表，显示服务器的回复 */
    private void sendCommand(Observable<ResponseBody> command) {
        initAnimBase();
        command.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ResponseBody>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        stopAnimBase();
                        new WarningDialog(RemoteControlDetailActivity.this, getString(R.string.net_error),
                                R.mipmap.pop_icon_warn).show();
                    }

                    @Override
                    public void onNext(ResponseBody body) {
                        Result result;
                        try {
                            // An unreadable body goes to onError and shows the network-error
                            // dialog.
                            result = JSON.parseObject(body.string(), Result.class);
                        } catch (Exception e) {
                            onError(e);
                            return;
                        }
                        stopAnimBase();
                        String msg = result.getMsg();
                        // A positive code shows the server's msg, or the mapped text when msg is
                        // empty. Otherwise a toast shows msg, or the default "sent" text.
                        if (result.getErrorCode() > 0) {
                            if (StringUtils.isEmpty(msg)) {
                                msg = Utility.getErrorInfo(RemoteControlDetailActivity.this, result.getErrorCode());
                            }
                            new WarningDialog(RemoteControlDetailActivity.this, msg, R.mipmap.pop_icon_warn).show();
                        } else {
                            ToastUtil.show(RemoteControlDetailActivity.this,
                                    StringUtils.isEmpty(msg) ? getString(R.string.hm_rc_sent) : msg);
                        }
                    }
                });
    }
}
