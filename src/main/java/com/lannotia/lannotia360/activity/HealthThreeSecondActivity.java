/*
 * Shows and edits one day's health record: calories eaten, cups of water, steps, sleep hours and
 * mood. Today's data is first drawn from a local cache, then fetched from the server. Each user
 * edit (water buttons, mood buttons, step dialog, sleep events) builds a PostHealthDataBean and
 * sends it through updateData. Every server reply, whether a fetch or an update, goes through
 * setViewData. setViewData repaints the screen, moves mCalendarDay to the reply's date, and
 * refreshes the cache when that date is today. Food entry starts from the camera, the gallery or
 * manual input, and each route opens HomeContainerActivity for the chosen date.
 */
package com.lannotia.lannotia360.activity;

import android.Manifest;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.annotation.NonNull;
import android.support.v4.content.FileProvider;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.gyf.barlibrary.ImmersionBar;
import com.lannotia.lannotia360.R;
import com.lannotia.lannotia360.base.BaseActivity;
import com.lannotia.lannotia360.bat.HealthReportActivity;
import com.lannotia.lannotia360.bean.HealthDataBean;
import com.lannotia.lannotia360.bean.PostHealthDataBean;
import com.lannotia.lannotia360.bean.UserData;
import com.lannotia.lannotia360.event.CalendarSelectEvent;
import com.lannotia.lannotia360.event.FoodCaloryEvent;
import com.lannotia.lannotia360.event.SleepTimeEvent;
import com.lannotia.lannotia360.manager.UserManager;
import com.lannotia.lannotia360.net.NetApiGeneratorFactory;
import com.lannotia.lannotia360.net.rx.BaseObserver;
import com.lannotia.lannotia360.net.rx.ResponseFilterFun;
import com.lannotia.lannotia360.net.rx.ResponseFun;
import com.lannotia.lannotia360.net.rx.RxHelper;
import com.lannotia.lannotia360.utils.CommonUtils;
import com.lannotia.lannotia360.utils.DateUtils;
import com.lannotia.lannotia360.utils.PermissionUtils;
import com.lannotia.lannotia360.utils.SPUtils;
import com.lannotia.lannotia360.utils.ToastUtil;
import com.lannotia.lannotia360.views.ChoosePictureDialog;
import com.lannotia.lannotia360.views.CustomedDialog;
import com.lannotia.lannotia360.views.LinearGradientTextView;
import com.networkbench.agent.impl.api.v2.TraceFieldInterface;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceUnit;
import com.prolificinteractive.materialcalendarview.CalendarDay;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

import me.nereo.multi_image_selector.MultiImageSelector;
import me.nereo.multi_image_selector.MultiImageSelectorActivity;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Each lifecycle override near the end reports to the tracing agent before calling super;
 * _nbs_setTrace only stores the unit it is given.
 */
@NBSInstrumented
public class HealthThreeSecondActivity extends BaseActivity implements TraceFieldInterface {

    /**
     * REQUEST_IMAGE and CAMERA_RESULT are activity-result codes that onActivityResult matches. The
     * two result-code constants are permission request codes that onRequestPermissionsResult
     * matches.
     */
    private static final int REQUEST_IMAGE = 2;

    private static final int RESULT_CODE_GALLARY = 11;
    private static final int RESUTL_CODE_TAKE_PHOTO = 10;
    public static final int CAMERA_RESULT = 8888;

