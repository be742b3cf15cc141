/*
 * The home screen for one watch, routing taps on ten setting rows to their screens. The watch is
 * held in the static imei and type fields, which the caller sets before starting this activity.
 * Other screens read these fields from here, while the location and health screens are given the
 * imei through their own static fields.
 */
package com.km.hm_cn_hm.acty;

import android.content.Intent;
import android.view.View;
import android.widget.RelativeLayout;

import com.km.hm_cn_hm.R;
import com.km.hm_cn_hm.view.TypeTextView;

/**
 * 手表主页：当前手表的各项设置
 */
public class DeviceEdit extends BaseActivity {

    /** 当前手表 */
    public static String imei;
    /** 当前手表的型号（85 为另一款手表） */
    public static int type;

    RelativeLayout remote_control;
    TypeTextView ttvDeviceSettingTip;
    TypeTextView ttvRemoteSettingTip;
    TypeTextView ttvDialSettingTip;
    TypeTextView ttvRemindSettingTip;

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_device_edit;
    }

    @Override
    protected void initView() {
        // Every id listed here must exist in the layout, or findViewById returns null and setting
        // the listener throws; any listed row without a branch in onClick does nothing when
        // tapped.
        for (int id : new int[]{R.id.rl_device_setting, R.id.remote_control, R.id.rl_alarm, R.id.rl_location_period,
                R.id.rl_remind_setting, R.id.rl_remind_list, R.id.rl_voice,
                R.id.rl_watch_location, R.id.rl_health, R.id.rl_real_name}) {
            findViewById(id).setOnClickListener(this);
        }
    }

    @Override
    protected void initDate() {
    }

    @Override
    public void onClick(View v) {
        // The clicked row is chosen by comparing its id against each listed id in turn.
        int id = v.getId();
        if (id == R.id.rl_device_setting) {
            startActivity(new Intent(this, DeviceSetting.class));
        } else if (id == R.id.remote_control) {
            startActivity(new Intent(this, RemoteControlDetailActivity.class));
        } else if (id == R.id.rl_alarm) {
            startActivity(new Intent(this, ViewAlarmActivity.class));
        } else if (id == R.id.rl_location_period) {
            startActivity(new Intent(this, ViewLocationPeriodActivity.class));
        } else if (id == R.id.rl_remind_setting) {
            startActivity(new Intent(this, AlarmSetting.class));
        } else if (id == R.id.rl_remind_list) {
            startActivity(new Intent(this, AlarmListActy.class));
        } else if (id == R.id.rl_voice) {
            startActivity(new Intent(this, VoiceActivity.class));
        } else if (id == R.id.rl_watch_location) {
            // AMapLocation reads its watch from its own static field, set just before it starts.
            AMapLocation.imei = imei;
            startActivity(new Intent(this, AMapLocation.class));
        } else if (id == R.id.rl_health) {
            // ChoosePerson.open sets Health's static fields and starts Health directly, without
            // showing the person list.
            ChoosePerson.open(this, imei, type);
        } else if (id == R.id.rl_real_name) {
            startActivity(new Intent(this, WebViewActivity.class));
        }
    }
}
