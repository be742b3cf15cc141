/*
 * Loads the chosen watch's recent health readings from the server into the static data lists of
 * the chart fragments, then builds a tabbed ViewPager over them. load() starts one request per
 * measure through query(): five requests, or six when type is 20. Each success writes its list on
 * the UI thread, and each netfinal counts loading down through loaded(). When the count reaches
 * zero, loaded() builds the pages and tabs the first time, or refreshes the pages already on
 * screen on later rounds. imei and type are static and are read in load(), so they must hold the
 * chosen watch before initDate runs.
 */
package com.km.hm_cn_hm.acty;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.km.hm_cn_hm.R;
import com.km.hm_cn_hm.adapter.HealthPageAdapter;
import com.km.hm_cn_hm.application.App;
import com.km.hm_cn_hm.dialog.WarningDialog;
import com.km.hm_cn_hm.fragment.FragBGViewPage;
import com.km.hm_cn_hm.fragment.FragBOViewPage;
import com.km.hm_cn_hm.fragment.FragBPViewPage;
import com.km.hm_cn_hm.fragment.FragBloodGlucose;
import com.km.hm_cn_hm.fragment.FragBloodOxygen;
import com.km.hm_cn_hm.fragment.FragBloodPressure;
import com.km.hm_cn_hm.fragment.FragHRViewPage;
import com.km.hm_cn_hm.fragment.FragHeartRate;
import com.km.hm_cn_hm.fragment.FragSleep;
import com.km.hm_cn_hm.fragment.FragStep;
import com.km.hm_cn_hm.javabean.BGData;
import com.km.hm_cn_hm.javabean.BOData;
import com.km.hm_cn_hm.javabean.BPData;
import com.km.hm_cn_hm.javabean.HRData;
import com.km.hm_cn_hm.javabean.Result;
import com.km.hm_cn_hm.javabean.SleepData;
import com.km.hm_cn_hm.javabean.StepData;
import com.km.hm_cn_hm.net.NetGetMethod;
import com.km.hm_cn_hm.net.NetUrl;
import com.km.hm_cn_hm.util.MyMarkerView;
import com.km.hm_cn_hm.util.Utility;
import com.km.hm_cn_hm.view.MyTitleBar;
import com.km.hm_cn_hm.view.TypeTextView;

import java.util.ArrayList;
import java.util.List;

/**
 * 健康数据：所选手表（imei、type）的血压、血糖、心率、血氧、计步，20 型手表还有睡眠。
 * 先向服务器取回各项最近的数据放进各图表页的 data，再显示各页；“刷新”重新取回并刷新已显示的页。
 */
public class Health extends BaseActivity implements ViewPager.OnPageChangeListener {

    /** 所选手表 */
    public static String imei;
    /** 所选手表的型号（20 有睡眠） */
    public static int type;
    /** 当前页数据的更新时间 */
    public static TypeTextView updateTime;
    /** 最近一次睡眠 */
    public static SleepData sleep_data = new SleepData();

    /** 每项取最近几条 */
    private static final int COUNT = 7;
    /** 各页点中图表时 MyMarkerView 更新的读数：血压 1，血糖 2，心率 4，血氧 3，计步 5，睡眠 0（没有读数） */
    private static final int[] MARKER_TYPES = {1, 2, 4, 3, 5, 0};

    private ViewPager pager;
    private LinearLayout tabs;
    /**
     * Stays null until the first round of requests finishes; loaded() uses it to choose between
     * building the pages and refreshing them.
     */
    private HealthPageAdapter adapter;
    /** 还没回来的请求 */
    private int loading;
    /**
     * Reset by every load(), so each round shows at most one warning dialog however many requests
     * fail.
     */
    private boolean failShown;

    /**
     * Receives the parsed bean on the UI thread and stores it in the matching fragment's static
     * data.
     */
    private interface Loaded<T> {
        void apply(T content);
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_health;
    }

    @Override
    protected void initView() {
        updateTime = (TypeTextView) findViewById(R.id.health_update_time);
        pager = (ViewPager) findViewById(R.id.health_pager);
        tabs = (LinearLayout) findViewById(R.id.health_tabs);
        pager.addOnPageChangeListener(this);
        ((TextView) findViewById(R.id.text_function)).setText(R.string.hm_health_refresh);
        ((MyTitleBar) findViewById(R.id.titleBar)).setFunctionClickListener(this);
        // 换了手表：不留上一块手表的数据
        FragBloodPressure.data = new ArrayList<>();
        FragBloodGlucose.data = new ArrayList<>();
        FragHeartRate.data = new ArrayList<>();
        FragBloodOxygen.data = new ArrayList<>();
        FragStep.data = new ArrayList<>();
        FragSleep.data = new ArrayList<>();
        // The sleep page's time comes from this bean in latest(), so it is reset together with the
        // lists.
        sleep_data = new SleepData();
    }

