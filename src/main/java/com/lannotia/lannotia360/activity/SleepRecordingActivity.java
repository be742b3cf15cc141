/*
 * Lets the user enter one night's bed and get-up times for the CalendarDay passed in the intent,
 * then posts the result as a SleepTimeEvent on the default EventBus and closes. Both TimePickers
 * start from the time strings in the extras, or from 22:30 and 6:30 when an extra is absent or
 * equals "0001-01-01 00:00:00". The 完成 button runs calculateSleepTime. That method reads the
 * pickers, computes the hours slept as a decimal string and builds the bed and get-up timestamps.
 * It moves the bed time to the previous day when DateUtils.compare returns false.
 */
package com.lannotia.lannotia360.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.TimePicker;

import butterknife.BindView;

import com.gyf.barlibrary.ImmersionBar;
import com.lannotia.lannotia360.R;
import com.lannotia.lannotia360.base.BaseActivity;
import com.lannotia.lannotia360.bean.PostHealthDataBean;
import com.lannotia.lannotia360.event.SleepTimeEvent;
import com.lannotia.lannotia360.utils.DateUtils;
import com.networkbench.agent.impl.api.v2.TraceFieldInterface;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.prolificinteractive.materialcalendarview.CalendarDay;

import java.util.Date;

import org.greenrobot.eventbus.EventBus;

/**
 * describe:睡眠录入页面
 */

@NBSInstrumented
public class SleepRecordingActivity extends BaseActivity implements TraceFieldInterface {

    /**
     * Intent keys read in afterBindView: the CalendarDay is required, and the two time strings are
     * optional.
     */
    public static final String INTENT_EXTRA = "calendarDay";
    public static final String BED_DATA_EXTRA="bedData";
    public static final String GET_UP_DATA_EXTRA="getUpData";
    @BindView(R.id.iv_title_back)
    ImageView mIvTitleBack;
    @BindView(R.id.tv_titleBar_title)
    TextView mTvTitleBarTitle;
    @BindView(R.id.tv_right)
    TextView mTvRight;
    @BindView(R.id.title_root)
    RelativeLayout mTitleRoot;
    @BindView(R.id.time_picker_bed_time)
    TimePicker mTimePickerBedTime;
    @BindView(R.id.time_picker_get_up_time)
    TimePicker mTimePickerGetUpTime;
    /**
     * The date being edited; it labels the title and dates both posted timestamps, so a missing
     * extra fails at the first dereference in initTitleView.
     */
    private CalendarDay mCalendarDay;
    /**
     * Picker values; the change listeners keep them current, and calculateSleepTime reloads them
     * from the pickers anyway.
     */
    private int bedHour;
    private int bedMinute;
    private int getUpHour;
    private int getUpMinute;


    @Override
    public int getLayoutId() {
        return R.layout.acitivity_sleep_record;
    }

    @Override
    public void afterBindView(Bundle savedInstanceState) {
        ImmersionBar.with(this).init();
        // The pickers show a 12-hour display only; getCurrentHour still reports 0 to 23, which the
        // arithmetic in calculateSleepTime relies on.
        mTimePickerBedTime.setIs24HourView(false);
        mTimePickerGetUpTime.setIs24HourView(false);
        mCalendarDay=getIntent().getParcelableExtra(INTENT_EXTRA);
        String bedTimeStr=getIntent().getStringExtra(BED_DATA_EXTRA);
        String getUpTimeStr=getIntent().getStringExtra(GET_UP_DATA_EXTRA);
        // initTitleView needs mCalendarDay, so it runs only after that extra has been read.
        initTitleView();

        mTimePickerBedTime.setOnTimeChangedListener(new TimePicker.OnTimeChangedListener() {
            @Override
            public void onTimeChanged(TimePicker timePicker, int hour, int minute) {
                bedHour = hour;
                bedMinute = minute;
            }
        });

        mTimePickerGetUpTime.setOnTimeChangedListener(new TimePicker.OnTimeChangedListener() {
            @Override
            public void onTimeChanged(TimePicker timePicker, int hour, int minute) {
                getUpHour = hour;
                getUpMinute = minute;

            }
        });


        // A passed time is used only when it is present and differs from "0001-01-01 00:00:00";
        // only its hour and minute reach the picker, and its date part is dropped.
        if(bedTimeStr!=null&&!"0001-01-01 00:00:00".equals(bedTimeStr)){
            Date bedTime=DateUtils.formatDateByString(bedTimeStr);
            mTimePickerBedTime.setCurrentHour(bedTime.getHours());
            mTimePickerBedTime.setCurrentMinute(bedTime.getMinutes());
        }else {
            mTimePickerBedTime.setCurrentHour(22);
            mTimePickerBedTime.setCurrentMinute(30);
        }

        if(getUpTimeStr!=null&&!"0001-01-01 00:00:00".equals(getUpTimeStr)){
            Date getUpTime=DateUtils.formatDateByString(getUpTimeStr);
            mTimePickerGetUpTime.setCurrentHour(getUpTime.getHours());
            mTimePickerGetUpTime.setCurrentMinute(getUpTime.getMinutes());
        }else {
            mTimePickerGetUpTime.setCurrentHour(6);
            mTimePickerGetUpTime.setCurrentMinute(30);
        }

    }

