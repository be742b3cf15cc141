/*
 * Loads the three alarm types for DeviceEdit.imei one after another and shows each type in its own
 * list. getDate chains the requests by index: each success updates the screen and starts the next
 * type on the UI thread, and the listener runs once after the last one. A failure stops the
 * spinner and shows a warning; the remaining types are not fetched and the listener is not called.
 */
package com.km.hm_cn_hm.acty;

import android.content.Context;
import android.widget.BaseAdapter;
import android.widget.ListView;

import com.alibaba.fastjson.JSON;
import com.km.hm_cn_hm.R;
import com.km.hm_cn_hm.adapter.AlarmCustumAdapter;
import com.km.hm_cn_hm.adapter.AlarmMedicineAdapter;
import com.km.hm_cn_hm.adapter.AlarmVisitAdapter;
import com.km.hm_cn_hm.application.App;
import com.km.hm_cn_hm.javabean.AlarmData;
import com.km.hm_cn_hm.javabean.Result;
import com.km.hm_cn_hm.net.NetGetMethod;
import com.km.hm_cn_hm.net.NetUrl;

import java.util.ArrayList;
import java.util.List;

/**
 * 提醒设置：吃药、复诊和自定义提醒，开关即改
 */
public class AlarmSetting extends BaseActivity {

    /** 提醒类型：吃药、复诊、自定义 */
    static final int[] TYPES = {1, 2, 4};

    public interface refreshSuccess {
        void success();
    }

    /**
     * Index-aligned with TYPES and mAdapters; each adapter holds its list object, so show edits
     * the lists in place.
     */
    private final List<List<AlarmData.ListBean>> mLists = new ArrayList<>();
    private final List<BaseAdapter> mAdapters = new ArrayList<>();

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_alarm_setting;
    }

    @Override
    protected void initView() {
        for (int i = 0; i < TYPES.length; i++) {
            mLists.add(new ArrayList<AlarmData.ListBean>());
        }
        // The adapter order must follow TYPES: medicine for 1, visit for 2 and custom for 4.
        mAdapters.add(new AlarmMedicineAdapter(this, mLists.get(0)));
        mAdapters.add(new AlarmVisitAdapter(this, mLists.get(1)));
        mAdapters.add(new AlarmCustumAdapter(this, mLists.get(2)));
        int[] listIds = {R.id.list_medicine, R.id.list_visit, R.id.list_custum};
        for (int i = 0; i < listIds.length; i++) {
            ((ListView) findViewById(listIds[i])).setAdapter(mAdapters.get(i));
        }
    }

    @Override
    protected void initDate() {
        initAnimBase();
        getDate(this, new StopAnimOnLoaded(this));
    }

    /**
     * Wraps the base class's stopAnimBase so the static StopAnimOnLoaded can call it through its
     * owner.
     */
    void stopAnim() {
        stopAnimBase();
    }

    /**
     * 重新取当前手表的三类提醒，显示在 ctx（提醒设置页）上
     */
    public static void getDate(final BaseActy ctx, final refreshSuccess listener) {
        getDate(ctx, listener, 0);
    }

    /**
     * With three types this runs for index 0, 1 and 2, one after another; the listener fires only
     * after index 2 has been shown.
     */
    private static void getDate(final BaseActy ctx, final refreshSuccess listener, final int index) {
        new NetGetMethod(ctx, NetUrl.GET_REMIND, App.cachedThreadPool, DeviceEdit.imei, TYPES[index]) {
            @Override
            public void runSuccsess(Result result) {
                // Content is parsed before switching to the UI thread; only the list update and
                // the next request run there.
                final AlarmData data = JSON.parseObject(result.getContent().toString(), AlarmData.class);
                ctx.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // When ctx is not an AlarmSetting nothing is displayed, but the chain and
                        // the listener still run.
                        if (ctx instanceof AlarmSetting) {
                            ((AlarmSetting) ctx).show(index, data.getList());
                        }
                        if (index + 1 < TYPES.length) {
                            getDate(ctx, listener, index + 1);
                        } else {
                            listener.success();
                        }
                    }
                });
            }

            @Override
            public void runfail(Context context, int errorCode) {
                // A failure only stops the spinner and warns; the later types are never fetched.
                stop(ctx);
                showFailWarinning(context, errorCode);
            }

            @Override
            public void serverfail() {
                stop(ctx);
                showServerWarinning();
            }
        };
    }

    private static void stop(final BaseActy ctx) {
        ctx.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                ctx.stopAnimBase();
            }
        });
    }

    private void show(int index, List<AlarmData.ListBean> alarms) {
        mLists.get(index).clear();
        // A null list from the server leaves that section empty.
        if (alarms != null) {
            mLists.get(index).addAll(alarms);
        }
        mAdapters.get(index).notifyDataSetChanged();
    }

    /** 三类提醒都取回后停下加载动画 */
    static class StopAnimOnLoaded implements AlarmSetting.refreshSuccess {
        final AlarmSetting owner;

        StopAnimOnLoaded(AlarmSetting owner) {
            this.owner = owner;
        }

        @Override
        public void success() {
            owner.stopAnim();
        }
    }
}
