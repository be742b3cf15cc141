/*
 * Lets the user add or edit one location period in the device's dst setting string, then uploads
 * the changed C100Params and closes on success. Each entry is written as "start-end" in seconds
 * since midnight. A sticky EventMessage provides the params and, for code 1, the SettingViewHolder
 * of the entry being edited, whose text and values initDate loads. The time dialog updates both
 * the shown HH:mm text and the matching seconds field. The save click validates them before
 * splicing the new entry into the "|" list.
 */
package com.km.hm_cn_hm.acty;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.km.hm_cn_hm.R;
import com.km.hm_cn_hm.base.SettingViewHolder;
import com.km.hm_cn_hm.dialog.DialogUtils;
import com.km.hm_cn_hm.event.EventMessage;
import com.km.hm_cn_hm.javabean.C100Params;
import com.km.hm_cn_hm.util.StringUtils;
import com.km.hm_cn_hm.util.TimeUtils;
import com.lannotia.lannotia360.utils.ToastUtil;
import com.km.hm_cn_hm.view.MyTitleBar;
import com.networkbench.agent.impl.api.v2.TraceFieldInterface;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

import java.util.LinkedList;

import org.greenrobot.eventbus.Subscribe;

@NBSInstrumented
public class AddLocationPeriodActivity extends BaseActivity implements TraceFieldInterface {


    @BindView(R.id.qt_titleBar)
    MyTitleBar mTitleBar;
    @BindView(R.id.text_start_time)
    TextView textStartTime;
    @BindView(R.id.text_end_time)
    TextView textEndTime;
    /**
     * Period bounds in seconds since midnight, set by the dialog or, when editing, from the stored
     * entry; they stay 0 until then.
     */
    private int startTime;
    private int endTime;
    private int eventCode;
    private String c100Dst;
    private String uploadDst;
    private SettingViewHolder holder;
    private String singleDst;
    /**
     * In edit mode, the other dst entries in order; insertIndex marks where the edited entry goes
     * back.
     */
    private LinkedList<String> linkedList;
    private int insertIndex;
    private C100Params c100Params;

    @Override
    public int getContentViewLayoutID() {
        return R.layout.location_period;
    }

    /**
     * Code 1 means editing, with the entry's holder in getMessage2; the params and their dst are
     * kept in either mode.
     */
    @Subscribe(sticky = true)
    public void onEvent(EventMessage message) {
        eventCode = message.getEventCode();
        if (eventCode == 1) {
            holder = (SettingViewHolder) message.getMessage2();
            singleDst = holder.getSingleData();

        }
        c100Params = (C100Params) message.getMessage();
        c100Dst = c100Params.getDst();
    }

    @Override
    protected void initView() {
        // Registering delivers the sticky event that sets the fields initDate reads.
        registerEventBus();
        TextView textSave = (TextView) mTitleBar.findViewById(R.id.text_function);
        // The title bar's save button is not in the @OnClick list, so it is wired here to reach
        // the text_function case of onClick.
        textSave.setOnClickListener(this);
    }

    @Override
    public void initDate() {
        if (eventCode == 1) {//编辑定位时段
            String text_time = holder.getText_time();
            // The display text must hold a "-" between the two labels. The seconds come from
            // singleDst, so a side the user leaves unchanged keeps its stored value.
            String[] split1 = text_time.split("-");
            textStartTime.setText(split1[0]);
            textEndTime.setText(split1[1]);
            String[] split = singleDst.split("-");
            startTime = Integer.parseInt(split[0]);
            endTime = Integer.parseInt(split[1]);
            linkedList = new LinkedList<>();
            String dst = c100Params.getDst();
            // Split on a literal pipe; entries equal to singleDst are left out, insertIndex lands
            // on the last match and stays 0 if none match.
            String[] split2 = dst.split("\\|");
            for (int i = 0; i < split2.length; i++) {
                if(singleDst.equals(split2[i])){
                    insertIndex = i;
                }else{
                    linkedList.add(split2[i]);
                }
            }
        }
    }


