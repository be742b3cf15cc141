/*
 * Shows the activity_submit_success layout and does no setup of its own. The bound submitTV is its
 * only control, and tapping it finishes the activity, which returns to the previous screen in the
 * task.
 */
package com.km.hm_cn_hm.acty;

import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.km.hm_cn_hm.R;
import com.km.hm_cn_hm.view.MyTitleBar;
import com.km.hm_cn_hm.view.TypeTextView;

/**
 * 实名认证资料已提交
 */
public class SubmitSuccessActivity extends BaseActivity {

    @BindView(R.id.submitTV)
    TypeTextView submitTV;
    @BindView(R.id.titleBar)
    MyTitleBar titleBar;

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_submit_success;
    }

    @Override
    protected void initView() {
    }

    @Override
    protected void initDate() {
    }

    @OnClick(R.id.submitTV)
    void butteronClick(View view) {
        finish();
    }
}
