/*
 * Runs a phone-number registration screen. The user enters a phone number, requests a code for it,
 * fills in a six-character field and a password twice, ticks an agreement box, and submits. The
 * shared TextWatcher and the checkbox listener run the same validity test on every change, and the
 * submit button is enabled only when that test passes. The code button calls GET_REGIST first and
 * falls back to GET_RE_REGIST. A 60-second TimeCount keeps the code button locked while it counts
 * down. A successful submit stores the credentials, refreshes devices and then sends the phone
 * number to GET_ADD_JPUSH.
 */
package com.km.hm_cn_hm.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.annotation.Nullable;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.Toast;

import com.km.hm_cn_hm.R;
import com.km.hm_cn_hm.acty.Device;
import com.km.hm_cn_hm.acty.PolicyActy;
import com.km.hm_cn_hm.application.App;
import com.km.hm_cn_hm.dialog.WarningDialog;
import com.km.hm_cn_hm.javabean.Result;
import com.km.hm_cn_hm.net.NetGetMethod;
import com.km.hm_cn_hm.net.NetUrl;
import com.km.hm_cn_hm.util.Utility;
import com.km.hm_cn_hm.view.TypeEditText;
import com.km.hm_cn_hm.view.TypeTextView;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.umeng.analytics.MobclickAgent;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

/**
 * Each of the three listeners (the text watcher, the checkbox listener and onClick) reads the view
 * fields directly, so those fields must be bound by initViews before any user input arrives.
 */
public class FragRegister extends BaseFragment {

