/*
 * Hosts one food-record fragment chosen by an int extra under FRAGMENT_TYPE_KEY, which defaults to
 * 0 when absent. afterBindView maps the type to a fragment, hands it the launching intent's extras
 * as arguments, and adds it to R.id.container. Types 0 and 4, and any value not listed, add
 * nothing and leave the container empty.
 */
package com.lannotia.lannotia360.activity;

import android.os.Bundle;

import com.gyf.barlibrary.ImmersionBar;
import com.lannotia.lannotia360.R;
import com.lannotia.lannotia360.base.BaseActivity;
import com.lannotia.lannotia360.base.BaseFragment;
import com.lannotia.lannotia360.fragment.DietDetailsFragment;
import com.lannotia.lannotia360.fragment.ManualInputFragment;
import com.lannotia.lannotia360.fragment.SearchFoodFragment;
import com.networkbench.agent.impl.api.v2.TraceFieldInterface;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
public class HomeContainerActivity extends BaseActivity implements TraceFieldInterface {
    //手动增加饮食记录
    public static final int FRAGMENT_HEALTH_3S_MANUAL_INPUT = 1;
    //查询搜索食物
    public static final int FRAGMENT_HEALTH_3S_SEARCH_FOOD = 2;
    //饮食详情
    public static final int FRAGMENT_HEALTH_3S_DETAILS = 3;
    //拍照选取功能界面
    public static final int FRAGMENT_HEALTH_3S_SELECT_PIC = 0;
    //自助诊疗
    public static final int SELF_TREATMENT = 4;
    //fragment切换的key
    public static final String FRAGMENT_TYPE_KEY = "fragment";
    /**
     * Fragment type read from the intent in afterBindView.
     */
    private int type;

    @Override
    public int getLayoutId() {
        return R.layout.activity_home_container;
    }

    @Override
    public void afterBindView(Bundle savedInstanceState) {
        ImmersionBar.with(this).init();
        type = getIntent().getIntExtra(FRAGMENT_TYPE_KEY, 0);
        BaseFragment baseFragment = null;
        // Example: an intent carrying fragment=2 creates a SearchFoodFragment, while fragment=0
        // hits the empty case and baseFragment stays null.
        switch (type){
            case FRAGMENT_HEALTH_3S_DETAILS:
                baseFragment = new DietDetailsFragment();
                break;
            case FRAGMENT_HEALTH_3S_MANUAL_INPUT:
                baseFragment = new ManualInputFragment();
                break;
            case FRAGMENT_HEALTH_3S_SEARCH_FOOD:
                baseFragment = new SearchFoodFragment();
                break;
            case FRAGMENT_HEALTH_3S_SELECT_PIC:
                break;
            case SELF_TREATMENT:
                break;
        }
        // Adding only when savedInstanceState is null avoids a second copy after recreation, since
        // the fragment manager then restores the fragment it already held.
        if (baseFragment != null && savedInstanceState == null) {
            // The fragment receives the whole extras bundle, including the type key itself.
            baseFragment.setArguments(getIntent().getExtras());
            getSupportFragmentManager().beginTransaction().add(R.id.container, baseFragment).commit();
        }
    }

    @Override
    public void onPostCreate(Bundle bundle) {
        // Each lifecycle hook passes the class name to the monitoring agent before calling the
        // framework method.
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
