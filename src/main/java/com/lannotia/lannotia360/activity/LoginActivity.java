/*
 * Signs a user in with a phone number and either a password or an SMS code, with mIsCodeLogin
 * choosing the mode. showLoginMode swaps the visible inputs and the bottom button's label, and
 * login sends the matching request. On success the returned UserInfo and a Login record are stored
 * in UserManager. getUserData, started from the observer's onReFreshUI hook, then fetches and
 * stores the user detail before a toast and finish.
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

import com.gyf.barlibrary.ImmersionBar;
import com.lannotia.lannotia360.R;
import com.lannotia.lannotia360.base.BaseActivity;
import com.lannotia.lannotia360.bean.Login;
import com.lannotia.lannotia360.bean.UserData;
import com.lannotia.lannotia360.bean.UserInfo;
import com.lannotia.lannotia360.manager.UserManager;
import com.lannotia.lannotia360.net.BaseResponseBean;
import com.lannotia.lannotia360.net.NetApiGeneratorFactory;
import com.lannotia.lannotia360.net.rx.BaseObserver;
import com.lannotia.lannotia360.net.rx.ResponseFilterFun;
import com.lannotia.lannotia360.net.rx.ResponseFun;
import com.lannotia.lannotia360.net.rx.RxHelper;
import com.lannotia.lannotia360.utils.SeePwdHelper;
import com.lannotia.lannotia360.utils.ToastUtil;
import com.lannotia.lannotia360.views.MyWaveView;

import io.reactivex.Observable;

/**
 * 登录：手机号 + 密码，或手机号 + 短信验证码
 */
public class LoginActivity extends BaseActivity {

    /**
     * afterBindView and the handlers read these views directly, so each must hold its layout view
     * before afterBindView runs.
     */
    RelativeLayout mRLroot;
    RelativeLayout mIvBack;
    ImageView mIvUser;
    EditText mUserEt;
    ImageView mClearIv;
    ImageView mIvCode;
    EditText mCodeEt;
    TextView mTvGetCode;
    RelativeLayout mRlCode;
    View mCodeView;
    ImageView mIvPassword;
    EditText mPwdEt;
    ImageView mSeeIv;
    RelativeLayout mRlPassword;
    View mPasswordView;
    TextView mTvRetrievePwd;
    TextView mTvBind;
    TextView mTvBtnBottom;
    MyWaveView waveView;
    MyWaveView waveViewfront;

    /**
     * Holds this activity for the toasts and observers created inside anonymous classes.
     */
    private Context mContext = this;
    /** true：验证码登录，false：密码登录 */
    private boolean mIsCodeLogin;

    @Override
    public int getLayoutId() {
        return R.layout.activity_login;
    }

    @Override
    public void afterBindView(Bundle savedInstanceState) {
        ImmersionBar.with(this).init();
        SeePwdHelper.build(mPwdEt, mSeeIv);
        // Starts in password mode, so the code row stays hidden until the user switches.
        showLoginMode(false);
    }

    private void showLoginMode(boolean codeLogin) {
        mIsCodeLogin = codeLogin;
        // Code mode shows the code row and its divider and hides the password row, its divider and
        // the forgot-password link; the bottom button always names the other mode.
        mRlCode.setVisibility(codeLogin ? View.VISIBLE : View.GONE);
        mCodeView.setVisibility(codeLogin ? View.VISIBLE : View.GONE);
        mRlPassword.setVisibility(codeLogin ? View.GONE : View.VISIBLE);
        mPasswordView.setVisibility(codeLogin ? View.GONE : View.VISIBLE);
        mTvRetrievePwd.setVisibility(codeLogin ? View.GONE : View.VISIBLE);
        mTvBtnBottom.setText(codeLogin ? "密码登录" : "验证码登录");
    }

    public void back(View view) {
        finish();
    }

    public void clearPhone(View view) {
        mUserEt.setText("");
    }

    public void getCode(View view) {
        String phone = mUserEt.getText().toString().trim();
        // A code is requested only for a non-empty trimmed number; no other format check is made
        // here.
        if (TextUtils.isEmpty(phone)) {
            ToastUtil.show(mContext, "请输入手机号");
            return;
        }
        NetApiGeneratorFactory.getNetApiCenter()
                .getCode(phone)
                .map(new ResponseFun<BaseResponseBean>())
                .compose(RxHelper.<BaseResponseBean>switchMainThread())
                .subscribe(new BaseObserver<BaseResponseBean>(mContext) {
                    @Override
                    protected void onSuccess(BaseResponseBean value) {
                        ToastUtil.show(mContext, "验证码已发送");
                    }

                    @Override
                    protected void onReFreshUI() {
                    }
                });
    }

    /**
     * 忘记密码：用短信验证码登录
     */
    public void retrievePwdClicked(View view) {
        // Forgot-password switches to code mode rather than opening a reset flow; the bottom
        // button toggles between both modes.
        showLoginMode(true);
    }

    public void btnBottomOnClicked(View view) {
        showLoginMode(!mIsCodeLogin);
    }

    public void login(View view) {
        // Final so the success callback can store the phone and password it was called with.
        final String phone = mUserEt.getText().toString().trim();
        final String password = mPwdEt.getText().toString().trim();
        String code = mCodeEt.getText().toString().trim();
        if (TextUtils.isEmpty(phone)) {
            ToastUtil.show(mContext, "请输入手机号");
            return;
        }
        // Only the input for the current mode is required; the other field's text is ignored.
        if (mIsCodeLogin ? TextUtils.isEmpty(code) : TextUtils.isEmpty(password)) {
            ToastUtil.show(mContext, mIsCodeLogin ? "请输入验证码" : "请输入密码");
            return;
        }
        // Both endpoints reply with UserInfo, so one pipeline handles either mode.
        Observable<BaseResponseBean<UserInfo>> request = mIsCodeLogin
                ? NetApiGeneratorFactory.getNetApiCenter().loginByCode(phone, code)
                : NetApiGeneratorFactory.getNetApiCenter().login(phone, password);
        request.map(new ResponseFun<UserInfo>())
                .map(new ResponseFilterFun<UserInfo>())
                .compose(RxHelper.<UserInfo>switchMainThread())
                .subscribe(new BaseObserver<UserInfo>(mContext) {
                    @Override
                    protected void onSuccess(UserInfo value) {
                        UserManager.getInstance().saveUserInfo(value);
                        Login login = new Login();
                        login.setUserName(phone);
                        // The password is stored only for password login; a code login records
                        // just the phone.
                        if (!mIsCodeLogin) {
                            login.setUserPwd(password);
                        }
                        UserManager.getInstance().saveUserLogin(login);
                    }

                    @Override
                    protected void onReFreshUI() {
                        // User detail is fetched from this hook, so the toast and finish wait for
                        // that second request.
                        getUserData();
                    }
                });
    }

    /**
     * 登录成功后保存用户资料
     */
    private void getUserData() {
        NetApiGeneratorFactory.getNetApiCenter()
                .getUserInfo()
                .map(new ResponseFun<UserData>())
                .map(new ResponseFilterFun<UserData>())
                .compose(RxHelper.<UserData>switchMainThread())
                .subscribe(new BaseObserver<UserData>(mContext, false) {
                    @Override
                    protected void onSuccess(UserData value) {
                        // Stores the detail profile that other screens read through
                        // getUserDetailData.
                        UserManager.getInstance().saveUserDetailData(value);
                    }

                    @Override
                    protected void onReFreshUI() {
                        ToastUtil.show(mContext, "登录成功");
                        finish();
                    }
                });
    }
}