    private TypeEditText phoneEd,
            pwdEd, ensurePwdEd;
    private TypeTextView getCodeBtn, enterBtn, policyTV;
    private EditText pwdEt;
    private CheckBox checkBox;
    /**
     * Counts down 60000 ms in 1000 ms steps; it is created once in initViews and restarted after
     * each successful code request.
     */
    private TimeCount time;
    /**
     * 0 means the first code request has not finished yet; the first request's netfinal sets it to
     * 1, and later taps go straight to GET_RE_REGIST.
     */
    private int state = 0;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setSoftInputMode acts on the host activity's window, so the whole activity pans above
        // the keyboard instead of resizing.
        getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflating with a null root skips the container's layout params; the fragment manager
        // attaches the returned view itself.
        return inflater.inflate(R.layout.frag_register, null);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // initViews calls getView(), which is only non-null after onCreateView has returned, so it
        // runs here rather than in onCreate.
        initViews();
    }

    private void initViews() {
        // Resetting to 0 sends a recreated view back through the first-request path of the code
        // button.
        state = 0;
        checkBox = (CheckBox) getView().findViewById(R.id.checkbox);
        phoneEd = (TypeEditText) getView().findViewById(R.id.phone_ed);
        pwdEd = (TypeEditText) getView().findViewById(R.id.pwd_ed);
        ensurePwdEd = (TypeEditText) getView().findViewById(R.id.ensure_pwd_ed);
        policyTV = (TypeTextView) getView().findViewById(R.id.register_policy_tv);
        policyTV.setOnClickListener(this);
        phoneEd.addTextChangedListener(textWatcher);
        pwdEd.addTextChangedListener(textWatcher);
        ensurePwdEd.addTextChangedListener(textWatcher);
        checkBox.setOnCheckedChangeListener(listener);
        // The six-character field gets the same watcher, so a change to any of the four fields
        // re-evaluates whether submit is allowed.
        pwdEt = (EditText) getView().findViewById(R.id.confirm_pwd_ed);
        pwdEt.addTextChangedListener(textWatcher);
        getCodeBtn = (TypeTextView) getView().findViewById(R.id.get_code_btn);
        getCodeBtn.setOnClickListener(this);
        enterBtn = (TypeTextView) getView().findViewById(R.id.enter_btn);
        enterBtn.setOnClickListener(this);
        // Submit starts out disabled until the watcher or the checkbox listener finds every field
        // valid.
        enterBtn.setClickable(false);
        time = new TimeCount(60000, 1000);

        // When the confirmation field loses focus, a password shorter than 6 shows pwd_six;
        // otherwise a confirmation that differs from the password shows pwd_error.
        ensurePwdEd.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (!hasFocus) {
                    if (pwdEd.getText().length() < 6) {
                        Toast.makeText(getContext(), getString(R.string.pwd_six), Toast.LENGTH_SHORT).show();
                    } else if (!ensurePwdEd.getText().toString().equals(pwdEd.getText().toString()) && !Utility.emptyString(pwdEd.getText().toString())) {
                        Toast.makeText(getContext(), getString(R.string.pwd_error), Toast.LENGTH_SHORT).show();
                    }
                }
            }
        });
        // This mirrors the check above, but it only reports a mismatch once the confirmation is
        // non-empty, so leaving the password field before typing the confirmation shows no
        // mismatch toast.
        pwdEd.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (!hasFocus) {
                    if (pwdEd.getText().length() < 6) {
                        Toast.makeText(getContext(), getString(R.string.pwd_six), Toast.LENGTH_SHORT).show();
                    } else if (!ensurePwdEd.getText().toString().equals(pwdEd.getText().toString()) && !Utility.emptyString(ensurePwdEd.getText().toString())) {
                        Toast.makeText(getContext(), getString(R.string.pwd_error), Toast.LENGTH_SHORT).show();
                    }
                }
            }
        });
    }

    /**
     * Returns false for null or empty input. Otherwise matches() must cover the whole string:
     * "13812345678" passes, "12812345678" fails on its second digit, and "1381234567" fails
     * because it has only ten digits.
     */
    public static boolean isMobileNO(String mobiles) {
        String telRegex = "[1][3-9]\\d{9}";//"[1]"代表第1位为数字1，"[3-9]"代表第二位可以为3到9中的一个，"\\d{9}"代表后面是可以部分是0-9的数字，有9位。
        if (TextUtils.isEmpty(mobiles)) return false;
        else return mobiles.matches(telRegex);
    }

    /**
     * Ticking or unticking the box re-runs the same test as the text watcher; without this, the
     * checkbox state would only be picked up on the next keystroke.
     */
    public CompoundButton.OnCheckedChangeListener listener = new CompoundButton.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
            // The test requires a phone at least 8 characters long, both password fields
            // non-empty, equal and at least 6 long, the six-character field exactly 6 long, and
            // the box ticked. For example, "13812345678", "abc123"/"abc123", "123456" and ticked
            // enables submit; "12345" in the last field disables it. The phone format itself is
            // only checked by isMobileNO when a code is requested.
            if ((phoneEd.getText().length() >= 8) &&
                    !Utility.emptyString(pwdEd.getText().toString()) && !Utility.emptyString(ensurePwdEd.getText().toString()) &&
                    checkBox.isChecked() && pwdEd.getText().toString().equals(ensurePwdEd.getText().toString()) && (pwdEt.getText().length() == 6) && ensurePwdEd.getText().length() >= 6
                    ) {
                enterBtn.setBackgroundDrawable(getResources().getDrawable(R.drawable.bg_login_btn));
                enterBtn.setClickable(true);
            } else {
                enterBtn.setBackgroundDrawable(getResources().getDrawable(R.drawable.bg_corner_btn_unclock));
                enterBtn.setClickable(false);
            }
        }
    };

    public TextWatcher textWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        @Override
        public void afterTextChanged(Editable s) {
            // The second and third branches both disable submit, so any failed condition leaves
            // the button unclickable.
            if ((phoneEd.getText().length() >= 8) && !Utility.emptyString(pwdEd.getText().toString()) && !Utility.emptyString(ensurePwdEd.getText().toString()) &&
                    checkBox.isChecked() && pwdEd.getText().toString().equals(ensurePwdEd.getText().toString()) &&
                    pwdEt.getText().length() == 6 && ensurePwdEd.getText().length() >= 6
                    ) {
                enterBtn.setBackgroundDrawable(getResources().getDrawable(R.drawable.bg_login_btn));
                enterBtn.setClickable(true);
            } else if (!pwdEd.getText().toString().equals(ensurePwdEd.getText().toString())) {
                enterBtn.setBackgroundDrawable(getResources().getDrawable(R.drawable.bg_corner_btn_unclock));
                enterBtn.setClickable(false);
            } else {
                enterBtn.setBackgroundDrawable(getResources().getDrawable(R.drawable.bg_corner_btn_unclock));
                enterBtn.setClickable(false);
            }
        }
    };

    @Override
    public void onClick(View v) {
        // The tracing enter and exit calls bracket the whole switch, so every branch must fall
        // through to the exit call rather than return early.
        NBSEventTraceEngine.onClickEventEnter(v, this);
        switch (v.getId()) {
            case R.id.enter_btn:
                // Calling onFinish directly after cancel resets the code button to re_get and
                // makes it clickable at once, instead of waiting for the remaining countdown.
                dlg.show();
                time.cancel();
                time.onFinish();
                try {
                    // Each parameter is URL-encoded as UTF-8. The Java platform must support
                    // UTF-8, so the catch below only prints the trace.
                    new NetGetMethod(getActivity(), NetUrl.GET_COMREGIST, App.cachedThreadPool, URLEncoder.encode(phoneEd.getText().toString(), "utf-8"),
                            URLEncoder.encode(pwdEt.getText().toString(), "utf-8"), URLEncoder.encode(ensurePwdEd.getText().toString(), "utf-8")) {
                        @Override
                        public void runSuccsess(Result r) {
                            // On success it records the analytics event and saves the raw phone
                            // and password text as the stored account. It then refreshes devices,
                            // and only inside that callback registers the phone number with
                            // GET_ADD_JPUSH.
                            MobclickAgent.onEvent(getActivity(), "event_register");
                            App.sharedUtility.setAccount(phoneEd.getText().toString());
                            App.sharedUtility.setPassword(pwdEd.getText().toString());
                            new App.RefreshDevice(getActivity(), new App.RefreshDevice.Success() {
                                @Override
                                public void dosth() {
                                    new NetGetMethod(getActivity(), NetUrl.GET_ADD_JPUSH, App.cachedThreadPool, phoneEd.getText().toString()) {
                                        @Override
                                        public void runSuccsess(Result r) {
                                            // Runs only after both the device refresh and the push
                                            // registration have succeeded.
                                            Utility.isService(getActivity(), Device.class);
                                        }

                                        @Override
                                        public void serverfail() {
                                            showServerWarinning();
                                        }
                                    };
                                }
                            });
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
                            // isAdded() is checked first because getActivity() can be null once
                            // the fragment is detached; the dialog is dismissed on the UI thread.
                            if (isAdded()) getActivity().runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    dlg.dismiss();
                                }
                            });
                        }
                    };
                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                }
                break;
            case R.id.get_code_btn:
                // An empty phone shows please_phone and a badly formed one shows please_phone1;
                // only a number that passes isMobileNO reaches the network.
                if (Utility.emptyString(phoneEd.getText().toString())) {
                    new WarningDialog(getActivity(), getString(R.string.please_phone), R.mipmap.pop_icon_warn).show();
                } else if (!isMobileNO(phoneEd.getText().toString())) {
                    new WarningDialog(getActivity(), getString(R.string.please_phone1), R.mipmap.pop_icon_warn).show();
                } else {
                    dlg.show();
                    // On the first tap GET_REGIST is tried, and any runfail result retries the
                    // same number with GET_RE_REGIST. A success on either endpoint starts the
                    // countdown.
                    if (state == 0) {
                        try {
                            new NetGetMethod(getActivity(), NetUrl.GET_REGIST, App.cachedThreadPool, URLEncoder.encode(phoneEd.getText().toString(), "utf-8")) {
                                @Override
                                public void runSuccsess(Result r) {
                                    time.start();
                                }

                                @Override
                                public void serverfail() {
                                    showServerWarinning();
                                }

                                @Override
                                public void runfail(Context ctx, int code) {
                                    try {
                                        new NetGetMethod(getActivity(), NetUrl.GET_RE_REGIST, App.cachedThreadPool, URLEncoder.encode(phoneEd.getText().toString(), "utf-8")) {
                                            @Override
                                            public void runSuccsess(Result r) {
                                                time.start();
                                            }

                                            @Override
                                            public void serverfail() {
                                                showServerWarinning();
                                            }

                                            @Override
                                            public void runfail(Context ctx, int code) {
                                                showFailWarinning(ctx, code);
                                            }
                                        };
                                    } catch (UnsupportedEncodingException e) {
                                        e.printStackTrace();
                                    }
                                }

                                @Override
                                public void netfinal() {
                                    // state becomes 1 whatever the outcome, so every later tap
                                    // skips GET_REGIST.
                                    state = 1;
                                    if (isAdded()) getActivity().runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            dlg.dismiss();
                                        }
                                    });
                                    // This branch also runs the base netfinal after posting the
                                    // dismissal.
                                    super.netfinal();
                                }
                            };
                        } catch (UnsupportedEncodingException e) {
                            e.printStackTrace();
                        }
                    } else {
                        // After the first request, taps go straight to GET_RE_REGIST, passing the
                        // phone text as typed.
                        new NetGetMethod(getActivity(), NetUrl.GET_RE_REGIST, App.cachedThreadPool, phoneEd.getText().toString()) {
                            @Override
                            public void runSuccsess(Result r) {
                                time.start();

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
                                if (isAdded()) getActivity().runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        dlg.dismiss();
                                    }
                                });
                                super.netfinal();
                            }
                        };
                    }
                }
                break;
            case R.id.register_policy_tv:
                // Opens the policy screen; the form state in this fragment is left as it is.
                startActivity(new Intent(getActivity(), PolicyActy.class));
                break;
        }
        NBSEventTraceEngine.onClickEventExit();
    }

    @Override
    public void onDestroy() {
        // Cancelling stops further ticks from updating getCodeBtn after the fragment is destroyed.
        time.cancel();
        super.onDestroy();
    }

    /**
     * As an inner class it reaches getCodeBtn and the fragment's isAdded and getActivity directly.
     */
    class TimeCount extends CountDownTimer {
        public TimeCount(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);//参数依次为总时长,和计时的时间间隔
        }

        @Override
        public void onFinish() {//计时完毕时触发
            // onFinish runs both when the timer expires and when onClick calls it, possibly after
            // detach, so it only touches the button while the fragment is attached and its
            // activity is alive.
            if (isAdded() && !getActivity().isFinishing()) {
                getCodeBtn.setText(getString(R.string.re_get));
                getCodeBtn.setClickable(true);
            }
        }

        @Override
        public void onTick(long millisUntilFinished) {//计时过程显示
            try {
                // If the fragment has been detached, getActivity() returns null; the resulting
                // exception is caught and printed instead of crashing the tick.
                if (!getActivity().isFinishing()) {
                    getCodeBtn.setClickable(false);
                    // Integer division floors the remaining time: 59999 ms shows as 59 followed by
                    // the seconds string.
                    getCodeBtn.setText(millisUntilFinished / 1000 + getString(R.string.second));
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
