/*
 * Shows the watch's alarm list for the current device and lets the user add, open or delete
 * alarms. On each resume it fetches the device's C100Params and rebuilds one row per entry of the
 * '|'-separated ast string. Each row decodes a minute count and a hex day mask into a time and a
 * day list. Adding or tapping a row posts the params as a sticky EventBus event before opening
 * AddAlarmWarnActivity. A long press deletes the row's entry, and the deletion is sent through
 * updateSetting.
 */
package com.km.hm_cn_hm.acty;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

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
import com.km.hm_cn_hm.view.MyTitleBar;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class ViewAlarmActivity extends BaseActivity implements View.OnLongClickListener {
    @BindView(R.id.titleBar)
    MyTitleBar titleBar;
    @BindView(R.id.ll_view_layout)
    LinearLayout ll_view_layout;
    /**
     * Set by showWeek and read, then reset, by switchTime, so showWeek must run first for each
     * entry.
     */
    private boolean isAfternoon;
    /**
     * Last settings fetched from the server, or the copy saved after a successful delete; null
     * until the first fetch returns.
     */
    private C100Params c100Params;

    @Override
    public int getContentViewLayoutID() {
        return R.layout.activity_view_alarm;
    }

    @Override
    protected void initView() {

    }

    @Override
    public void initDate() {
        titleBar.setAddIconListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Taps before the first fetch completes do nothing, since there is nothing to pass
                // on yet.
                if (c100Params == null) return;
                String ast = c100Params.getAst();
                // Caps the list at five alarms: five or more '|'-separated entries block adding.
                if (!StringUtils.isEmpty(ast) && ast.split("\\|").length >= 5) {
                    ToastUtil.show(getString(R.string.no_more_alarm));
                } else {
                    // Sticky post so AddAlarmWarnActivity can still receive the params after it
                    // starts.
                    EventBus.getDefault().postSticky(new EventMessage<C100Params>(c100Params));
                    IntentUtils.startActivity(ViewAlarmActivity.this, AddAlarmWarnActivity.class);
                }
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        initAnimBase();
        // Refetches on every resume, so changes saved in AddAlarmWarnActivity show up on return.
        RetrofitMethods.commonRequest(RetrofitUtils.getApiService().getC100Setting(DeviceEdit.imei),
                new CustomObserver<List<C100Params>>(this) {
                    @Override
                    public void doOnNext(List<C100Params> readPalyResps) {
                        // Only the first element of the returned list is used.
                        c100Params = readPalyResps.get(0);
                        String ast = c100Params.getAst();
                        if (!StringUtils.isEmpty(ast)) {
                            refreshItem(ast);
                        }
                    }
                });

    }

    /**
     * Each entry has the form "minutes:hexmask", for example "450:41", and the tag it stores is
     * the raw entry used later for editing and deletion.
     */
    private void refreshItem(String ast) {
        // Clears old rows first so that repeated resumes don't duplicate them.
        ll_view_layout.removeAllViews();
        String[] astArray = ast.split("\\|");
        for (String singleAst : astArray) {
            String week = singleAst.split(":")[1];
            // Hex mask to binary, left-padded to 8 digits, e.g. "41" gives 65, "1000001", then
            // "01000001".
            String binaryWeek = Integer.toBinaryString(Integer.parseInt(week, 16));
            if (binaryWeek.length() < 8) {
                int j = 8 - binaryWeek.length();
                for (int i = 0; i < j; i++) {
                    binaryWeek = "0" + binaryWeek;
                }
            }
            // Must precede switchTime because it sets isAfternoon, which switchTime reads.
            String showWeek = showWeek(binaryWeek);
            String time = singleAst.split(":")[0];
            int timeNum = Integer.parseInt(time);
            String showTime = switchTime(timeNum);
            RelativeLayout item_mute = (RelativeLayout) View.inflate(this, R.layout.item_mute, null);
            TextView text_time = (TextView) item_mute.findViewById(R.id.text_time);
            TextView text_week = (TextView) item_mute.findViewById(R.id.text_week);
            text_time.setText(showTime);
            text_week.setText(showWeek);
            ll_view_layout.addView(item_mute);
            // The holder carries the shown time, padded mask and raw entry to the click and
            // long-click handlers.
            SettingViewHolder settingViewHolder = new SettingViewHolder();
            settingViewHolder.setText_time(showTime);
            settingViewHolder.setBinaryWeek(binaryWeek);
            settingViewHolder.setSingleData(singleAst);
            item_mute.setTag(settingViewHolder);
            item_mute.setOnLongClickListener(ViewAlarmActivity.this);
            item_mute.setOnClickListener(ViewAlarmActivity.this);
        }
    }

    // First bit flags afternoon, the following bits are Sunday down to Monday
    public String showWeek(String week_hex) {
        // Moves the last digit into second place: "01000001" becomes "01100000", so index 1 is
        // tested as Sunday, index 2 as Saturday and so on down to index 7 as Monday.
        week_hex = week_hex.charAt(0) + week_hex.substring(7) + week_hex.substring(1, 7); // saved as [PM, Sat..Sun]
        ArrayList<String> arrayList = new ArrayList<String>();
        String dayMsg;
        if (week_hex.charAt(0) == '1') {
            isAfternoon = true;
        } else {
            isAfternoon = false;
        }
        if ((week_hex.charAt(1)) == '1') {
            // Each name is inserted at the front and checks run from Sunday to Monday, so the list
            // ends up ordered Monday to Sunday.
            arrayList.add(0, getString(R.string.setting_alarm_sunday));
        }
        if ((week_hex.charAt(2)) == '1') {
            arrayList.add(0, getString(R.string.setting_alarm_saturday));
        }
        if ((week_hex.charAt(3) == '1')) {
            arrayList.add(0, getString(R.string.setting_alarm_friday));
        }
        if ((week_hex.charAt(4) == '1')) {
            arrayList.add(0, getString(R.string.setting_alarm_thursday));
        }
        if ((week_hex.charAt(5) == '1')) {
            arrayList.add(0, getString(R.string.setting_alarm_wednesday));
        }
        if ((week_hex.charAt(6) == '1')) {
            arrayList.add(0, getString(R.string.setting_alarm_tuesday));
        }
        if ((week_hex.charAt(7) == '1')) {
            arrayList.add(0, getString(R.string.setting_alarm_monday));
        }
        StringBuilder stringBuilder = new StringBuilder();
        // Joins the names with "、", e.g. Saturday、Sunday for the mask above; if no day bit is set
        // the result is an empty string.
        if (arrayList.size() > 1) {
            for (int i = 0; i < arrayList.size(); i++) {
                if (i == 0) {
                    stringBuilder.append(arrayList.get(i));
                } else {
                    stringBuilder.append("、" + arrayList.get(i));
                }
            }
        } else if (arrayList.size() == 1) {
            stringBuilder.append(arrayList.get(0));
        }
        dayMsg = stringBuilder.toString();
        return dayMsg;
    }

    // timeValue is in minutes; the afternoon flag set by showWeek adds 12 hours
    public String switchTime(int timeValue) {
        int hour;
        int minute;
        hour = timeValue / 60;
        minute = timeValue - hour * 60;
        if (isAfternoon) {
            hour = hour + 12;
            // Resets the flag so it cannot carry over to the next entry.
            isAfternoon = false;
        }
        String showHour = TimeUtils.addZero(hour);
        String showMinute = TimeUtils.addZero(minute);
        return showHour + ":" + showMinute;
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // Handles taps on the inflated alarm rows.
            case R.id.item_mute:
                SettingViewHolder holder = (SettingViewHolder) v.getTag();
                EventMessage eventMessage = new EventMessage<C100Params>(c100Params);
                // Event code 1 with the row's holder attached marks this as editing an existing
                // alarm rather than adding one.
                eventMessage.setEventCode(1);
                eventMessage.setMessage2(holder);
                EventBus.getDefault().postSticky(eventMessage);
                IntentUtils.startActivity(this, AddAlarmWarnActivity.class);
                break;
        }
    }


    @Override
    public boolean onLongClick(final View v) {
        new ChooseDialog(ViewAlarmActivity.this, new ChooseDialog.Onclick() {
            @Override
            public void sure() {
                SettingViewHolder holder = (SettingViewHolder) v.getTag();
                String tag = holder.getSingleData();
                StringBuilder stringBuilder = new StringBuilder("");
                LinkedList<String> alarmListList = new LinkedList<String>();
                // Rebuilds ast without the pressed entry; every entry equal to it is dropped, and
                // the rest are joined with '|' and no leading separator, e.g. "450:41|720:7f"
                // minus "450:41" gives "720:7f".
                String[] astArray = c100Params.getAst().split("\\|");
                for (int i = 0; i < astArray.length; i++) {
                    if (tag.equals(astArray[i])) {
                        continue;
                    }
                    if (alarmListList.size() == 0) {
                        alarmListList.add(astArray[i]);
                    } else {
                        alarmListList.add("|" + astArray[i]);
                    }
                }
                for (String ast : alarmListList) {
                    stringBuilder.append(ast);
                }
                // Gson round-trip makes a separate copy, so c100Params keeps its old value unless
                // the server update succeeds.
                final C100Params params = new Gson().fromJson(new Gson().toJson(c100Params), C100Params.class);
                params.setAst(stringBuilder.toString());
                updateSetting(params, new ResSuccessListener() {
                    @Override
                    public void onResSuccess() {
                        // On success the copy becomes current and only the pressed row is removed,
                        // with no refetch.
                        c100Params = params;
                        ToastUtil.show(getString(R.string.success_delete));
                        ll_view_layout.removeView(v);
                    }
                });
            }

            @Override
            public void cancel() {

            }
        }, getString(R.string.delete_alarm), getString(R.string.delete_alarm_describe), getString(R.string.sure_btn),
                getString(R.string.cancel_btn)).show();
        return true;
    }

}
