/*
 * Event carrying a selected CalendarDay and an integer enter type; the day is fixed at
 * construction, while the enter type can be changed later through its setter.
 */
package com.lannotia.lannotia360.event;

import com.prolificinteractive.materialcalendarview.CalendarDay;

/**
 * 日历类
 * */
public class CalendarSelectEvent {
    private int enterType;
    private CalendarDay calendarDay;
    public CalendarSelectEvent(CalendarDay calendarDay,int enterType) {
        this.calendarDay = calendarDay;
        this.enterType = enterType;
    }

    public CalendarDay  getCalendarDay() {
        return calendarDay;
    }

    public int getEnterType() {
        return enterType;
    }

    public void setEnterType(int enterType) {
        this.enterType = enterType;
    }
}
