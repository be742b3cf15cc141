/*
 * Shows a feedback screen whose layout comes from getLayoutId and whose @BindView fields are
 * filled by FeedBackActivity_ViewBinding from that layout's views. In afterBindView it applies
 * ImmersionBar to the window and then sets up the title bar, whose back arrow closes the screen.
 * The lifecycle overrides report post-create, post-resume, start and stop to the NBS tracing
 * classes before calling the superclass.
 */
package com.lannotia.lannotia360.activity;

import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.gyf.barlibrary.ImmersionBar;
import com.lannotia.lannotia360.R;
import com.lannotia.lannotia360.base.BaseActivity;
import com.networkbench.agent.impl.api.v2.TraceFieldInterface;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
public class FeedBackActivity extends BaseActivity implements TraceFieldInterface {
    /**
     * The binding class assigns and later clears each of these fields with required lookups, so
     * every id here must exist in the layout with a matching view type.
     */
    @BindView(R.id.iv_title_back)
    ImageView mIvTitleBack;
    @BindView(R.id.tv_titleBar_title)
    TextView mTvTitleBarTitle;
    @BindView(R.id.tv_right)
    TextView mTvRight;
    @BindView(R.id.et_email_address)
    EditText mEtEmailAddress;
    @BindView(R.id.tv_divide)
    TextView mTvDivide;
    @BindView(R.id.et_feedback)
    EditText mEtFeedback;
    @BindView(R.id.tv_total_words)
    TextView mTvTotalWords;
    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.ll_add_image_hint)
    LinearLayout mLlAddImageHint;
    @BindView(R.id.btn_submit)
    Button mBtnSubmit;
    @BindView(R.id.title_root)
    RelativeLayout mTitleRoot;

    @Override
    public int getLayoutId() {
        return R.layout.activity_feed_back;
    }


    @Override
    public void afterBindView(Bundle savedInstanceState) {
        // initTitleBar dereferences mTvTitleBarTitle and mIvTitleBack, so both fields must already
        // be bound when this method runs, or a NullPointerException follows.
        ImmersionBar.with(this).init();
        initTitleBar();
    }

    // 初始化标题栏
    private void initTitleBar() {
        mTvTitleBarTitle.setText("意见反馈");
        mIvTitleBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The enter and exit calls bracket finish() so the tracing engine records the
                // click around the real handler; the exit call has to stay after it.
                NBSEventTraceEngine.onClickEventEnter(view, this);
                finish();
                NBSEventTraceEngine.onClickEventExit();
            }
        });
    }

    @Override
    public void onPostCreate(Bundle bundle) {
        // Each lifecycle override reports the event by class name first and only then calls super.
        NBSEventTraceEngine.onPostCreateEvent(getClass().getName());
        super.onPostCreate(bundle);
    }

    @Override
    public void onPostResume() {
        NBSEventTraceEngine.onPostResumeEvent(getClass().getName());
        super.onPostResume();
    }

    @Override
    public void onStart() {
        NBSApplicationStateMonitor.getInstance().activityStarted(getClass().getName());
        super.onStart();
    }

    @Override
    public void onStop() {
        NBSApplicationStateMonitor.getInstance().activityStopped(getClass().getName());
        super.onStop();
    }

}
