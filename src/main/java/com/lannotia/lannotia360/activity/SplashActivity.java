/*
 * Shows a splash screen for three seconds, then opens either the guide screen or the main screen
 * and closes itself. afterBindView reads a stored first-start flag once and schedules the switch
 * on the image view. The four lifecycle overrides report the activity's class name to the trace
 * engine before handing over to the base class.
 */
package com.lannotia.lannotia360.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.ImageView;

import butterknife.BindView;

import com.lannotia.lannotia360.MainActivity;
import com.lannotia.lannotia360.R;
import com.lannotia.lannotia360.base.BaseActivity;
import com.lannotia.lannotia360.utils.SPUtils;
import com.networkbench.agent.impl.api.v2.TraceFieldInterface;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
public class SplashActivity extends BaseActivity implements TraceFieldInterface {

    /**
     * Read once in afterBindView from the stored "IS_FIRST_START_APP" value. It defaults to true
     * when nothing is stored, so a fresh install goes to the guide. This class only reads it.
     */
    private boolean mIsfirst;

    @BindView(R.id.webview)
    com.tencent.smtt.sdk.WebView mWebview;
    @BindView(R.id.imageView)
    ImageView mImageView;
    private Context mContext = this;

    @Override
    public int getLayoutId() {
        return R.layout.activity_splash;
    }

    /**
     * 逻辑处理
     * @param savedInstanceState
     */
    @Override
    public void afterBindView(Bundle savedInstanceState) {
        mIsfirst = (boolean) SPUtils.get(mContext, "IS_FIRST_START_APP", true);
        // Posting with a 3000 ms delay schedules the switch without blocking the layout. The
        // runnable captures this activity, so it still runs after the user leaves unless the check
        // below stops it.
        mImageView.postDelayed(new Runnable() {
            @Override
            public void run() {
                // If the splash is already closing, for example after Back during the delay, no
                // next screen is started.
                if (isFinishing()) {
                    return;
                }
                if (mIsfirst) {
                    //进入引导页
                    startActivity(new Intent(SplashActivity.this, GuideActivity.class));
                }else {
                    startActivity(new Intent(SplashActivity.this,MainActivity.class));
                }
                // Finishing after startActivity removes the splash from the back stack, so Back
                // from the next screen does not return here.
                finish();
            }
        }, 3000);
    }

    /**
     * Each of these four overrides calls its trace hook first and super second, so the event is
     * recorded even if the base class throws.
     */
    @Override
    public void onPostCreate(Bundle bundle){
        NBSEventTraceEngine.onPostCreateEvent(getClass().getName());
        super.onPostCreate(bundle);
    }

    @Override
    public void onPostResume(){
        NBSEventTraceEngine.onPostResumeEvent(getClass().getName());
        super.onPostResume();
    }

    @Override
    public void onStart(){
        NBSApplicationStateMonitor.getInstance().activityStarted(this.getClass().getName());
        super.onStart();
    }

    @Override
    public void onStop(){
        NBSApplicationStateMonitor.getInstance().activityStopped(this.getClass().getName());
        super.onStop();
    }
}