    private void initTitleView() {
        // The CalendarDay month is shown plus one, and the parts are not zero-padded, so the title
        // reads like year-3-5.
        mTvTitleBarTitle.setText(mCalendarDay.getYear() + "-" + (mCalendarDay.getMonth()+1) + "-" + mCalendarDay.getDay());
        mTvRight.setVisibility(View.VISIBLE);
        mTvRight.setText("完成");

        mIvTitleBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                NBSEventTraceEngine.onClickEventEnter(view, this);
                finish();
                NBSEventTraceEngine.onClickEventExit();
            }
        });


        mTvRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                NBSEventTraceEngine.onClickEventEnter(view, this);
                // calculateSleepTime runs and its bean is posted before finish() closes the
                // screen.
                EventBus.getDefault().post(new SleepTimeEvent(calculateSleepTime()));
                finish();
                NBSEventTraceEngine.onClickEventExit();
            }
        });

    }

    /**
     * 计算睡眠时间
     */
    private PostHealthDataBean calculateSleepTime() {
        // 时间选择器未改动时不回调，直接取选择器显示的时间
        bedHour = mTimePickerBedTime.getCurrentHour();
        bedMinute = mTimePickerBedTime.getCurrentMinute();
        getUpHour = mTimePickerGetUpTime.getCurrentHour();
        getUpMinute = mTimePickerGetUpTime.getCurrentMinute();
        int cashierHour;//睡眠的小时数
        // Bed time at or after get-up time, counted in minutes, means the sleep crossed midnight.
        // Example, 22:30 to 06:15: 1350 >= 375, so the hours are 24 - 22 + 6 = 8 before the minute
        // step. Equal times give 24.
        if (bedHour * 60 + bedMinute >= getUpHour * 60 + getUpMinute) {
            cashierHour = (24 - bedHour) + getUpHour;
        } else {
            cashierHour = getUpHour - bedHour;
        }

        // A negative minute difference borrows an hour: 15 - 30 = -15 becomes 45, and the 8 hours
        // above drop to 7.
        int cashierMinute = getUpMinute - bedMinute;
        if (cashierMinute < 0) {
            cashierMinute = 60 + cashierMinute;
            cashierHour--;
        }

        // Minutes become hundredths of an hour by integer division: 45 gives 75, so the result
        // reads "7.75"; 5 gives 8, which is padded to ".08" below.
        int point = cashierMinute * 100 / 60;

        String sleepTime="";
        sleepTime=cashierHour+".";
        if(point<10){
            sleepTime=sleepTime+"0"+point;
        }else {
            sleepTime=sleepTime+point;
        }

        PostHealthDataBean postHealthDataBean=new PostHealthDataBean();

        String dateStr=mCalendarDay.getYear()+"-"+(mCalendarDay.getMonth()+1)+"-"+mCalendarDay.getDay();
        // Hour and minute are zero-padded to two digits and the seconds are fixed at 00; the date
        // part keeps the same unpadded format as the title.
        String postBedTime=dateStr+" "+(bedHour<10?("0"+bedHour):(bedHour))+":"+(bedMinute<10?("0"+bedMinute):(""+bedMinute))+":00";
        String postGetUpTime=dateStr+" "+(getUpHour<10?("0"+getUpHour):(getUpHour))+":"+(getUpMinute<10?("0"+getUpMinute):(""+getUpMinute))+":00";
        // 判断上床时间大于起床时间时 上床时间是昨天的
        boolean isCompare=DateUtils.compare(postBedTime,postGetUpTime);
        // When compare returns false, only the bed timestamp is rebuilt on the day before
        // mCalendarDay; the get-up timestamp keeps the selected date.
        if(!isCompare){

            CalendarDay calendarYesterDay=CalendarDay.from(DateUtils.getBeforeDay(mCalendarDay.getDate()));
            String yesterdayData=calendarYesterDay.getYear()+"-"+(calendarYesterDay.getMonth()+1)+"-"+calendarYesterDay.getDay();
            postBedTime=yesterdayData+" "+(bedHour<10?("0"+bedHour):(bedHour))+":"+(bedMinute<10?("0"+bedMinute):(""+bedMinute))+":00";
        }

        postHealthDataBean.setBedTime(postBedTime);
        postHealthDataBean.setGetUpTime(postGetUpTime);
        postHealthDataBean.setSleepHours(sleepTime);
        return postHealthDataBean;
    }

    public void onPostCreate(Bundle savedInstanceState) {
        NBSEventTraceEngine.onPostCreateEvent(this.getClass().getName());
        super.onPostCreate(savedInstanceState);
    }
    public void onPostResume() {
        NBSEventTraceEngine.onPostResumeEvent(this.getClass().getName());
        super.onPostResume();
    }
    public void onStart() {
        NBSApplicationStateMonitor.getInstance().activityStarted(this.getClass().getName());
        super.onStart();
    }
    public void onStop() {
        NBSApplicationStateMonitor.getInstance().activityStopped(this.getClass().getName());
        super.onStop();
    }
}
