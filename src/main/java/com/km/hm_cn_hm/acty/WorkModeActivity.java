/*
 * Lets the user choose one of three device work modes, shown as three icons plus a title and a
 * description, and saves the choice. The C100Params settings object arrives as a sticky EventBus
 * event, so initView registers for events before reading the current mode. Tapping an icon writes
 * the mode into that object and redraws the selection through initClickIcon. The title bar's
 * function button sends the edited object through updateSetting and closes the screen only from
 * its success callback.
 */
package com.km.hm_cn_hm.acty;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.km.hm_cn_hm.R;
import com.km.hm_cn_hm.event.EventMessage;
import com.km.hm_cn_hm.javabean.C100Params;
import com.km.hm_cn_hm.view.MyTitleBar;
import com.networkbench.agent.impl.api.v2.TraceFieldInterface;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

import org.greenrobot.eventbus.Subscribe;

@NBSInstrumented
public class WorkModeActivity extends BaseActivity implements TraceFieldInterface {
    @BindView(R.id.title_bar)
    MyTitleBar titleBar;
    @BindView(R.id.text_title)
    TextView textTitle;
    @BindView(R.id.save_power_image)
    ImageView savePowerImage;
    @BindView(R.id.track_image)
    ImageView trackImage;
    @BindView(R.id.experience_image)
    ImageView experienceImage;
    @BindView(R.id.text_describe)
    TextView textDescribe;
    /**
     * Assigned only in onEvent, so it stays null until the sticky event is delivered.
     */
    private C100Params c100Params;

    @Override
    public int getContentViewLayoutID() {
        return R.layout.activity_work_mode;
    }

    @Override
    protected void initView() {
        // initClickIcon reads c100Params, which only onEvent sets, so the sticky event must reach
        // onEvent during registration; reading it before registering would hit a null field.
        registerEventBus();
        initClickIcon(c100Params.getWmode());

    }

    @Override
    public void initDate() {
        // The whole edited c100Params is sent, and finish runs only inside onResSuccess, so the
        // screen stays open unless the update reports success.
        titleBar.setFunctionClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSEventTraceEngine.onClickEventEnter(v, this);
                updateSetting(c100Params, new BaseActy.ResSuccessListener() {
                    @Override
                    public void onResSuccess() {
                        finish();
                    }
                });
                NBSEventTraceEngine.onClickEventExit();
            }
        });
    }

    /**
     * sticky = true gives this subscriber the last posted C100Params even though it was posted
     * before this activity registered.
     */
    @Subscribe(sticky = true)
    public void onEvent(EventMessage<C100Params> event) {
        c100Params = event.getMessage();
    }

    // 0: 省电模式, 1: 体验模式, 2: 追踪模式
    public void initClickIcon(int workMode) {
        // Each case marks one icon as checked, resets the other two, and sets the matching title
        // and description. For example, 2 shows track_checked next to plain savepower and
        // experience. Values outside 0–2 change nothing and leave the previous display.
        switch (workMode) {
            case 0:
                savePowerImage.setBackgroundResource(R.drawable.save_power_checked);
                trackImage.setBackgroundResource(R.drawable.track);
                experienceImage.setBackgroundResource(R.drawable.experience);
                textTitle.setText(getString(R.string.power_save_mode));
                textDescribe.setText(getString(R.string.save_power_describe));
                break;
            case 1:
                experienceImage.setBackgroundResource(R.drawable.experience_checked);
                trackImage.setBackgroundResource(R.drawable.track);
                savePowerImage.setBackgroundResource(R.drawable.savepower);
                textTitle.setText(getString(R.string.experiential_model));
                textDescribe.setText(getString(R.string.experience_describe));

                break;
            case 2:
                trackImage.setBackgroundResource(R.drawable.track_checked);
                savePowerImage.setBackgroundResource(R.drawable.savepower);
                experienceImage.setBackgroundResource(R.drawable.experience);
                textTitle.setText(getString(R.string.trace_model));
                textDescribe.setText(getString(R.string.track_describe));
                break;
            default:
                break;
        }


    }


    /**
     * Bound by ButterKnife to the three icons. Each tap first writes the mode into c100Params and
     * then redraws, so the stored value and the display always agree; nothing is sent until the
     * title bar button is pressed.
     */
    @Override
    @OnClick({R.id.track_image, R.id.save_power_image, R.id.experience_image})
    public void onClick(View v) {
        NBSEventTraceEngine.onClickEventEnter(v, this);
        // An id outside the three listed cases leaves both the mode and the display unchanged.
        switch (v.getId()) {
            case R.id.track_image:
                c100Params.setWmode(2);
                initClickIcon(2);
                break;
            case R.id.save_power_image:
                c100Params.setWmode(0);
                initClickIcon(0);
                break;
            case R.id.experience_image:
                c100Params.setWmode(1);
                initClickIcon(1);
                break;
        }
        NBSEventTraceEngine.onClickEventExit();
    }

    @Override
    public void onPostCreate(Bundle bundle) {
        // Reports the lifecycle step to the tracing library before calling super, like the other
        // overrides below.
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
