/*
 * Resets a forgotten password using a phone number and an SMS code. Both buttons share onClick,
 * which checks the phone number first. The get-code button then requests a code and starts a
 * 60-second countdown once the request succeeds, while the confirm button checks the new password
 * and sends a reset request. Requests go through the inner Request class on App.cachedThreadPool,
 * which shows warnings on failure and closes the waiting dialog at the end. After a reset, the
 * phone is saved as the account with an empty password and the login screen is brought back.
 */
package com.km.hm_cn_hm.acty;

import android.content.Context;
import android.content.Intent;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import com.km.hm_cn_hm.R;
import com.km.hm_cn_hm.application.App;
import com.km.hm_cn_hm.dialog.WarningDialog;
import com.km.hm_cn_hm.fragment.FragRegister;
import com.km.hm_cn_hm.javabean.Result;
import com.km.hm_cn_hm.net.NetGetMethod;
import com.km.hm_cn_hm.net.NetUrl;
import com.km.hm_cn_hm.util.Utility;
import com.km.hm_cn_hm.view.TypeEditText;
import com.km.hm_cn_hm.view.TypeTextView;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

/**
 * 忘记密码：手机号、短信验证码（获取验证码，60 秒后可重新获取）、新密码、确认密码；重设后回到登录页，手机号已填好
 */
public class ForgetPwd extends BaseActivity {

    private TypeEditText mPhoneEd, mPwdEd, mEnsurePwdEd;
    private EditText mCodeEd;
    private TypeTextView mGetCodeBtn;
    private CountDownTimer mTime;

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_forget_pwd;
    }

    @Override
    protected void initView() {
        mPhoneEd = (TypeEditText) findViewById(R.id.phone_ed);
        mCodeEd = (EditText) findViewById(R.id.code_ed);
        mPwdEd = (TypeEditText) findViewById(R.id.pwd_ed);
        mEnsurePwdEd = (TypeEditText) findViewById(R.id.ensure_pwd_ed);
        mGetCodeBtn = (TypeTextView) findViewById(R.id.get_code_btn);
        mGetCodeBtn.setOnClickListener(this);
        findViewById(R.id.enter_btn).setOnClickListener(this);
        // The timer runs for 60000 ms and ticks every 1000 ms, so the label counts down one second
        // at a time before the button is re-enabled.
        mTime = new CountDownTimer(60000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // The button is made unclickable on every tick, so taps during the countdown
                // cannot request another code.
                mGetCodeBtn.setClickable(false);
                // The label shows whole seconds left; for example, 42500 ms shows 42 followed by
                // the seconds text.
                mGetCodeBtn.setText(millisUntilFinished / 1000 + getString(R.string.second));
            }

            @Override
            public void onFinish() {
                mGetCodeBtn.setText(getString(R.string.re_get));
                mGetCodeBtn.setClickable(true);
            }
        };
    }

    @Override
    protected void initDate() {
    }

    @Override
    public void onClick(View v) {
        final String phone = mPhoneEd.getText().toString();
        // The phone is checked first for both buttons, so an empty or invalid number also blocks
        // the reset.
        if (Utility.emptyString(phone)) {
            new WarningDialog(this, getString(R.string.please_phone), R.mipmap.pop_icon_warn).show();
        } else if (!FragRegister.isMobileNO(phone)) {
            new WarningDialog(this, getString(R.string.please_phone1), R.mipmap.pop_icon_warn).show();
        } else if (v.getId() == R.id.get_code_btn) {
            dlg.show();
            new Request(NetUrl.GET_FORGET, phone) {
                @Override
                public void runSuccsess(Result r) {
                    // The countdown starts only on success, so after a failed request the button
                    // stays clickable.
                    mTime.start();
                }
            };
        } else if (mPwdEd.getText().length() < 6) {
            Toast.makeText(this, getString(R.string.pwd_six), Toast.LENGTH_SHORT).show();
        } else if (!mPwdEd.getText().toString().equals(mEnsurePwdEd.getText().toString())) {
            Toast.makeText(this, getString(R.string.pwd_error), Toast.LENGTH_SHORT).show();
        } else {
            dlg.show();
            try {
                // The code and the password are URL-encoded as UTF-8 before being sent, while the
                // phone is sent as is, since it has already passed isMobileNO.
                new Request(NetUrl.GET_RESET_PWD, phone, URLEncoder.encode(mCodeEd.getText().toString(), "utf-8"),
                        URLEncoder.encode(mPwdEd.getText().toString(), "utf-8")) {
                    @Override
                    public void runSuccsess(Result r) {
                        // Moves to the UI thread before saving the account, starting Login and
                        // finishing.
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                App.sharedUtility.setAccount(phone);
                                App.sharedUtility.setPassword("");
                                // CLEAR_TOP brings back an existing Login in the task and closes
                                // the screens above it.
                                startActivity(new Intent(ForgetPwd.this, Login.class)
                                        .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP));
                                finish();
                            }
                        });
                    }
                };
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
        }
    }

    /** 本页的请求：出错时提示，结束时关闭等待框 */
    private abstract class Request extends NetGetMethod {

        Request(String url, Object... args) {
            // Every request from this page runs on App.cachedThreadPool with this activity as its
            // context.
            super(ForgetPwd.this, url, App.cachedThreadPool, args);
        }

        @Override
        public void serverfail() {
            showServerWarinning();
        }

        @Override
        public void runfail(Context ctx, int code) {
            showFailWarinning(ctx, code);
        }

        @Override
        public void netfinal() {
            // The dismiss is posted to the UI thread because this callback may run on a pool
            // thread.
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    dlg.dismiss();
                }
            });
        }
    }

    @Override
    protected void onDestroy() {
        // Cancelling stops onTick from touching the button once the activity is gone.
        mTime.cancel();
        super.onDestroy();
    }
}
