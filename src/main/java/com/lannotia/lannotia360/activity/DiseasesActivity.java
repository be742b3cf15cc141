/*
 * Hosts the disease detail fragment and passes it the disease id from the launch intent.
 */
package com.lannotia.lannotia360.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.widget.FrameLayout;

import butterknife.BindView;

import com.gyf.barlibrary.ImmersionBar;
import com.lannotia.lannotia360.R;
import com.lannotia.lannotia360.base.BaseActivity;
import com.lannotia.lannotia360.fragment.DiseasesDetailFragment;
import com.networkbench.agent.impl.api.v2.TraceFieldInterface;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

/**
 * 疾病详情页面
 */
@NBSInstrumented
public class DiseasesActivity extends BaseActivity implements TraceFieldInterface {

    /**
     * Key used both for the intent extra and for the fragment's argument bundle.
     */
    private static final String DISEASES_ID = "DISEASES_ID";

    @BindView(R.id.container)
    FrameLayout mContainer;

    private String mDiseaseId;
    private DiseasesDetailFragment mFragment;

    /**
     * Builds an explicit intent carrying the id; a null id is carried as is and reaches the
     * fragment as null.
     */
    public static void startDiseasesActivity(Context context, String diseasesId) {
        Intent intent = new Intent();
        intent.putExtra(DISEASES_ID, diseasesId);
        intent.setClass(context, DiseasesActivity.class);
        context.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_diseases;
    }

    @Override
    public void afterBindView(Bundle savedInstanceState) {
        ImmersionBar.with(this).init();

        // The id is read again on every creation, so a recreated activity still has it from the
        // same intent.
        mDiseaseId = getIntent().getStringExtra(DISEASES_ID);
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        mFragment = new DiseasesDetailFragment();
        Bundle bundle = new Bundle();
        bundle.putString(DISEASES_ID, mDiseaseId);
        mFragment.setArguments(bundle);
        // Only a fresh start adds the fragment. After recreation, the fragment manager restores
        // the one added earlier, and adding another would stack a second copy in the container.
        if (savedInstanceState == null) {
            transaction.add(R.id.container, mFragment).show(mFragment).commit();
        }
    }

    @Override
    public void onPostCreate(Bundle bundle) {
        // Each lifecycle override reports its event to the tracing engine before calling the base
        // class.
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
