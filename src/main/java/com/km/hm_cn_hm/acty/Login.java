/*
 * Hosts the login and register fragments in one container and switches between them with show and
 * hide, so neither is destroyed and each keeps its state. The two tabs call show() and mirror the
 * choice through their selected state.
 */
package com.km.hm_cn_hm.acty;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.view.View;

import com.km.hm_cn_hm.R;
import com.km.hm_cn_hm.fragment.FragLogin;
import com.km.hm_cn_hm.fragment.FragRegister;
import com.km.hm_cn_hm.view.TypeTextView;

/**
 * 手表平台的登录页：“登录”“注册”两个标签，切换 FragLogin 与 FragRegister（切换时两者都保留，注册的倒计时不中断）
 */
public class Login extends BaseActivity {

    private static final String TAG_LOGIN = "login";
    private static final String TAG_REGISTER = "register";

    private TypeTextView mLoginTab;
    private TypeTextView mRegisterTab;

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_hm_login;
    }

    @Override
    protected void initView() {
        mLoginTab = (TypeTextView) findViewById(R.id.tab_login);
        mRegisterTab = (TypeTextView) findViewById(R.id.tab_register);
        mLoginTab.setOnClickListener(this);
        mRegisterTab.setOnClickListener(this);
        FragmentManager manager = getSupportFragmentManager();
        // After a recreation the manager restores both fragments by tag, so they are added only
        // when missing. commitNow makes them findable at once for show().
        if (manager.findFragmentByTag(TAG_LOGIN) == null) {
            manager.beginTransaction()
                    .add(R.id.login_content, new FragLogin(), TAG_LOGIN)
                    .add(R.id.login_content, new FragRegister(), TAG_REGISTER)
                    .commitNow();
        }
        show(true);
    }

    @Override
    protected void initDate() {
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.tab_login) {
            show(true);
        } else if (v.getId() == R.id.tab_register) {
            show(false);
        }
    }

    /**
     * Shows one fragment, hides the other, and marks the matching tab as selected. Both fragments
     * must already exist under their tags.
     */
    private void show(boolean login) {
        FragmentManager manager = getSupportFragmentManager();
        Fragment shown = manager.findFragmentByTag(login ? TAG_LOGIN : TAG_REGISTER);
        Fragment hidden = manager.findFragmentByTag(login ? TAG_REGISTER : TAG_LOGIN);
        manager.beginTransaction().show(shown).hide(hidden).commit();
        mLoginTab.setSelected(login);
        mRegisterTab.setSelected(!login);
    }
}
