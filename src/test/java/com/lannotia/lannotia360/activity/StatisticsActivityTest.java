/*
 * Seeds two days of health data and a meal through the network API. It then opens the statistics
 * screen from the health card and checks the four line charts in day, week and month modes. Some
 * expected values depend on whether yesterday falls in the same week or month as today, so they
 * are chosen from the run date. The open, click and close helpers come from
 * HealthThreeSecondActivityTest, and tearDown closes every activity they opened.
 */
package com.lannotia.lannotia360.activity;

import static com.lannotia.lannotia360.activity.HealthThreeSecondActivityTest.click;
import static com.lannotia.lannotia360.activity.HealthThreeSecondActivityTest.closeAll;
import static com.lannotia.lannotia360.activity.HealthThreeSecondActivityTest.open;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.lannotia.lannotia360.R;
import com.lannotia.lannotia360.TestServer;
import com.lannotia.lannotia360.net.NetApiCenter;
import com.lannotia.lannotia360.net.NetApiGeneratorFactory;
import com.lannotia.lannotia360.views.LineChartView;

import java.time.DayOfWeek;
import java.time.LocalDate;
import java.util.Arrays;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class StatisticsActivityTest {

    /**
     * Both dates are fixed when the instance is created, so the seeded data and every expectation
     * use the same today.
     */
    private final LocalDate mToday = LocalDate.now();
    private final LocalDate mYesterday = mToday.minusDays(1);

    @After
    public void tearDown() {
        closeAll();
    }

    @Before
    public void setUp() throws Exception {
        TestServer.start();
        TestServer.login();
        // two stored days: today 6 cups, 8000 steps, 7.5 h, 500 kcal eaten; yesterday 4 cups, 12000 steps, 6.5 h
        NetApiCenter api = NetApiGeneratorFactory.getNetApiCenter();
        api.updateHealthData(day(mToday), "6", "4.8", "320.0", "8000", "7.50", "", "", "3").blockingFirst();
        api.updateHealthData(day(mYesterday), "4", "7.2", "480.0", "12000", "6.50", "", "", "").blockingFirst();
        // The meal's date uses LocalDate.toString, the zero-padded ISO form, while
        // updateHealthData receives the unpadded form built by day().
        api.postFoodDetail(RequestBody.create(MediaType.parse("application/json"), "{\"DataDate\":\"" + mToday
                + "\",\"DietList\":[{\"FoodName\":\"米饭\",\"Calories\":\"250\",\"Count\":\"2\",\"OrderNum\":\"1\"}]}"))
                .blockingFirst();
    }

    /**
     * Fields are not zero-padded, so a date in the ninth month on the fifth day becomes year-9-5.
     */
    private static String day(LocalDate date) {
        return date.getYear() + "-" + date.getMonthValue() + "-" + date.getDayOfMonth();
    }

    /**
     * Boxes each value so the list compares equal to the chart's List<Double> by Double.equals;
     * integer arguments widen, so values(4, 6) holds 4.0 and 6.0.
     */
    private static List<Double> values(double... values) {
        Double[] boxed = new Double[values.length];
        for (int i = 0; i < values.length; i++) {
            boxed[i] = values[i];
        }
        return Arrays.asList(boxed);
    }

    @Test
    public void drawsDayWeekAndMonthChartsFromTheStoredDays() throws Exception {
        HealthThreeSecondActivity card = HealthThreeSecondActivityTest.openCard();
        click(card.findViewById(R.id.tv_right));
        Intent intent = shadowOf(card).getNextStartedActivity();
        StatisticsActivity statistics = open(StatisticsActivity.class, intent);
        LineChartView calories = (LineChartView) statistics.findViewById(R.id.line_chart_calories);
        LineChartView water = (LineChartView) statistics.findViewById(R.id.line_chart_water);
        LineChartView steps = (LineChartView) statistics.findViewById(R.id.line_chart_step);
        LineChartView sleep = (LineChartView) statistics.findViewById(R.id.line_chart_sleep);

        // day: the last 7 days, oldest first
        TestServer.await(() -> water.getLineData().size() == 7);
        // Axis labels are unpadded month-day; index 6 is today and index 0 is six days back.
        assertEquals(mToday.getMonthValue() + "-" + mToday.getDayOfMonth(), water.getAxisData().get(6));
        assertEquals(mToday.minusDays(6).getMonthValue() + "-" + mToday.minusDays(6).getDayOfMonth(), water.getAxisData().get(0));
        // Yesterday lands at index 5 and today at index 6; days with no stored data plot as 0.
        assertEquals(values(0, 0, 0, 0, 0, 4, 6), water.getLineData());
        assertEquals(values(0, 0, 0, 0, 0, 12000, 8000), steps.getLineData());
        assertEquals(values(0, 0, 0, 0, 0, 6.5, 7.5), sleep.getLineData());
        // Calories follow the meal list, 250 kcal times count 2 = 500 today, and yesterday had no
        // meal.
        assertEquals(values(0, 0, 0, 0, 0, 0, 500), calories.getLineData());
        // the axes fit the largest value: 6 cups -> 0..10 in steps of 2
        assertEquals(10, water.getMaxY(), 0);
        assertEquals(2, water.getUnit(), 0);
        // With 12000 as the largest step count, the step axis tops out at 15000.
        assertEquals(15000, steps.getMaxY(), 0);

        // week: the last 4 weeks, each the average of its days that have a value
        click(statistics.findViewById(R.id.week));
        TestServer.await(() -> water.getLineData().size() == 4);
        // On a Monday yesterday belongs to the previous week, so the two days fill separate
        // points; otherwise they share the last point.
        boolean sameWeek = mToday.getDayOfWeek() != DayOfWeek.MONDAY;
        // In the shared week, days without a value are left out of the average: (4 + 6) / 2 = 5
        // cups and (12000 + 8000) / 2 = 10000 steps.
        assertEquals(sameWeek ? values(0, 0, 0, 5) : values(0, 0, 4, 6), water.getLineData());
        assertEquals(sameWeek ? values(0, 0, 0, 10000) : values(0, 0, 12000, 8000), steps.getLineData());

        // month: the last 6 months
        click(statistics.findViewById(R.id.month));
        TestServer.await(() -> water.getLineData().size() == 6);
        // Month labels are the month number followed by 月, with the current month last.
        assertEquals(mToday.getMonthValue() + "月", water.getAxisData().get(5));
        boolean sameMonth = mToday.getDayOfMonth() != 1;
        // On the first day of a month yesterday is in the previous month, giving 6.5 and 7.5
        // apart; otherwise (6.5 + 7.5) / 2 = 7.
        assertEquals(sameMonth ? values(0, 0, 0, 0, 0, 7) : values(0, 0, 0, 0, 6.5, 7.5), sleep.getLineData());
        // Only today has a meal, so the 500 kcal always falls in the current month.
        assertEquals(values(0, 0, 0, 0, 0, 500), calories.getLineData());
    }
}
