package com.km.hm_cn_hm.acty;

import com.km.hm_cn_hm.R;

/**
 * 忘记密码：手表平台没有找回密码的接口，这里说明账号与密码从哪里来、怎样重新登录
 */
public class ForgetPwd extends BaseActivity {

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_forget_pwd;
    }

    @Override
    protected void initView() {
    }

    @Override
    protected void initDate() {
    }
}
