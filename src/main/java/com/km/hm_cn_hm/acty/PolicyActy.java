/*
 * Shows only the layout's content; no views are wired and nothing is loaded.
 */
package com.km.hm_cn_hm.acty;

import com.km.hm_cn_hm.R;

/**
 * 注册页勾选的《用户服务协议》
 */
public class PolicyActy extends BaseActivity {

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_policy;
    }

    @Override
    protected void initView() {
    }

    @Override
    protected void initDate() {
    }
}