    @BindView(R.id.tv_right)
    TextView mTvRight;
    @BindView(R.id.tv_titleBar_title)
    TextView mTvTitleBarTitle;
    @BindView(R.id.iv_title_back)
    ImageView mIvTitleBack;
    @BindView(R.id.scroll_view)
    ScrollView mScrollView;
    @BindView(R.id.updata_user)
    LinearGradientTextView mUpdataUser;
    @BindView(R.id.health_report)
    TextView mHealthReport;
    @BindView(R.id.calendar)
    TextView mCalendar;
    @BindView(R.id.before_day)
    ImageView mBeforeDay;
    @BindView(R.id.after_day)
    ImageView mAfterDay;
    @BindView(R.id.layout_food_detail)
    LinearLayout mLayoutFoodDetail;
    @BindView(R.id.enter_food)
    LinearLayout mEnterFood;
    @BindView(R.id.calories)
    TextView mCalories;
    @BindView(R.id.water_less)
    ImageView mWaterLess;
    @BindView(R.id.water)
    TextView mWater;
    @BindView(R.id.water_add)
    ImageView mWaterAdd;
    @BindView(R.id.water_hint)
    ImageView mWaterHint;
    @BindView(R.id.layout_step)
    RelativeLayout mLayoutStep;
    @BindView(R.id.step)
    TextView mStep;
    @BindView(R.id.distance)
    TextView mDistance;
    @BindView(R.id.consume)
    TextView mConsume;
    @BindView(R.id.layout_sleep)
    RelativeLayout mLayoutSleep;
    @BindView(R.id.sleep)
    TextView mSleep;
    @BindView(R.id.gruopMood)
    RadioGroup mGruopMood;
    @BindView(R.id.mood1)
    RadioButton mMood1;
    @BindView(R.id.mood2)
    RadioButton mMood2;
    @BindView(R.id.mood3)
    RadioButton mMood3;
    @BindView(R.id.mood4)
    RadioButton mMood4;
    @BindView(R.id.mood5)
    RadioButton mMood5;

    /**
     * Holds the activity itself, so every call that takes mContext receives this activity.
     */
    private Context mContext = HealthThreeSecondActivity.this;
    //拍照和相册的路径
    private String mPhotoPath;
    //多选返回的结果路径
    private ArrayList<String> mSelectPath = new ArrayList<>();
    //日期
    private CalendarDay mCalendarDay;
    //当前显示的健康数据
    private HealthDataBean mDataBean;

    /**
     * Set from outside through _nbs_setTrace; nothing else in this class reads it.
     */
    public NBSTraceUnit _nbs_trace;

    @Override
    public void _nbs_setTrace(NBSTraceUnit traceUnit) {
        this._nbs_trace = traceUnit;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_health_three_second;
    }

    /**
     * Registers with EventBus before the first fetch, so calendar, food and sleep events reach
     * this screen while it exists; onDestroy unregisters it.
     */
    @Override
    public void afterBindView(Bundle savedInstanceState) {
        EventBus.getDefault().register(this);
        initview();
    }

    /**
     * Order matters here. initSameDayData paints cached values and does not touch mCalendarDay.
     * initCalendarDay then sets mCalendarDay to today, which the step lookup below needs to build
     * its key.
     */
    private void initview() {
        initTitle();
        initSameDayData();
        initCalendarDay();
        //当日的步数
        String step = (String) SPUtils.get(mContext, new SimpleDateFormat("yyyy-MM-dd").format(mCalendarDay.getDate()), "");
        if (!TextUtils.isEmpty(step)) {
            updataStep(Integer.parseInt(step));
        }
    }

    /**
     * Derives distance and calories from a step count and uploads all three. For 1234 steps,
     * distance = 1234 × 0.6 × 0.001 = 0.7404 km before CommonUtils.formatDouble. Calories: 1234 ×
     * 0.04 × 100 = 4936, rounded to 4936, then divided by 100 as a float to give 49.36.
     */
    private void updataStep(int step) {
        //使用经验公式，步行距离:步数*0.6 *0.001 单位km
        double distance = step * 0.6 * 0.001;
        //消耗卡路里:步数*0.04，保留两位小数
        float consume = (float) Math.round(step * 0.04 * 100) / 100;
        PostHealthDataBean postData = new PostHealthDataBean();
        postData.setWalkSteps(step + "");
        postData.setWalkingDistance(CommonUtils.formatDouble(distance) + "");
        postData.setCaloriesConsume(consume + "");
        updateData(postData);
    }

