/*
 * Hosts the FragIdentify fragment in its container.
 */
package com.km.hm_cn_hm.acty;

import com.km.hm_cn_hm.R;
import com.km.hm_cn_hm.fragment.FragIdentify;

/**
 * 实名认证：手表 SIM 卡使用人的实名登记（FragIdentify），由实名登记网页的“实名认证”进入
 */
public class Member extends BaseActivity {

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_member;
    }

    @Override
    protected void initView() {
        // Added only when the container is empty, so a recreated activity does not stack a second
        // copy.
        if (getSupportFragmentManager().findFragmentById(R.id.member_content) == null) {
            getSupportFragmentManager().beginTransaction().add(R.id.member_content, new FragIdentify()).commit();
        }
    }

    @Override
    protected void initDate() {
    }
}
