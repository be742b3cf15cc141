/*
 * Lists the watch's quiet-time periods and lets the user add, edit, delete and switch them on or
 * off. Each onResume fetches the settings for DeviceEdit.imei and keeps the first result in
 * c100Params. The qtt string in it is parsed into one row per period, and each row is tagged with
 * a SettingViewHolder. To add or edit, the current params go to AddNewPeriodActivity as a sticky
 * EventBus message. Deleting sends a changed copy through updateSetting and only commits it once
 * the request succeeds.
 */
package com.km.hm_cn_hm.acty;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.km.hm_cn_hm.R;
import com.km.hm_cn_hm.base.SettingViewHolder;
import com.km.hm_cn_hm.dialog.ChooseDialog;
import com.km.hm_cn_hm.event.EventMessage;
import com.km.hm_cn_hm.javabean.C100Params;
import com.km.hm_cn_hm.retrofit.CustomObserver;
import com.km.hm_cn_hm.retrofit.RetrofitMethods;
import com.km.hm_cn_hm.retrofit.RetrofitUtils;
import com.km.hm_cn_hm.util.IntentUtils;
import com.km.hm_cn_hm.util.StringUtils;
import com.km.hm_cn_hm.util.TimeUtils;
import com.lannotia.lannotia360.utils.ToastUtil;
import com.km.hm_cn_hm.view.SwitchView;
import com.networkbench.agent.impl.api.v2.TraceFieldInterface;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 静音时段页面
 */

@NBSInstrumented
public class MutePeriodActivity extends BaseActivity implements SwitchView.OnStateChangedListener, View.OnLongClickListener, View.OnClickListener, TraceFieldInterface {


    /**
     * Last settings received from the server; null until the first response arrives, and replaced
     * by the edited copy after a successful delete. The add, edit, toggle and delete paths all
     * read it.
     */
    private C100Params c100Params;
    private TextView  text_time;
    private TextView  text_week;

    @BindView(R.id.ll_item_layout)
    LinearLayout ll_item_layout;

    /**
     * Holds one inflated item_mute row per period in qtt; refreshItemView empties it before
     * rebuilding.
     */
    @BindView(R.id.ll_view_layout)
    LinearLayout ll_view_layout;

    @BindView(R.id.switchBtn)
    SwitchView   switchBtn;

    @Override
    public int getContentViewLayoutID() {
        return R.layout.activity_mute_period;
    }

    @Override
    protected void initView() {

    }