    /**
     * Uploads one partial record for the day in mCalendarDay and shows the record the server
     * returns. Every field is sent, so any field left unset on postData goes out as an empty
     * string.
     */
    private void updateData(PostHealthDataBean postData) {
        // The month from CalendarDay needs +1 here, and no zero padding is added. Month index 2
        // and day 5 give "-3-5" after the year.
        String date = mCalendarDay.getYear() + "-" + (mCalendarDay.getMonth() + 1) + "-" + mCalendarDay.getDay();
        String dringkingWater = "";
        String walkingDistance = "";
        String claloriesConsume = "";
        String walksteps = "";
        String sleepHours = "";
        String bedTime = "";
        String getupTime = "";
        String mood = "";
        // Each empty or null getter result leaves its field as "". A caller can therefore set only
        // the field it changes, as the water and mood buttons do.
        if (!TextUtils.isEmpty(postData.getDrinkingWater())) {
            dringkingWater = postData.getDrinkingWater();
        }
        if (!TextUtils.isEmpty(postData.getWalkingDistance())) {
            walkingDistance = postData.getWalkingDistance();
        }
        if (!TextUtils.isEmpty(postData.getCaloriesConsume())) {
            claloriesConsume = postData.getCaloriesConsume();
        }
        if (!TextUtils.isEmpty(postData.getWalkSteps())) {
            walksteps = postData.getWalkSteps();
        }
        if (!TextUtils.isEmpty(postData.getSleepHours())) {
            sleepHours = postData.getSleepHours();
        }
        if (!TextUtils.isEmpty(postData.getBedTime())) {
            bedTime = postData.getBedTime();
        }
        if (!TextUtils.isEmpty(postData.getGetUpTime())) {
            getupTime = postData.getGetUpTime();
        }
        if (!TextUtils.isEmpty(postData.getMood())) {
            mood = postData.getMood();
        }
        NetApiGeneratorFactory.getNetApiCenter()
                .updateHealthData(date, dringkingWater, walkingDistance, claloriesConsume, walksteps, sleepHours, bedTime, getupTime, mood)
                .map(new ResponseFun<>()).map(new ResponseFilterFun<>())
                .compose(RxHelper.switchMainThread())
                .subscribe(new BaseObserver<HealthDataBean>(mContext, false) {
                    @Override
                    protected void onSuccess(HealthDataBean value) {
                        // The reply goes through setViewData, so mCalendarDay, the cache and every
                        // view follow the server's copy rather than the values just sent.
                        if (value != null) {
                            setViewData(value);
                        }
                    }

                    @Override
                    protected void onReFreshUI() {

                    }
                });
    }

