/*
 * Shows the alarms of the watch in DeviceEdit.imei as a read-only list, with an empty view when
 * there are none. Every load, including the first, goes through the static handler, so other code
 * holding it can trigger a refresh by sending what 1.
 */
package com.km.hm_cn_hm.acty;

import android.os.Handler;
import android.os.Message;
import android.widget.ListView;

import com.km.hm_cn_hm.R;
import com.km.hm_cn_hm.adapter.AlarmAdapterNew;
import com.km.hm_cn_hm.model.AlarmInfo;
import com.km.hm_cn_hm.retrofit.CustomObserver;
import com.km.hm_cn_hm.retrofit.RetrofitMethods;
import com.km.hm_cn_hm.retrofit.RetrofitUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 当前手表的全部提醒（只看）；handler 收到 1 时刷新
 */
public class AlarmListActy extends BaseActivity {

    /**
     * Replaced in each initView and never cleared, so it points at the newest instance.
     */
    static Handler handler;

    private final List<AlarmInfo> mAlarms = new ArrayList<>();
    private AlarmAdapterNew mAdapter;

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_alarm_list;
    }

    @Override
    protected void initView() {
        handler = new RefreshHandler(this);
        mAdapter = new AlarmAdapterNew(this, mAlarms, R.layout.item_alarm_custum);
        ListView listView = (ListView) findViewById(R.id.alarm_list);
        listView.setEmptyView(findViewById(R.id.alarm_empty));
        listView.setAdapter(mAdapter);
    }

    @Override
    protected void initDate() {
        // The first load goes through the handler, so it takes the same path as later refresh
        // requests.
        handler.sendEmptyMessage(1);
    }

    void onRefresh() {
        initAnimBase();
        RetrofitMethods.commonRequest(RetrofitUtils.getApiService().getAlarmDate(DeviceEdit.imei),
                new CustomObserver<List<AlarmInfo>>(this) {
                    @Override
                    public void doOnNext(List<AlarmInfo> alarms) {
                        // The list is refilled in place because the adapter holds this same list
                        // object.
                        mAlarms.clear();
                        mAlarms.addAll(alarms);
                        mAdapter.notifyDataSetChanged();
                    }
                });
    }

    /** 收到 1 时刷新提醒列表 */
    static class RefreshHandler extends Handler {
        final AlarmListActy owner;

        RefreshHandler(AlarmListActy owner) {
            this.owner = owner;
        }

        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1:
                    owner.onRefresh();
                    // Drops queued duplicates, so several pending requests collapse into one load.
                    AlarmListActy.handler.removeMessages(msg.what, msg.obj);
                    break;
            }
            super.handleMessage(msg);
        }
    }
}
