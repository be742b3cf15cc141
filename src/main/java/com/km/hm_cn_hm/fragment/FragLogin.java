/*
 * Drives a login screen with a phone field, a password field, a remember checkbox and a dropdown
 * of previously saved accounts. Saved accounts live in the cache as one comma-separated string of
 * encoded "account:password" entries, plus a boolean flag per account whose key is the
 * REMEMBER_PSW prefix followed by the account. initView fills the dropdown from that cache, and
 * onResume and dropdown clicks fill the password from it. onClick sends every click to its handler
 * by view id. btnOn sends the URL-encoded credentials to the login URL and, on success, saves the
 * account, updates the saved list and refreshes devices before opening the device screen.
 */
package com.km.hm_cn_hm.fragment;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.km.hm_cn_hm.R;
import com.km.hm_cn_hm.acty.ForgetPwd;
import com.km.hm_cn_hm.acty.Device;
import com.km.hm_cn_hm.application.App;
import com.km.hm_cn_hm.javabean.Result;
import com.km.hm_cn_hm.net.NetGetMethod;
import com.km.hm_cn_hm.net.NetUrl;
import com.km.hm_cn_hm.util.CacheUtils;
import com.km.hm_cn_hm.util.Encryption;
import com.km.hm_cn_hm.util.StringUtils;
import com.km.hm_cn_hm.util.Utility;
import com.km.hm_cn_hm.view.TypeEditText;
import com.km.hm_cn_hm.view.TypeTextView;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.umeng.analytics.MobclickAgent;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

public class FragLogin extends BaseFragment {

    private TypeTextView ForgetBtn;
    private TypeEditText pwdEd;
    private TypeEditText phoneEd;
    private TypeTextView loginBtn;
    private CheckBox checkbox;

    //登录账号父容器
    private LinearLayout accountContainerLL;

    private ImageView moreAccountIV;