    @Override
    public void initDate() {
        // The switch reports changes through toggleToOn and toggleToOff, which send the qttfcl
        // flag to the server.
        switchBtn.setOnStateChangedListener(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        initAnimBase();
        // The request runs on every resume, not once in onCreate, so periods added or edited in
        // AddNewPeriodActivity appear when the user comes back.
        RetrofitMethods.commonRequest(RetrofitUtils.getApiService().getC100Setting(DeviceEdit.imei), new CustomObserver<List<C100Params>>(this) {
            @Override
            public void doOnNext(List<C100Params> c100paramses) {
                stopAnimBase();
                // Only the first element is used, so the response must hold at least one entry.
                c100Params = c100paramses.get(0);
                String qtt = c100Params.getQtt();
                // An empty qtt skips the rebuild, so any rows already on screen stay as they are.
                if (!StringUtils.isEmpty(qtt))
                    refreshItemView(qtt);
                switchBtn.setOpened(c100Params.isQttfcl());

            }
        });
    }

    /**
     * Parses qtt as entries joined by '|', each in the form start-end:mask. Start and end are
     * minutes from midnight, and mask is a hex day bitmask. For example, "480-600:FF" gives the
     * time 8:00-10:00 and the binary mask "11111111", which selects every day.
     */
    private void refreshItemView(String qtt) {
        // Cleared first so that repeated resumes do not append duplicate rows.
        ll_view_layout.removeAllViews();
        String[] split = qtt.split("\\|");
        for (String singleQtt : split) {
            String[] split1 = singleQtt.split("-");
            String start = split1[0];
            String[] split2 = split1[1].split(":");
            String end = split2[0];
            String binary = split2[1];
            String showTime = getShowTime(Integer.parseInt(start), Integer.parseInt(end));
            // Leading zeros are dropped by toBinaryString, so showWeek gets a string of eight
            // characters only when the mask's top bit (0x80) is set.
            String binaryString = Integer.toBinaryString(Integer.parseInt(binary, 16));
            String showWeek = showWeek(binaryString);
            RelativeLayout relativeLayout = (RelativeLayout) View.inflate(this, R.layout.item_mute, null);
            relativeLayout.setTag(singleQtt);
            // Keeps the raw entry text, the time label and the binary mask, so the edit screen and
            // the delete path can find this exact entry in qtt.
            final SettingViewHolder holder = new SettingViewHolder();
            holder.setSingleData(singleQtt);
            holder.setText_time(showTime);
            holder.setBinaryWeek(binaryString);
            text_time = (TextView) relativeLayout.findViewById(R.id.text_time);
            text_week = (TextView) relativeLayout.findViewById(R.id.text_week);
            text_time.setText(showTime);
            text_week.setText(showWeek);
            ll_view_layout.addView(relativeLayout);
            // This replaces the string tag set above; onClick and onLongClick both cast the tag to
            // SettingViewHolder.
            relativeLayout.setTag(holder);
            relativeLayout.setOnLongClickListener(this);
            relativeLayout.setOnClickListener(this);
        }
    }

    public String getShowTime(int start, int end) {
        String startTime = switchTime(start);
        String endTime = switchTime(end);
        return startTime + "-" + endTime;
    }


    /**
     * Turns minutes since midnight into hours and minutes. For example, 605 gives h = 10 and m =
     * 605 - 600 = 5, and each part goes through TimeUtils.addZero before the colon is added.
     */
    public String switchTime(int time) {
        int h = time / 60;
        int m = time - h * 60;
        String hour = TimeUtils.addZero(h);
        String minu = TimeUtils.addZero(m);
        return hour + ":" + minu;
    }

    /**
     * Expects at least eight characters, because charAt(7) is read. The last character is moved to
     * index 1. For example, "11000001" becomes "11100000", so index 1 is Sunday and index 2 is
     * Saturday, and the result is "Saturday、Sunday".
     */
    public String showWeek(String binaryWeek) {
        binaryWeek = binaryWeek.charAt(0) + binaryWeek.substring(7) + binaryWeek.substring(1, 7); // saved as [1, Sat..Sun]
        ArrayList<String> weekList = new ArrayList<>();
        if (binaryWeek.charAt(1) == '1')
            weekList.add(0, getString(R.string.setting_alarm_sunday));
        if (binaryWeek.charAt(2) == '1')
            weekList.add(0, getString(R.string.setting_alarm_saturday));
        if (binaryWeek.charAt(3) == '1')
            weekList.add(0, getString(R.string.setting_alarm_friday));
        if (binaryWeek.charAt(4) == '1')
            weekList.add(0, getString(R.string.setting_alarm_thursday));
        if (binaryWeek.charAt(5) == '1')
            weekList.add(0, getString(R.string.setting_alarm_wednesday));
        if (binaryWeek.charAt(6) == '1')
            weekList.add(0, getString(R.string.setting_alarm_tuesday));
        if (binaryWeek.charAt(7) == '1')
            weekList.add(0, getString(R.string.setting_alarm_monday));

        StringBuilder weekBuilder = new StringBuilder();
        // Names are joined with "、" and no separator after the last one; if no day bit is set, the
        // result is an empty string.
        if (weekList.size() > 1) {
            for (int i = 0; i < weekList.size(); i++) {
                if (i == 0) {
                    weekBuilder.append(weekList.get(i));
                } else {
                    weekBuilder.append("、" + weekList.get(i));
                }
            }

        } else if (weekList.size() == 1) {
            weekBuilder.append(weekList.get(0));
        }
        return weekBuilder.toString();
    }


    @OnClick({
            R.id.image_add
    })
    public void bindOnClick(View view) {
        switch (view.getId()) {
            case R.id.image_add:
                // Taps are ignored until the first settings response has arrived.
                if (c100Params == null) break;
                String qtt = c100Params.getQtt();
                // An empty or missing qtt counts as zero periods instead of being split.
                String[] split = StringUtils.isEmpty(qtt) ? new String[0] : qtt.split("\\|");
                // The add screen does not open once six periods exist; a toast is shown instead.
                if (split.length == 6) {
                    ToastUtil.show(getString(R.string.no_more_add));
                } else {
                    IntentUtils.startActivity(this, AddNewPeriodActivity.class);
                    EventMessage<C100Params> eventMessage = new EventMessage<>(c100Params);
                    // Sticky posting lets AddNewPeriodActivity pick up the params when it
                    // registers, even though the post comes after startActivity.
                    EventBus.getDefault().postSticky(eventMessage);
                }
                break;
        }
    }


    @Override
    public void onClick(View view) {
        // The click handling is wrapped between the trace engine's enter and exit calls.
        NBSEventTraceEngine.onClickEventEnter(view, this);
        switch (view.getId()) {
            case R.id.item_mute:
                SettingViewHolder holder = (SettingViewHolder) view.getTag();
                // Event code 1, with the row's holder in message2, marks this as an edit; the add
                // path posts the params without setting a code.
                EventMessage eventMessage = new EventMessage<C100Params>(c100Params);
                eventMessage.setEventCode(1);
                eventMessage.setMessage2(holder);
                EventBus.getDefault().postSticky(eventMessage);
                IntentUtils.startActivity(this, AddNewPeriodActivity.class);
                break;
        }
        NBSEventTraceEngine.onClickEventExit();
    }

    @Override
    public void toggleToOn(View view) {
        // With no settings loaded, the switch is put back to its previous state and nothing is
        // sent.
        if (c100Params == null) {
            switchBtn.setOpened(false);
            return;
        }
        // Unlike delete, the toggle changes c100Params in place before the request result is
        // known.
        c100Params.setQttfcl(true);
        updateSetting(c100Params);
    }

    @Override
    public void toggleToOff(View view) {
        if (c100Params == null) {
            switchBtn.setOpened(true);
            return;
        }
        c100Params.setQttfcl(false);
        updateSetting(c100Params);
    }

    @Override
    public boolean onLongClick(final View v) {
        ChooseDialog chooseDialog = new ChooseDialog(this, new ChooseDialog.Onclick() {
            @Override
            public void sure() {
                // The holder's singleData is the exact qtt entry this row was built from.
                SettingViewHolder holder = (SettingViewHolder) v.getTag();
                String singleData = holder.getSingleData();
                StringBuilder stringBuilder = new StringBuilder("");
                LinkedList<String> qttList = new LinkedList<>();
                String qtt = c100Params.getQtt();
                String[] split = qtt.split("\\|");
                for (int i = 0; i < split.length; i++) {
                    // Every entry equal to the chosen one is skipped, so duplicates of it are
                    // removed too.
                    if (singleData.equals(split[i])) continue;
                    // The '|' goes only before entries after the first kept one. For example,
                    // deleting "b" from "a|b|c" gives "a|c".
                    if (qttList.size() == 0)
                        qttList.add(split[i]);
                    else
                        qttList.add("|" + split[i]);
                }
                for (String s : qttList) {
                    stringBuilder.append(s);
                }
                // A Gson round trip makes a separate copy, so c100Params keeps the old qtt if the
                // update fails.
                final C100Params params = new Gson().fromJson(new Gson().toJson(c100Params), C100Params.class);
                params.setQtt(stringBuilder.toString());
                updateSetting(params, new BaseActy.ResSuccessListener() {
                    @Override
                    public void onResSuccess() {
                        // Only on success do the new params become current and the row leave the
                        // list.
                        c100Params = params;
                        ToastUtil.show(getString(R.string.success_delete));
                        ll_view_layout.removeView(v);
                    }
                });
            }

            @Override
            public void cancel() {

            }
        }, getString(R.string.delete_mute_period), getString(R.string.delete_mute_period_describe), getString(R.string.sure_btn),
                getString(R.string.cancel_btn));
        chooseDialog.show();
        // Returning true consumes the long press, so the row's click listener does not also open
        // the edit screen.
        return true;
    }

    @Override
    public void onPostCreate(Bundle bundle) {
        // The monitoring hooks report the lifecycle event before the superclass handles it.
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