    /**
     * Sets up the immersive status bar and the title, shows the right-hand text button, and wires
     * back and statistics navigation.
     */
    private void initTitle() {
        ImmersionBar.with(this).init();
        mTvTitleBarTitle.setText("健康3秒钟");
        //统计页面
        mTvRight.setVisibility(View.VISIBLE);
        mTvRight.setText("统计");
        // Both click listeners wrap their work between the tracing engine's enter and exit calls.
        mTvRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                NBSEventTraceEngine.onClickEventEnter(view, this);
                Intent intent = new Intent(HealthThreeSecondActivity.this, StatisticsActivity.class);
                startActivity(intent);
                NBSEventTraceEngine.onClickEventExit();
            }
        });
        mIvTitleBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                NBSEventTraceEngine.onClickEventEnter(view, this);
                //返回按钮
                HealthThreeSecondActivity.this.finish();
                NBSEventTraceEngine.onClickEventExit();
            }
        });
    }

    /**
     * Starts the screen on today and fetches today's record. The before-day and after-day arrows
     * compute a neighbour of the current mCalendarDay.
     */
    private void initCalendarDay() {
        mCalendarDay = CalendarDay.from(new Date());
        // The next-day arrow starts disabled because the screen opens on today; setViewData
        // re-enables it once a past day is shown.
        mAfterDay.setEnabled(false);
        // The display form pads month and day to two digits, for example month index 2 and day 5
        // become "-03-05". The request form in refreshData does not pad.
        mCalendar.setText(mCalendarDay.getYear() + "-"
                + ((mCalendarDay.getMonth() + 1) < 10 ? "0" + (mCalendarDay.getMonth() + 1) : (mCalendarDay.getMonth() + 1))
                + "-" + (mCalendarDay.getDay() < 10 ? "0" + mCalendarDay.getDay() : mCalendarDay.getDay()));
        refreshData(mCalendarDay);
        //往前一天
        mBeforeDay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                NBSEventTraceEngine.onClickEventEnter(view, this);
                // The arrows do not change mCalendarDay themselves. It moves only when setViewData
                // handles the reply, so a failed fetch leaves the screen on the day it was
                // showing.
                refreshData(CalendarDay.from(DateUtils.getBeforeDay(mCalendarDay.getDate())));
                NBSEventTraceEngine.onClickEventExit();
            }
        });
        //往后一天
        mAfterDay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                NBSEventTraceEngine.onClickEventEnter(view, this);
                refreshData(CalendarDay.from(DateUtils.getAfterDay(mCalendarDay.getDate())));
                NBSEventTraceEngine.onClickEventExit();
            }
        });
    }

    /**
     * Fetches the record for the given day and shows it through setViewData. The request date uses
     * the same unpadded year-month-day form as updateData.
     */
    private void refreshData(CalendarDay calendarDay) {
        String date = calendarDay.getYear() + "-" + (calendarDay.getMonth() + 1) + "-" + calendarDay.getDay();
        NetApiGeneratorFactory.getNetApiCenter()
                .getHealthData(date)
                .map(new ResponseFun<>()).map(new ResponseFilterFun<>())
                .compose(RxHelper.switchMainThread())
                .subscribe(new BaseObserver<HealthDataBean>(mContext) {
                    @Override
                    protected void onSuccess(HealthDataBean value) {
                        if (value != null) {
                            setViewData(value);
                        }
                    }

                    @Override
                    protected void onReFreshUI() {

                    }
                });
    }

    /**
     * Central sink for server data: it stores the bean as mDataBean, which the report, step
     * dialog, water buttons and sleep page all read.
     */
    private void setViewData(HealthDataBean value) {
        mDataBean = value;
        // The shown day comes from the record's own date string, not from the day that was
        // requested.
        mCalendarDay = CalendarDay.from(DateUtils.formatDateByString(value.getDataDate()));
        boolean isSameDay = DateUtils.isSameDay(new Date(), mCalendarDay.getDate());
        // The next-day arrow is enabled only for past days, so navigation never goes beyond today.
        mAfterDay.setEnabled(!isSameDay);
        mCalendar.setText(mCalendarDay.getYear() + "-"
                + ((mCalendarDay.getMonth() + 1) < 10 ? "0" + (mCalendarDay.getMonth() + 1) : (mCalendarDay.getMonth() + 1))
                + "-" + (mCalendarDay.getDay() < 10 ? "0" + mCalendarDay.getDay() : mCalendarDay.getDay()));
        // Only today's record is cached. This cache feeds initSameDayData on the next launch and
        // the step count initview uploads.
        if (isSameDay) {
            //更新健康信息
            SPUtils.putObject("health_data", value);
            //更新计步器的步数
            SPUtils.put(mContext, new SimpleDateFormat("yyyy-MM-dd").format(mCalendarDay.getDate()), value.getWalkSteps() + "");
        }
        mCalories.setText(value.getCaloriesIntake());
        mWater.setText(value.getDrinkingWater() + "");
        // The minus-one-cup button is usable only when the count is non-zero.
        mWaterLess.setEnabled(value.getDrinkingWater() != 0);
        mStep.setText(value.getWalkSteps() + "");
        mDistance.setText(value.getWalkingDistance());
        mConsume.setText(value.getCaloriesConsume());
        mSleep.setText(value.getSleepHours());
        // Mood 0 clears the group and 1 to 5 select the matching button. Any other value has no
        // case, so the previous selection stays.
        switch (value.getMood()) {
            case 0:
                mGruopMood.clearCheck();
                break;
            case 1:
                mGruopMood.check(R.id.mood1);
                break;
            case 2:
                mGruopMood.check(R.id.mood2);
                break;
            case 3:
                mGruopMood.check(R.id.mood3);
                break;
            case 4:
                mGruopMood.check(R.id.mood4);
                break;
            case 5:
                mGruopMood.check(R.id.mood5);
                break;
        }
    }

    /**
     * Paints the cached record before any network reply arrives. If nothing is cached, the default
     * HealthDataBean is shown and becomes mDataBean.
     */
    private void initSameDayData() {
        HealthDataBean defBean = new HealthDataBean();
        // Reads the same "health_data" key that setViewData writes for today.
        HealthDataBean dataBean = SPUtils.getObject("health_data", defBean, HealthDataBean.class);
        mDataBean = dataBean;
        mCalories.setText(dataBean.getCaloriesIntake() + "");
        mWater.setText(dataBean.getDrinkingWater() + "");
        mWaterLess.setEnabled(dataBean.getDrinkingWater() > 0);
        mStep.setText(dataBean.getWalkSteps() + "");
        mDistance.setText(dataBean.getWalkingDistance() + "");
        mConsume.setText(dataBean.getCaloriesConsume() + "");
        mSleep.setText(dataBean.getSleepHours() + "");
        if (dataBean.getMood() == 0) {
            mGruopMood.clearCheck();
        } else {
            switch (dataBean.getMood()) {
                case 1:
                    mGruopMood.check(R.id.mood1);
                    break;
                case 2:
                    mGruopMood.check(R.id.mood2);
                    break;
                case 3:
                    mGruopMood.check(R.id.mood3);
                    break;
                case 4:
                    mGruopMood.check(R.id.mood4);
                    break;
                case 5:
                    mGruopMood.check(R.id.mood5);
                    break;
            }
        }
    }

    @OnClick(R.id.health_report)
    public void report(View view) {
        //生成报告的条件
        goToReport();
    }

    /**
     * Opens the health report only when two checks pass. First, the user's age must be between 18
     * and 64 inclusive, and a missing profile fails this check. Second, at least three of five
     * items must be present: calories, water, sleep, steps and mood.
     */
    private void goToReport() {
        //年龄限制在18岁-64岁
        UserData userDetailData = UserManager.getInstance().getUserDetailData();
        if (userDetailData == null || userDetailData.getAge() < 18 || userDetailData.getAge() > 64) {
            CustomedDialog.getNoTittleInstance(this, "抱歉，暂无法评估，您的年龄不在评估范围18岁—64岁内", "确定", null).show();
            return;
        }
        //饮食 喝水 睡眠 步数 心情
        int report = 0;
        // Calories and sleep are strings, so each is parsed and counted only when greater than
        // zero. Water, steps and mood are numbers counted when positive.
        if (!TextUtils.isEmpty(mDataBean.getCaloriesIntake())) {
            if (Float.parseFloat(mDataBean.getCaloriesIntake()) > 0) {
                report++;
            }
        }
        if (mDataBean.getDrinkingWater() > 0) {
            report++;
        }
        if (!TextUtils.isEmpty(mDataBean.getSleepHours())) {
            if (Float.parseFloat(mDataBean.getSleepHours()) > 0) {
                report++;
            }
        }
        if (mDataBean.getWalkSteps() > 0) {
            report++;
        }
        if (mDataBean.getMood() > 0) {
            report++;
        }
        // Example: water 3, steps 2000, mood 0, and empty calories and sleep make report 2, so the
        // dialog appears and the report does not open.
        if (report < 3) {
            CustomedDialog.getNoTittleInstance(this, "暂时无法进行健康评估，请至少提供三项健康数据", "确定", null).show();
            return;
        }
        // The report receives the shown day formatted by DateUtils and the five values as strings.
        HealthReportActivity.jumpThisPage(this, DateUtils.formatDateToString(mCalendarDay.getDate()), mDataBean.getCaloriesIntake(), mDataBean.getDrinkingWater() + "", mDataBean.getSleepHours(), mDataBean.getWalkSteps() + "", mDataBean.getMood() + "");
    }

    /**
     * Routes the bound views to their actions. Most targets get mCalendarDay so they work on the
     * day shown here.
     */
    @OnClick({R.id.calendar, R.id.enter_food, R.id.layout_food_detail, R.id.health_report,
            R.id.layout_step, R.id.layout_sleep, R.id.updata_user,
            R.id.water_less, R.id.water_add, R.id.water_hint})
    public void onclick(View view) {
        switch (view.getId()) {
            case R.id.calendar:
                Intent intent = new Intent(this, CalendarSelectActivity.class);
                // The chosen date comes back as a CalendarSelectEvent, which onCalendarSelecEvent
                // turns into a fetch.
                intent.putExtra("calendarDay", mCalendarDay);
                startActivity(intent);
                break;
            case R.id.layout_sleep:
                //跳转到睡眠页面
                Intent intent1 = new Intent(this, SleepRecordingActivity.class);
                intent1.putExtra("calendarDay", mCalendarDay);
                // The sleep page gets the stored bed and get-up times. Its result arrives as a
                // SleepTimeEvent.
                intent1.putExtra("bedData", mDataBean.getBedTime());
                intent1.putExtra("getUpData", mDataBean.getGetUpTime());
                startActivity(intent1);
                break;
            case R.id.layout_step:
                View stepView = View.inflate(this, R.layout.view_dialog_step, null);
                EditText editStep = ButterKnife.findById(stepView, R.id.edit_step);
                // A zero step count leaves the field blank rather than showing 0.
                if (mDataBean.getWalkSteps() > 0) {
                    editStep.setText(mDataBean.getWalkSteps() + "");
                }
                new AlertDialog.Builder(this)
                        .setTitle("修改步数记录").setMessage("步数记录不准确？来手动修改吧")
                        .setView(stepView)
                        .setNegativeButton("取消", null)
                        .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                String stepStr = editStep.getText().toString();
                                if (!TextUtils.isEmpty(stepStr)) {
                                    // An empty entry is ignored. A number is uploaded through
                                    // updataStep, which also recomputes distance and calories.
                                    int stepNumber = Integer.parseInt(editStep.getText().toString());
                                    updataStep(stepNumber);
                                }
                            }
                        }).show();
                break;
            case R.id.updata_user:
                //更新用户资料页面
                HealthInfoActivity.jumpThisPage(this, false);
                break;
            case R.id.enter_food:
                //跳转菜单
                showfooddialog();
                break;
            case R.id.layout_food_detail:
                //查看当日饮食详情
                Intent intents = new Intent(mContext, HomeContainerActivity.class);
                // The extra "fragment" picks the page opened in HomeContainerActivity: 3 here for
                // the day's food detail, 2 for manual entry, and 1 for a photo.
                intents.putExtra("fragment", 3);
                intents.putExtra("foodDate", mCalendarDay.getDate());
                startActivity(intents);
                break;
            case R.id.water_less:
                //减一杯水
                if (mDataBean.getDrinkingWater() < 0) {
                    ToastUtil.show(this, "不能录入少于0杯水");
                }
                // The request carries the shown count minus one; the server reply then becomes the
                // new count.
                PostHealthDataBean postData1 = new PostHealthDataBean();
                postData1.setDrinkingWater((mDataBean.getDrinkingWater() - 1) + "");
                updateData(postData1);
                break;
            case R.id.water_add:
                //加一杯水
                if (mDataBean.getDrinkingWater() >= 25) {
                    ToastUtil.show(this, "最多录入25杯水");
                    return;
                }
                PostHealthDataBean postData = new PostHealthDataBean();
                postData.setDrinkingWater((mDataBean.getDrinkingWater() + 1) + "");
                updateData(postData);
                break;
            case R.id.water_hint:
                //弹出提示
                ToastUtil.show(this, "每杯水200ml");
                break;
        }
    }


    /**
     * Each mood button sends only its level, 1 to 5, and the server reply then sets the checked
     * button in setViewData.
     */
    @OnClick({R.id.mood1, R.id.mood2, R.id.mood3, R.id.mood4, R.id.mood5})
    public void onRadioButtonClick(View view) {
        PostHealthDataBean postData = new PostHealthDataBean();
        switch (view.getId()) {
            case R.id.mood1:
                postData.setMood("1");
                break;
            case R.id.mood2:
                postData.setMood("2");
                break;
            case R.id.mood3:
                postData.setMood("3");
                break;
            case R.id.mood4:
                postData.setMood("4");
                break;
            case R.id.mood5:
                postData.setMood("5");
                break;
        }
        updateData(postData);
    }

    //选择录入饮食的方式：拍照、相册或手动
    private void showfooddialog() {
        // The three listeners are, in order: gallery, camera, and manual entry for the shown date.
        ChoosePictureDialog dialog = new ChoosePictureDialog(this,
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        NBSEventTraceEngine.onClickEventEnter(v, this);
                        //相册
                        opengallary();
                        NBSEventTraceEngine.onClickEventExit();
                    }
                }, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSEventTraceEngine.onClickEventEnter(v, this);
                //拍照
                doTakePhoto();
                NBSEventTraceEngine.onClickEventExit();
            }
        }, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSEventTraceEngine.onClickEventEnter(v, this);
                Intent intent = new Intent(HealthThreeSecondActivity.this, HomeContainerActivity.class);
                intent.putExtra("fragment", 2);
                intent.putExtra("foodDate", mCalendarDay.getDate());
                startActivity(intent);
                NBSEventTraceEngine.onClickEventExit();
            }
        });
        dialog.show();
    }

    /**
     * Runs gallary at once when storage permission is already held. Otherwise the request's answer
     * arrives in onRequestPermissionsResult under RESULT_CODE_GALLARY.
     */
    private void opengallary() {
        PermissionUtils.checkAndRequestPermission(mContext, Manifest.permission.WRITE_EXTERNAL_STORAGE,
                RESULT_CODE_GALLARY, new PermissionUtils.PermissionRequestSuccessCallBack() {
                    @Override
                    public void onHasPermission() {
                        gallary();
                    }
                });
    }

    /**
     * Needs both camera and storage permission. If they are already held, takephoto runs at once;
     * if not, the answer comes back under RESUTL_CODE_TAKE_PHOTO.
     */
    private void doTakePhoto() {
        PermissionUtils.checkAndRequestMorePermissions(mContext, new String[]{Manifest.permission.CAMERA,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE},
                RESUTL_CODE_TAKE_PHOTO, new PermissionUtils.PermissionRequestSuccessCallBack() {
                    @Override
                    public void onHasPermission() {
                        takephoto();
                    }
                });
    }

    /**
     * Stops with a toast when external storage is not mounted, since the photo file must live
     * there.
     */
    private void takephoto() {
        if (!Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            ToastUtil.show(mContext, "SD卡不可用");
            return;
        }
        // The path is stored in mPhotoPath because the camera app writes to it and
        // onActivityResult reads it back.
        mPhotoPath = getSDPath() + "/" + getPhotoFileName();
        File file = new File(mPhotoPath);
        if (!file.getParentFile().exists()) {
            file.getParentFile().mkdirs();
        }
        // The camera app gets a content URI from FileProvider instead of a raw file path, and the
        // flag grants it access to that URI.
        Uri imageUri = FileProvider.getUriForFile(mContext, "com.lannotia.lannotia360.fileprovider", file);
        Intent intent = new Intent();
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        intent.setAction(MediaStore.ACTION_IMAGE_CAPTURE);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, imageUri);
        // The result arrives in onActivityResult under CAMERA_RESULT.
        startActivityForResult(intent, CAMERA_RESULT);
    }

    /**
     * Names the photo from the current time, for example IMG_yyyyMMdd_HHmmss.jpg with the quoted
     * IMG kept literal. Two shots in the same second get the same name.
     */
    private String getPhotoFileName() {
        Date date = new Date(System.currentTimeMillis());
        SimpleDateFormat dateFormat = new SimpleDateFormat("'IMG'_yyyyMMdd_HHmmss");
        return dateFormat.format(date) + ".jpg";
    }

    /**
     * Returns the external storage root when it is mounted; takephoto checks that state before
     * calling it.
     */
    public String getSDPath() {
        File sdDir = null;
        boolean sdCardExist = Environment.getExternalStorageState().equals(
                Environment.MEDIA_MOUNTED);
        if (sdCardExist) {
            sdDir = Environment.getExternalStorageDirectory();
        }
        return sdDir.toString();
    }

    /**
     * Formats a date as yyyy-MM-dd.
     */
    private String getTime(Date date) {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        return format.format(date);
    }

    /**
     * Camera path: proceeds when both results are granted, or when the only result is granted;
     * anything else shows a toast. Gallery path: success is judged by
     * PermissionUtils.isPermissionRequestSuccess.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        if (requestCode == RESUTL_CODE_TAKE_PHOTO) {
            if (grantResults.length > 0) {
                if (grantResults.length == 2 && grantResults[0] == PackageManager.PERMISSION_GRANTED && grantResults[1] == PackageManager.PERMISSION_GRANTED) {
                    takephoto();
                } else if (grantResults.length == 1 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    takephoto();
                } else {
                    ToastUtil.show(mContext, "需要打开拍照和存储权限");
                }
            } else {
                ToastUtil.show(mContext, "需要打开拍照和存储权限");
            }
        }
        if (requestCode == RESULT_CODE_GALLARY) {
            if (PermissionUtils.isPermissionRequestSuccess(grantResults)) {
                gallary();
            } else {
                ToastUtil.show(mContext, "需要读写权限");
            }
        }
    }

    /**
     * Opens the image picker limited to one picture with no camera tile. The list is cleared first
     * so no earlier choice is preselected.
     */
    private void gallary() {
        mSelectPath.clear();
        MultiImageSelector.create(this).showCamera(false).count(1).multi()
                .origin(mSelectPath).start(this, REQUEST_IMAGE);
    }

    /**
     * Both picture sources end in savephoto. A cancelled or failed result matches neither branch,
     * so nothing happens.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_IMAGE && resultCode == RESULT_OK) {
            mSelectPath = data.getStringArrayListExtra(MultiImageSelectorActivity.EXTRA_RESULT);
            // An empty selection ends here with no navigation.
            if (mSelectPath.size() == 0) {
                return;
            }
            savephoto(mSelectPath.get(0));
        }
        if (requestCode == CAMERA_RESULT && resultCode == RESULT_OK) {
            savephoto(mPhotoPath);
        }
    }

    /**
     * Hands the image path and the shown date to HomeContainerActivity's photo page (fragment 1).
     */
    private void savephoto(String photoPath) {
        Intent intent = new Intent(mContext, HomeContainerActivity.class);
        intent.putExtra("fragment", 1);
        intent.putExtra("imagePath", photoPath);
        intent.putExtra("foodDate", mCalendarDay.getDate());
        startActivity(intent);
    }

    /**
     * A date picked on the calendar page is fetched, and setViewData then moves the screen to it.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCalendarSelecEvent(CalendarSelectEvent event) {
        //重新获取数据
        refreshData(event.getCalendarDay());
    }

    /**
     * Refreshes only when the food was logged for the day shown here, so entries for other days do
     * not pull the screen away.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onFoodCaloryEvent(FoodCaloryEvent event) {
        //如果提交食物的日期是当前选中日期刷新当前日期
        if (DateUtils.isSameDay(mCalendarDay.getDate(), event.getDate())) {
            refreshData(CalendarDay.from(event.getDate()));
        }
    }

    /**
     * The sleep page sends a ready PostHealthDataBean, which is uploaded for mCalendarDay as it
     * is.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void sleepTimeEvent(SleepTimeEvent event) {
        //睡眠页面提交的时间
        updateData(event.getData());
    }

    /**
     * Unregisters from EventBus, matching the register call in afterBindView.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * These four overrides only notify the tracing agent of lifecycle steps before passing on to
     * the superclass.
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
