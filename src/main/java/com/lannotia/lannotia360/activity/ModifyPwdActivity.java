/*
 * Runs the change-password screen: once the views are bound, afterBindView styles the status bar
 * and wires a show/hide toggle for each of the three password fields, and a tap on the submit view
 * runs checkInfo. checkInfo validates the trimmed inputs locally, then sends the old, new and
 * confirmation passwords through an Rx chain that ends in a BaseObserver. On a zero result code
 * the locally stored login is rewritten with the new password. The lifecycle overrides report
 * start, stop, post-create and post-resume events to the tracing library under the class name
 * before calling super.
 */
package com.lannotia.lannotia360.activity;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.gyf.barlibrary.ImmersionBar;
import com.lannotia.lannotia360.R;
import com.lannotia.lannotia360.base.BaseActivity;
import com.lannotia.lannotia360.bean.Login;
import com.lannotia.lannotia360.bean.UserData;
import com.lannotia.lannotia360.manager.UserManager;
import com.lannotia.lannotia360.net.BaseResponseBean;
import com.lannotia.lannotia360.net.NetApiGeneratorFactory;
import com.lannotia.lannotia360.net.rx.BaseObserver;
import com.lannotia.lannotia360.net.rx.ResponseFun;
import com.lannotia.lannotia360.net.rx.RxHelper;
import com.lannotia.lannotia360.utils.SeePwdHelper;
import com.lannotia.lannotia360.utils.ToastUtil;
import com.networkbench.agent.impl.api.v2.TraceFieldInterface;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

/**
 * 修改密码
 */
@NBSInstrumented
public class ModifyPwdActivity extends BaseActivity implements TraceFieldInterface {

    @BindView(R.id.iv_back)
    ImageView mIvBack;
    @BindView(R.id.rl_login_root)
    RelativeLayout mRlLoginRoot;
    @BindView(R.id.iv_old_password)
    ImageView mIvOldPassword;
    @BindView(R.id.et_old_pwd)
    EditText mEtOldPwd;
    @BindView(R.id.old_seeIv)
    ImageView mOldSeeIv;
    @BindView(R.id.rl_old_pwd)
    RelativeLayout mRlOldPwd;
    @BindView(R.id.iv_new_pwd)
    ImageView mIvNewPwd;
    @BindView(R.id.et_new_pwd)
    EditText mEtNewPwd;
    @BindView(R.id.new_seeIv)
    ImageView mNewSeeIv;
    @BindView(R.id.rl_new_pwd)
    RelativeLayout mRlNewPwd;
    @BindView(R.id.iv_confirm_pwd)
    ImageView mIvConfirmPwd;
    @BindView(R.id.confirm_seeIv)
    ImageView mConfirmSeeIv;
    @BindView(R.id.rl_confirm_pwd)
    RelativeLayout mRlConfirmPwd;
    @BindView(R.id.tv_bind)
    TextView mTvBind;
    @BindView(R.id.et_confirm_pwd)
    EditText mEtConfirmPwd;

    /**
     * The activity itself, used as the Context for every toast and for the observer built inside
     * checkInfo.
     */
    private Context mContext = this;

    @Override
    public int getLayoutId() {
        return R.layout.activity_modify_pwd;
    }

    @Override
    public void afterBindView(Bundle savedInstanceState) {
        ImmersionBar.with(this).init();
        initView();
    }

    private void initView() {
        // Each EditText is paired with its own eye icon, so the three visibility toggles work
        // independently of one another.
        SeePwdHelper.build(mEtOldPwd, mOldSeeIv);
        SeePwdHelper.build(mEtNewPwd, mNewSeeIv);
        SeePwdHelper.build(mEtConfirmPwd, mConfirmSeeIv);
    }

    @OnClick(R.id.iv_back)
    public void back(View view) {
        finish();
    }

    @OnClick(R.id.tv_bind)
    public void confirm(View view) {
        checkInfo();
    }