    @Override
    protected void initDate() {
        load();
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.text_function) {
            // Refresh is ignored while requests are still out, because calling load() again would
            // reset loading while the older replies are still counting it down.
            if (loading == 0) {
                load();
            }
        } else if (v.getTag() instanceof Integer) {
            // Only the tabs built in loaded() carry an Integer tag, and that tag is their page
            // index.
            pager.setCurrentItem((Integer) v.getTag());
        }
    }

    /** 取回各项数据，都回来后显示（或刷新）各页 */
    private void load() {
        initAnimBase();
        failShown = false;
        // Must match the number of query() calls below, because each request's netfinal takes one
        // off. Type 20 makes six calls (with sleep), any other type makes five.
        loading = type == 20 ? 6 : 5;
        // The requests run at the same time and may finish in any order, since each one writes
        // only its own list.
        query(NetUrl.GET_BLOOD_PRESSURE, BPData.class, new Loaded<BPData>() {
            public void apply(BPData content) {
                FragBloodPressure.data = list(content.getList());
            }
        }, imei, COUNT);
        query(NetUrl.GET_BLOOD_GLUCOSE, BGData.class, new Loaded<BGData>() {
            public void apply(BGData content) {
                FragBloodGlucose.data = list(content.getList());
            }
        }, imei, COUNT);
        query(NetUrl.GET_HEART_RATE_DATA, HRData.class, new Loaded<HRData>() {
            public void apply(HRData content) {
                FragHeartRate.data = list(content.getList());
            }
        }, imei, COUNT);
        query(NetUrl.GET_BLOOD_OXYGEN, BOData.class, new Loaded<BOData>() {
            public void apply(BOData content) {
                FragBloodOxygen.data = list(content.getList());
            }
        }, imei, COUNT);
        query(NetUrl.GET_STEP, StepData.class, new Loaded<StepData>() {
            public void apply(StepData content) {
                FragStep.data = list(content.getList());
            }
        }, imei, COUNT);
        if (type == 20) {
            // The sleep request passes no COUNT. The whole bean is kept because latest() reads the
            // sleep time from it.
            query(NetUrl.GET_SLEEP, SleepData.class, new Loaded<SleepData>() {
                public void apply(SleepData content) {
                    sleep_data = content;
                    FragSleep.data = list(content.getSleepQulityPercentList());
                }
            }, imei);
        }
    }

    /**
     * A missing list from the server becomes an empty one, so the isEmpty() checks in latest()
     * never see null.
     */
    private static <T> List<T> list(List<T> list) {
        return list == null ? new ArrayList<T>() : list;
    }

    /**
     * Passes args to NetGetMethod as the request parameters and parses the reply content into bean
     * with fastjson. Every callback moves to the UI thread, because it touches static data,
     * dialogs or views.
     */
    private <T> void query(String url, final Class<T> bean, final Loaded<T> loaded, Object... args) {
        new NetGetMethod(this, url, App.cachedThreadPool, args) {
            @Override
            public void runSuccsess(Result result) {
                // Parsing happens on the worker thread; only the assignment in apply runs on the
                // UI thread.
                final T content = JSON.parseObject(result.getContent().toString(), bean);
                runOnUiThread(new Runnable() {
                    public void run() {
                        loaded.apply(content);
                    }
                });
            }

            @Override
            public void runfail(Context context, final int errorCode) {
                runOnUiThread(new Runnable() {
                    public void run() {
                        fail(Utility.getErrorInfo(Health.this, errorCode));
                    }
                });
            }

            @Override
            public void serverfail() {
                runOnUiThread(new Runnable() {
                    public void run() {
                        fail(getString(R.string.net_error));
                    }
                });
            }

            @Override
            public void netfinal() {
                // Counts this request as finished in loaded(). The pages appear only once every
                // request started by load() has reported here.
                runOnUiThread(new Runnable() {
                    public void run() {
                        loaded();
                    }
                });
            }
        };
    }

    /** 一次加载只提示一次 */
    private void fail(String message) {
        // No dialog is shown once the activity is closing.
        if (!failShown && !isFinishing()) {
            failShown = true;
            new WarningDialog(this, message, R.mipmap.pop_icon_warn).show();
        }
    }

    private void loaded() {
        // Pre-decrement: for type 20 loading starts at 6, so the first five calls leave 5 down to
        // 1 and return, and the sixth reaches 0 and carries on.
        if (--loading > 0 || isFinishing()) {
            return;
        }
        stopAnimBase();
        // First completion: one tab per adapter page is built. Each tab stores its index as its
        // tag so onClick can switch pages.
        if (adapter == null) {
            adapter = new HealthPageAdapter(getSupportFragmentManager(), this);
            pager.setAdapter(adapter);
            for (int i = 0; i < adapter.getCount(); i++) {
                TypeTextView tab = new TypeTextView(this);
                tab.setText(adapter.getPageTitle(i));
                tab.setGravity(Gravity.CENTER);
                tab.setTag(i);
                tab.setOnClickListener(this);
                // Width 0 with weight 1 gives every tab an equal share of the row.
                tabs.addView(tab, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, 1));
            }
        } else {
            refreshPages();
        }
        // ViewPager does not report its first page as selected, so this call sets the tab colours,
        // marker type and update time for the current page after every round.
        onPageSelected(pager.getCurrentItem());
    }

    /** 已显示的页按新数据刷新（其余的页显示时自己读取新数据） */
    private void refreshPages() {
        for (int i = 0; i < adapter.getCount(); i++) {
            // Looks each page up by the "android:switcher:<pager id>:<position>" tag that
            // FragmentPagerAdapter gives its items. A page not yet created has no fragment and is
            // skipped.
            Fragment page = getSupportFragmentManager().findFragmentByTag("android:switcher:" + R.id.health_pager + ":" + i);
            if (page == null || page.getView() == null) {
                continue;
            }
            // Step and sleep pages are charts themselves. The other pages hold an inner pager,
            // whose first child is checked for a view.
            Fragment chart = page instanceof FragStep || page instanceof FragSleep ? page
                    : page.getChildFragmentManager().findFragmentByTag("android:switcher:" + R.id.viewpager + ":0");
            // Charts that have not made their view yet are left alone; they read the new static
            // data when they are created.
            if (chart == null || chart.getView() == null) {
                continue;
            }
            if (page instanceof FragBPViewPage) {
                ((FragBPViewPage) page).chartRefresh();
            } else if (page instanceof FragBGViewPage) {
                ((FragBGViewPage) page).chartRefresh();
            } else if (page instanceof FragHRViewPage) {
                ((FragHRViewPage) page).chartRefresh();
            } else if (page instanceof FragBOViewPage) {
                ((FragBOViewPage) page).chartRefresh();
            } else if (page instanceof FragStep) {
                ((FragStep) page).chartRefresh();
            } else {
                ((FragSleep) page).chartRefresh();
            }
        }
    }

    @Override
    public void onPageSelected(int position) {
        // Indexed by page position, so MARKER_TYPES needs an entry for every page (0 to 5 here).
        MyMarkerView.MARKER_TYPE = MARKER_TYPES[position];
        for (int i = 0; i < tabs.getChildCount(); i++) {
            TypeTextView tab = (TypeTextView) tabs.getChildAt(i);
            tab.setSelected(i == position);
            tab.setTextColor(getResources().getColor(i == position ? R.color.hm_health_tab_selected : R.color.hm_health_tab));
        }
        String millis = latest(position);
        // No data shows the location_empty text; otherwise Utility.LongtoString1 formats the
        // millisecond string.
        updateTime.setText(millis == null ? getString(R.string.location_empty) : Utility.LongtoString1(millis));
    }

    /** 该页最近一条数据的时间（毫秒），没有数据时为 null */
    private static String latest(int position) {
        switch (position) {
            case 0:
                // For each measure, the first entry of its list supplies the time.
                return FragBloodPressure.data.isEmpty() ? null : FragBloodPressure.data.get(0).getBpTime();
            case 1:
                return FragBloodGlucose.data.isEmpty() ? null : FragBloodGlucose.data.get(0).getBsTime();
            case 2:
                if (FragHeartRate.data.isEmpty()) {
                    return null;
                }
                HRData.ListEntity hr = FragHeartRate.data.get(0);
                // Heart-rate entries fall back to createDate when bsTime is null.
                return hr.getBsTime() != null ? hr.getBsTime() : hr.getCreateDate();
            case 3:
                return FragBloodOxygen.data.isEmpty() ? null : FragBloodOxygen.data.get(0).getOxyTime();
            case 4:
                return FragStep.data.isEmpty() ? null : FragStep.data.get(0).getETime();
            default:
                // The sleep time comes from sleep_data, but only while the sleep list has entries.
                return FragSleep.data.isEmpty() ? null : String.valueOf(sleep_data.getTimen());
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }
}