    /**
     * Key prefix for the per-account remember flag, so account 13800000000 uses the key
     * REMEMBER_PSW13800000000.
     */
    private String REMEMBER_PSW = "REMEMBER_PSW";

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // With ADJUST_PAN the window slides up to keep the focused field above the soft keyboard
        // instead of being resized.
        getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated without a parent; the fragment manager attaches the returned view itself.
        View rl = inflater.inflate(R.layout.frag_login, null);
        return rl;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // initView must run first, because btnOn reads the phone and password fields that initView
        // fills from the stored account.
        initView();
        Intent intent = getActivity().getIntent();
        Bundle bundle = intent.getExtras();
        // Any extras on the launching intent trigger an immediate login with whatever initView put
        // in the fields.
        if (bundle != null)
            btnOn(getView());
    }


    @Override
    public void onResume() {
        super.onResume();
        //账号设为记住密码时，自动填入已保存的密码
        String firstAccount = phoneEd.getText().toString();
        if (CacheUtils.getBoolean(getActivity(), REMEMBER_PSW + firstAccount, false)) {
            String accountInfo = CacheUtils.getString("accountInfo", "");
            if (!StringUtils.isEmpty(accountInfo)) {
                String[] accountInfoArray = accountInfo.split(",");
                for (String account : accountInfoArray) {
                    account = Encryption.getDecode(account);
                    // Each decoded entry is expected to be "account:password"; only the entry
                    // whose account part matches exactly fills the password and ticks the box.
                    if (firstAccount.equals(account.split(":")[0])) {
                        pwdEd.setText(account.split(":")[1]);
                        checkbox.setChecked(true);
                    }
                }

            }

        }
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    public void initView() {
        phoneEd = (TypeEditText) getView().findViewById(R.id.phone_ed);
        pwdEd = (TypeEditText) getView().findViewById(R.id.pwd_ed);
        ForgetBtn = (TypeTextView) getView().findViewById(R.id.forget_pwd_btn);
        checkbox = (CheckBox) getView().findViewById(R.id.checkbox);

        accountContainerLL = (LinearLayout) getView().findViewById(R.id.accountContainerLL);
        //在下拉列表中添加账号
        String accountInfo = CacheUtils.getString("accountInfo", "");
        if (!StringUtils.isEmpty(accountInfo)) {
            String[] accountInfoArray = accountInfo.split(",");
            for (String account : accountInfoArray) {
                account = Encryption.getDecode(account);
                // One row per saved entry, in stored order, so a list "A,B" gives two rows with A
                // on top.
                View item_account = View.inflate(getActivity(), R.layout.item_accout, null);
                accountContainerLL.addView(item_account);
                TypeTextView accountTv = (TypeTextView) item_account.findViewById(R.id.accountTv);
                accountTv.setText(account.split(":")[0]);
                // The tag keeps the whole decoded "account:password" so the accountTv click case
                // can fill both fields without decoding again.
                accountTv.setTag(account);
                // Every row shares the id accountTv, so the single accountTv case in onClick
                // handles all of them.
                accountTv.setOnClickListener(this);

            }


        }


        ForgetBtn.setOnClickListener(this);
        ForgetBtn.setVisibility(View.VISIBLE);
        loginBtn = (TypeTextView) getView().findViewById(R.id.login_btn);
        moreAccountIV = (ImageView) getView().findViewById(R.id.moreAccountIV);
        moreAccountIV.setOnClickListener(this);

        loginBtn.setOnClickListener(this);
        // Must come after setOnClickListener, which makes the view clickable again; the watchers
        // below switch it on once the input is valid.
        loginBtn.setClickable(false);


        phoneEd.setOnClickListener(this);
        phoneEd.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {}

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                //当账号发生变化时，检索下拉框是否打开
                if (accountContainerLL.getVisibility() == View.VISIBLE) {
                    // Typing or setting text in the phone field closes an open dropdown, which
                    // also happens when a row click fills the field.
                    accountContainerLL.setVisibility(View.GONE);
                }


            }

            @Override
            public void afterTextChanged(Editable s) {
                // The button is enabled only with a non-empty phone and a password of at least 6
                // characters, so "abc12" keeps it disabled and "abc123" enables it.
                if (Utility.emptyString(phoneEd.getText().toString())
                        || pwdEd.getText().length() < 6) {
                    loginBtn.setBackgroundDrawable(getResources().getDrawable(R.drawable.bg_corner_btn_unclock));
                    loginBtn.setClickable(false);
                } else {
                    loginBtn.setBackgroundDrawable(getResources().getDrawable(R.drawable.bg_login_btn));
                    loginBtn.setClickable(true);
                }
            }
        });

        pwdEd.addTextChangedListener(new TextWatcher() {

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {}

            @Override
            public void afterTextChanged(Editable s) {
                // Same rule as the phone watcher, so editing either field recomputes the button
                // state from both.
                if (Utility.emptyString(phoneEd.getText().toString()) || pwdEd.getText().length() < 6) {
                    loginBtn.setBackgroundDrawable(getResources().getDrawable(R.drawable.bg_corner_btn_unclock));
                    loginBtn.setClickable(false);
                } else {
                    loginBtn.setBackgroundDrawable(getResources().getDrawable(R.drawable.bg_login_btn));
                    loginBtn.setClickable(true);
                }
            }
        });
        String username = App.sharedUtility.getAccount();
        String password = App.sharedUtility.getPassword();
        // These setText calls fire the watchers above, so the button state matches the stored
        // credentials as soon as the view is built.
        phoneEd.setText(username);
        pwdEd.setText(password);
    }

    @Override
    public void onClick(View v) {
        // Paired with the exit call at the end of this method, so every branch passes between the
        // two.
        NBSEventTraceEngine.onClickEventEnter(v, this);
        switch (v.getId()) {
            case R.id.login_btn:
                btnOn(v);
                break;
            case R.id.forget_pwd_btn:
                Utility.isService(getActivity(), ForgetPwd.class);
                break;
            case R.id.moreAccountIV:
                if (accountContainerLL.getVisibility() == View.GONE) {
                    accountContainerLL.setVisibility(View.VISIBLE);
                    final float translationY = accountContainerLL.getTranslationY();
                    // The height is unknown until the newly visible container is laid out, so the
                    // animation waits for the next layout pass.
                    accountContainerLL.getViewTreeObserver()
                            .addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                                @Override
                                public void onGlobalLayout() {
                                    // Removed first so the animation runs once per opening rather
                                    // than on every later layout.
                                    accountContainerLL.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                                    // Slides the list down from one full height above its resting
                                    // offset, for example from -300 to 0 over 500 ms for a
                                    // 300-pixel list.
                                    ObjectAnimator animator = ObjectAnimator
                                            .ofFloat(accountContainerLL, "translationY",
                                                    -accountContainerLL.getHeight(), translationY);
                                    animator.setDuration(500);
                                    animator.start();
                                }
                            });
                } else {
                    accountContainerLL.setVisibility(View.GONE);

                }
                break;
            case R.id.phone_ed:
                accountContainerLL.setVisibility(View.GONE);
                break;
            case R.id.accountTv:

                String accountInfo = (String) v.getTag();
                String account = accountInfo.split(":")[0];
                phoneEd.setText(account);
                // Only an account marked as remembered gets its saved password; otherwise the
                // password is cleared and the box unticked.
                if (CacheUtils.getBoolean(getActivity(), REMEMBER_PSW + account, false)) {
                    pwdEd.setText(accountInfo.split(":")[1]);
                    checkbox.setChecked(true);
                } else {
                    pwdEd.setText("");
                    checkbox.setChecked(false);
                }
                accountContainerLL.setVisibility(View.GONE);

                break;
        }
        NBSEventTraceEngine.onClickEventExit();
    }

    public void btnOn(View v) {

        // Shown before the request starts; netfinal dismisses it, so any outcome of the request
        // ends with it closed.
        dlg.show();
        try {
            new NetGetMethod(getActivity(), NetUrl.GET_LOGIN, App.cachedThreadPool,
                    URLEncoder.encode(phoneEd.getText().toString(), "utf-8"),
                    URLEncoder.encode(pwdEd.getText().toString(), "utf-8")) {
                @Override
                public void runSuccsess(Result result) {
                    MobclickAgent.onEvent(getActivity(), "event_login");
                    App.sharedUtility.setAccount(phoneEd.getText().toString());
                    // The password is kept in shared settings only when the box is ticked;
                    // otherwise an empty string replaces it.
                    App.sharedUtility.setPassword(checkbox.isChecked() ? pwdEd.getText().toString() : "");
                    App.sharedUtility.setIsLogin("1");
                    // The remember flag is rewritten on every successful login, so unticking the
                    // box turns off autofill for this account next time.
                    if (checkbox.isChecked())
                        CacheUtils.putBoolean(getActivity(), REMEMBER_PSW + phoneEd.getText().toString(), true);
                    else
                        CacheUtils.putBoolean(getActivity(), REMEMBER_PSW + phoneEd.getText().toString(), false);

                    //勾选记住密码时，保存本次登录的账号密码
                    String logAccount = phoneEd.getText().toString() + ":" + pwdEd.getText().toString();
                    String accountInfo = CacheUtils.getString("accountInfo", "");
                    // The entry is encoded before the contains check, so it is compared against
                    // the encoded stored list.
                    logAccount = Encryption.getEncryption(logAccount);
                    // When ticked, a new entry is appended with a comma (list "A" plus "B" gives
                    // "A,B"), a known one leaves the list unchanged, and an empty list starts with
                    // this entry; when unticked the list is not touched.
                    if (checkbox.isChecked() && !StringUtils.isEmpty(accountInfo)) {
                        if (!(accountInfo.contains(logAccount))) {
                            CacheUtils.putString("accountInfo", accountInfo + "," + logAccount);
                        } else
                            CacheUtils.putString("accountInfo", accountInfo);
                    } else if (checkbox.isChecked())
                        CacheUtils.putString("accountInfo", logAccount);

                    // The device screen opens only from the success callback, after the device
                    // refresh completes.
                    new App.RefreshDevice(getActivity(), new App.RefreshDevice.Success() {
                        @Override
                        public void dosth() {
                            Utility.isService(getActivity(), Device.class);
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
                    // Skipped once the fragment is detached, since getActivity would then return
                    // null; the dismissal is posted to the UI thread.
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

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }
}