    /**
     * Checks run in a fixed order and stop at the first failure, showing one toast: emptiness of
     * each field, then the length of each, then whether new and confirmation match. The request is
     * sent only if all of them pass.
     */
    private void checkInfo() {
        // Inputs are trimmed, so spaces around a password are neither counted toward the length
        // limits nor sent.
        final String oldpwd = mEtOldPwd.getText().toString().trim();
        // Declared final because the observer below captures it to store the new password after
        // success.
        final String newpwd = mEtNewPwd.getText().toString().trim();
        String confirm = mEtConfirmPwd.getText().toString().trim();
        if (TextUtils.isEmpty(oldpwd)) {
            ToastUtil.show(mContext, "旧密码不能为空！");
            return;
        }
        if (TextUtils.isEmpty(newpwd)) {
            ToastUtil.show(mContext, "新密码不能为空！");
            return;
        }
        if (TextUtils.isEmpty(confirm)) {
            ToastUtil.show(mContext, "确认密码不能为空！");
            return;
        }
        // Bounds are inclusive: 6 and 18 characters pass, while a 5-character entry such as
        // "abc12" or any 19-character entry is rejected.
        if (oldpwd.length() < 6 || oldpwd.length() > 18) {
            ToastUtil.show(mContext, "旧密码长度不正确（6-18位）！");
            return;
        }
        if (newpwd.length() < 6 || newpwd.length() > 18) {
            ToastUtil.show(mContext, "新密码长度不正确（6-18位）！");
            return;
        }
        if (confirm.length() < 6 || confirm.length() > 18) {
            ToastUtil.show(mContext, "确密码长度不正确（6-18位）！");
            return;
        }
        // This runs only after the length checks, so the mismatch message appears only when both
        // values are already 6 to 18 characters long.
        if (!newpwd.equals(confirm)) {
            ToastUtil.show(mContext, "两次密码不一致！");
            return;
        }

        // The response is mapped by ResponseFun and composed with RxHelper.switchMainThread before
        // it reaches the observer, whose callbacks show toasts and finish the activity.
        NetApiGeneratorFactory.getNetApiCenter()
                .modifyPwd(oldpwd, newpwd, confirm)
                .map(new ResponseFun<BaseResponseBean>())
                .compose(RxHelper.switchMainThread())
                .subscribe(new BaseObserver<BaseResponseBean>(mContext) {
                    @Override
                    protected void onSuccess(BaseResponseBean value) {
                        // Only a non-null response with result code 0 counts as success. Any other
                        // code leaves the stored login unchanged and shows no toast here.
                        if (value != null && value.getResultCode() == 0) {//修改密码成功
                            //修改成功后更新保存到本地的用户名和密码
                            UserData userDetailData = UserManager.getInstance().getUserDetailData();
                            Login userLogin = UserManager.getInstance().getUserLogin();
                            // The saved user name is reset to the phone number from the detail
                            // data, and the saved password to the trimmed new one. This keeps the
                            // stored credentials in line with the server after the change.
                            userLogin.setUserName(userDetailData.getPhoneNumber());
                            userLogin.setUserPwd(newpwd);//修改保存到本地的用户密码
                            UserManager.getInstance().saveUserLogin(userLogin);//更新本地的信息
                            ToastUtil.show(mContext, "修改成功");
                        }
                    }

                    @Override
                    protected void onReFreshUI() {
                        // Closes the screen whenever the base observer invokes this hook. It does
                        // not depend on the result code checked in onSuccess.
                        finish();
                    }

                });
    }

    @Override
    public void onPostCreate(Bundle savedInstanceState) {
        NBSEventTraceEngine.onPostCreateEvent(this.getClass().getName());
        super.onPostCreate(savedInstanceState);
    }

    @Override
    public void onPostResume() {
        NBSEventTraceEngine.onPostResumeEvent(this.getClass().getName());
        super.onPostResume();
    }

    @Override
    public void onStart() {
        // Start and stop are reported to the application state monitor before the superclass runs,
        // so it tracks when this activity becomes visible and hidden.
        NBSApplicationStateMonitor.getInstance().activityStarted(this.getClass().getName());
        super.onStart();
    }

    @Override
    public void onStop() {
        NBSApplicationStateMonitor.getInstance().activityStopped(this.getClass().getName());
        super.onStop();
    }

}
