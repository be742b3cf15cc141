/*
 * Lists the device's location-reporting periods and lets the user add, open or delete them. On
 * each resume it fetches C100Params and turns each '|'-separated "start-end" pair of the dst
 * string into a time-range row. Adding or tapping posts the params sticky on EventBus and opens
 * AddLocationPeriodActivity. A long press removes the matching entry through updateSetting.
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

import java.util.LinkedList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class ViewLocationPeriodActivity extends BaseActivity implements View.OnLongClickListener {
    @BindView(R.id.titleBar)
    MyTitleBar titleBar;
    @BindView(R.id.ll_view_layout)
    LinearLayout ll_view_layout;
    /**
     * Null until the first fetch returns; replaced by the saved copy after a successful delete.
     */
    private C100Params c100Params;

    @Override
    public int getContentViewLayoutID() {
        return R.layout.activity_view_dst;
    }

    @Override
    protected void initView() {

    }

    @Override
    public void initDate() {
        titleBar.setAddIconListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (c100Params == null) return;
                String dst = c100Params.getDst();
                // At most six periods: six or more '|'-separated entries block adding.
                if (!StringUtils.isEmpty(dst) && dst.split("\\|").length >= 6) {
                    ToastUtil.show(getString(R.string.no_more_location));
                } else {
                    EventBus.getDefault().postSticky(new EventMessage<C100Params>(c100Params));
                    IntentUtils.startActivity(ViewLocationPeriodActivity.this, AddLocationPeriodActivity.class);
                }

            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        initAnimBase();
        RetrofitMethods.commonRequest(RetrofitUtils.getApiService().getC100Setting(DeviceEdit.imei),
                new CustomObserver<List<C100Params>>(this) {
                    @Override
                    public void doOnNext(List<C100Params> readPalyResps) {
                        // Uses only the first settings object returned.
                        c100Params = readPalyResps.get(0);
                        String dstValue = c100Params.getDst();
                        if (!StringUtils.isEmpty(dstValue)) {
                            refreshItem(dstValue);
                        }
                    }
                });
    }

    /**
     * Example: 30600 and 63000 give "08:30-17:30", assuming addZero pads single digits.
     */
    public String getShowTime(int timeStart, int timeEnd) {
        String showTimeStart = switchTime(timeStart);
        String showTimeEnd = switchTime(timeEnd);
        return showTimeStart + "-" + showTimeEnd;
    }

    // timeValue is in seconds
    public String switchTime(int timeValue) {
        int hour;
        int minute;
        // Seconds are dropped: 30659 still gives hour 8, minute 30.
        hour = timeValue / 60 / 60;
        minute = (timeValue - hour * 60 * 60) / 60;
        String showHour = TimeUtils.addZero(hour);
        String showMinute = TimeUtils.addZero(minute);
        return showHour + ":" + showMinute;
    }

    /**
     * Entries look like "30600-63000"; the raw entry is kept in the tag to match it for editing
     * and deletion.
     */
    private void refreshItem(String dstValue) {
        ll_view_layout.removeAllViews();
        String[] dstArray = dstValue.split("\\|");
        for (String singleDst : dstArray) {
            String[] singleDstArray = singleDst.split("-");
            String startTime = singleDstArray[0];
            String endTime = singleDstArray[1];
            String showTime = getShowTime(Integer.parseInt(startTime), Integer.parseInt(endTime));
            RelativeLayout item_mute = (RelativeLayout) View.inflate(this, R.layout.item_mute, null);
            TextView text_time = (TextView) item_mute.findViewById(R.id.text_time);
            TextView text_week = (TextView) item_mute.findViewById(R.id.text_week);
            // Periods have no day list, so the shared row layout hides its week text.
            text_week.setVisibility(View.GONE);
            text_time.setText(showTime);
            ll_view_layout.addView(item_mute);
            SettingViewHolder holder = new SettingViewHolder();
            holder.setText_time(showTime);
            holder.setSingleData(singleDst);
            item_mute.setTag(holder);
            item_mute.setOnLongClickListener(this);
            item_mute.setOnClickListener(this);
        }
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.item_mute:
                SettingViewHolder holder = (SettingViewHolder) v.getTag();
                EventMessage eventMessage = new EventMessage<C100Params>(c100Params);
                // Event code 1 plus the holder signals editing this period rather than adding one.
                eventMessage.setEventCode(1);
                eventMessage.setMessage2(holder);
                EventBus.getDefault().postSticky(eventMessage);
                IntentUtils.startActivity(this, AddLocationPeriodActivity.class);
                break;
        }
    }


    @Override
    public boolean onLongClick(final View v) {
        new ChooseDialog(ViewLocationPeriodActivity.this, new ChooseDialog.Onclick() {
            @Override
            public void sure() {
                SettingViewHolder holder = (SettingViewHolder) v.getTag();
                String tag = holder.getSingleData();
                StringBuilder stringBuilder = new StringBuilder("");
                LinkedList<String> alarmListList = new LinkedList<String>();
                // Keeps every entry not equal to the pressed one, joined with '|' and no leading
                // separator.
                String[] locationArray = c100Params.getDst().split("\\|");
                for (int i = 0; i < locationArray.length; i++) {
                    if (tag.equals(locationArray[i])) {
                        continue;
                    }
                    if (alarmListList.size() == 0) {
                        alarmListList.add(locationArray[i]);
                    } else {
                        alarmListList.add("|" + locationArray[i]);
                    }
                }
                for (String dst : alarmListList) {
                    stringBuilder.append(dst);
                }
                // Edits a Gson-made copy so the current params stay unchanged if the update fails.
                final C100Params params = new Gson().fromJson(new Gson().toJson(c100Params), C100Params.class);
                params.setDst(stringBuilder.toString());
                updateSetting(params, new ResSuccessListener() {
                    @Override
                    public void onResSuccess() {
                        // Only after the server confirms are the copy adopted and the row removed.
                        c100Params = params;
                        ToastUtil.show(getString(R.string.success_delete));
                        ll_view_layout.removeView(v);
                    }
                });
            }

            @Override
            public void cancel() {

            }
        }, getString(R.string.delete_location_period), getString(R.string.delete_location_period_describe), getString(R.string.sure_btn),
                getString(R.string.cancel_btn)).show();
        return true;
    }

}
