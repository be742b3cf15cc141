/*
 * A base for the watch screens that, in onCreate, sets the layout, binds its views with
 * ButterKnife, then runs initView and initDate in that order. It also supplies an empty onClick
 * for subclasses to override. Subclasses may register for EventBus, and onDestroy unregisters them
 * and unbinds the views before the superclass teardown runs.
 */
package com.km.hm_cn_hm.acty;

import android.os.Bundle;
import android.view.View;

import org.greenrobot.eventbus.EventBus;

import butterknife.ButterKnife;
import butterknife.Unbinder;

/**
 * 手表模块页面：布局、绑定 View、initView，再 initDate
 */
public abstract class BaseActivity extends BaseActy implements View.OnClickListener {

    private Unbinder mUnbinder;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getContentViewLayoutID());
        // Binding comes after setContentView so the views exist, and before initView so that bound
        // fields are ready there.
        mUnbinder = ButterKnife.bind(this);
        initView();
        initDate();
    }

    protected abstract int getContentViewLayoutID();

    protected abstract void initView();

    protected abstract void initDate();

    /** 接收 EventBus 事件，页面关闭时注销 */
    protected void registerEventBus() {
        // The isRegistered check makes repeated calls harmless, since EventBus throws when the
        // same subscriber registers twice.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public void onClick(View v) {
    }

    @Override
    protected void onDestroy() {
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        // Unbinding clears the bound view fields; the unbinder throws if it is unbound a second
        // time.
        mUnbinder.unbind();
        super.onDestroy();
    }
}