    @OnClick({R.id.linear_start_time, R.id.linear_end_time})
    @Override
    public void onClick(View view) {
        // Each return path calls onClickEventExit to pair with this call.
        NBSEventTraceEngine.onClickEventEnter(view, this);
        switch (view.getId()) {
            case R.id.linear_end_time:
                showChoiceTimeDialog(textEndTime);
                break;
            case R.id.linear_start_time:
                showChoiceTimeDialog(textStartTime);
                break;
            case R.id.text_function://响应标题右侧功能点击事件
                String start_time = (String) textStartTime.getText();
                if (StringUtils.isEmpty(start_time)) {
                    ToastUtil.show(getString(R.string.choose_start_time));
                    NBSEventTraceEngine.onClickEventExit();
                    return;
                }
                String end_time = (String) textEndTime.getText();
                if (StringUtils.isEmpty(end_time)) {
                    ToastUtil.show(getString(R.string.choose_end_time));
                    NBSEventTraceEngine.onClickEventExit();
                    return;
                }
                // Only a start later than the end is rejected; equal times pass. Example: 08:30 to
                // 17:00 gives the entry "30600-61200".
                if (startTime > endTime) {
                    ToastUtil.show(getString(R.string.time_error));
                    NBSEventTraceEngine.onClickEventExit();
                    return;
                }
                String time = startTime + "-" + endTime;
                if (eventCode == 1) {
                    // Insert, join with "|", then remove again so linkedList keeps only the other
                    // entries for a repeat save.
                    linkedList.add(insertIndex,time);
                    StringBuilder stringBuilder = new StringBuilder("");
                    for (int i = 0; i < linkedList.size(); i++) {
                        if(i == 0){
                            stringBuilder.append(linkedList.get(i));
                        }else{
                            stringBuilder.append("|"+linkedList.get(i));
                        }
                    }
                    linkedList.remove(insertIndex);
                    c100Params.setDst(stringBuilder.toString());
                    updateSetting(c100Params, new ResSuccessListener() {
                        @Override
                        public void onResSuccess() {
                            finish();
                        }
                    });
                    break;
                }
                // An empty dst takes the entry alone; otherwise the entry is appended after a "|".
                if (StringUtils.isEmpty(c100Dst)) {
                    uploadDst = time;
                } else {
                    uploadDst = c100Dst + "|" + time;
                }
                c100Params.setDst(uploadDst);
                updateSetting(c100Params, new ResSuccessListener() {
                    @Override
                    public void onResSuccess() {
                        finish();
                    }
                });
                break;
            default:
        }
        NBSEventTraceEngine.onClickEventExit();

    }

    /**
     * 时间弹窗
     */
    private void showChoiceTimeDialog(final TextView textView) {
        DialogUtils.getInstance().showChooseTimeDialog(this, new DialogUtils.ChoiceTimeClickListener() {

            private String showHour;
            private String showMinute;
            @Override
            public void onConfirmClick(int hour, int minute) {
                // The target view's id decides which bound gets the value; 08:30 stores
                // (8*60+30)*60 = 30600 seconds.
                switch (textView.getId()){
                    case R.id.text_end_time:
                        endTime = (hour * 60 + minute)*60;
                        break;
                    case R.id.text_start_time:
                        startTime = (hour * 60 + minute)*60;
                        break;
                }
                if (hour < 10) {
                    showHour = TimeUtils.addZero(hour);
                } else {
                    showHour = String.valueOf(hour);
                }
                if (minute < 10) {
                    showMinute = TimeUtils.addZero(minute);
                } else {
                    showMinute = String.valueOf(minute);
                }
                textView.setText(showHour+":"+showMinute);
            }
        });
    }

    /**
     * Each lifecycle override reports the class name to the NBS trace engine or state monitor
     * before calling super.
     */
    @Override
    public void onPostCreate(Bundle bundle) {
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
