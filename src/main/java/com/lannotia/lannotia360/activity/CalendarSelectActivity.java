/*
 * Lets the user pick one day, up to today, in a month calendar that starts from the day passed in
 * the intent. The choice goes back by posting a CalendarSelectEvent on the default EventBus before
 * the page closes, so the caller must be registered to receive it instead of waiting for an
 * activity result.
 */
package com.lannotia.lannotia360.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.gyf.barlibrary.ImmersionBar;
import com.lannotia.lannotia360.R;
import com.lannotia.lannotia360.base.BaseActivity;
import com.lannotia.lannotia360.event.CalendarSelectEvent;
import com.prolificinteractive.materialcalendarview.CalendarDay;
import com.prolificinteractive.materialcalendarview.MaterialCalendarView;
import com.prolificinteractive.materialcalendarview.OnDateSelectedListener;

import org.greenrobot.eventbus.EventBus;

/**
 * 选择日期：显示 calendarDay 所在的月份，可选到今天为止的日期，选中后发出 CalendarSelectEvent
 */
public class CalendarSelectActivity extends BaseActivity {

    public static final String EXTRA_CALENDAR_DAY = "calendarDay";
    /** CalendarSelectEvent 的 enterType：从日历页选择 */
    public static final int ENTER_TYPE_CALENDAR = 1;

    private MaterialCalendarView mCalendarView;

    /**
     * The day travels as a parcelable extra; a null day is allowed and falls back to today.
     */
    public static void startCalendarSelectActivity(Context context, CalendarDay day) {
        Intent intent = new Intent(context, CalendarSelectActivity.class);
        intent.putExtra(EXTRA_CALENDAR_DAY, day);
        context.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_calendar_select;
    }

    @Override
    public void afterBindView(Bundle savedInstanceState) {
        ImmersionBar.with(this).init();
        ((TextView) findViewById(R.id.tv_titleBar_title)).setText("选择日期");
        findViewById(R.id.iv_title_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        CalendarDay day = getIntent().getParcelableExtra(EXTRA_CALENDAR_DAY);
        CalendarDay today = CalendarDay.today();
        // A missing or future day is replaced with today, so the opening month and selection never
        // pass the maximum date set below.
        if (day == null || day.isAfter(today)) {
            day = today;
        }
        mCalendarView = (MaterialCalendarView) findViewById(R.id.calendar_select_view);
        // Capping the range at today keeps later days from being selected.
        mCalendarView.state().edit().setMaximumDate(today).commit();
        mCalendarView.setCurrentDate(day);
        mCalendarView.setSelectedDate(day);
        mCalendarView.setOnDateChangedListener(new OnDateSelectedListener() {
            @Override
            public void onDateSelected(MaterialCalendarView widget, CalendarDay date, boolean selected) {
                // Calls with selected false are ignored, so only a newly chosen day posts the
                // event and closes the page.
                if (selected) {
                    EventBus.getDefault().post(new CalendarSelectEvent(date, ENTER_TYPE_CALENDAR));
                    finish();
                }
            }
        });
    }
}
