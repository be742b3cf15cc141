/*
 * Robolectric tests of the Health screen, which shows a watch's readings from the stub server with
 * one tab per measure: blood pressure, glucose, heart rate, oxygen, steps and, for type 20
 * watches, sleep. open() reaches the screen as a user does, through the DeviceEdit hub and the
 * intent it starts, and stores it in mHealth. tab(), advice(), pager() and updateTime() read
 * mHealth, so open() or a direct build must come first. Each of the four blood tabs holds an inner
 * pager whose first page is the chart with its readouts and whose second is the advice, while
 * steps and sleep are single pages. Readings are added through HealthDataService.addReading before
 * a screen is opened or refreshed.
 */
package com.km.hm_cn_hm.acty;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.PointF;
import android.os.SystemClock;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.charts.BarLineChartBase;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.LimitLine;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.LineDataSet;
import com.google.gson.JsonObject;
import com.km.hm_cn_hm.R;
import com.km.hm_cn_hm.application.App;
import com.km.hm_cn_hm.util.MyMarkerView;
import com.km.hm_cn_hm.util.Utility;
import com.lannotia.lannotia360.TestServer;

import java.lang.reflect.Field;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import stubserver.HealthDataService;
import stubserver.StubServer;

@RunWith(RobolectricTestRunner.class)
public class HealthTest {

    private static final String DAD = "860000000000001";
    private static final String MUM = "860000000000002";
    private StubServer mServer;
    private Health mHealth;

    @Before
    public void setUp() throws Exception {
        // DAD's watch has readings and type 20; MUM's has none until a test adds some.
        mServer = TestServer.start();
        App.sharedUtility.setAccount("13800138000");
    }

    /** Opens a watch's health data from the device hub and waits for the pages. */
    private Health open(String imei, int type) throws Exception {
        // The hub and Health read the watch from these statics, so they are set before building.
        DeviceEdit.imei = imei;
        DeviceEdit.type = type;
        DeviceEdit hub = Robolectric.buildActivity(DeviceEdit.class).setup().get();
        hub.findViewById(R.id.rl_health).performClick();
        Intent intent = shadowOf(hub).getNextStartedActivity();
        // Built with the intent the hub itself started, so whatever the hub puts in it reaches
        // Health as in the app.
        mHealth = Robolectric.buildActivity(Health.class, intent).setup().get();
        // The screen is ready once the pager has its adapter and the loading dialog is closed.
        TestServer.await(() -> pager().getAdapter() != null && !mHealth.dlg.isShowing());
        return mHealth;
    }

    private ViewPager pager() {
        return (ViewPager) mHealth.findViewById(R.id.health_pager);
    }

    /** Taps a tab; returns the page's chart view (the first sub-page of the blood pages). */
    private View tab(int position) throws Exception {
        ((LinearLayout) mHealth.findViewById(R.id.health_tabs)).getChildAt(position).performClick();
        TestServer.await(() -> true);
        // FragmentPagerAdapter tags each page android:switcher:<pager id>:<position>, which lets
        // the test find the page fragment without going through the adapter.
        Fragment page = mHealth.getSupportFragmentManager().findFragmentByTag("android:switcher:" + R.id.health_pager + ":" + position);
        // Steps and sleep, positions 4 and 5, have no inner pager, so the page's own view is
        // returned; the blood pages return their first sub-page, the chart.
        return position >= 4 ? page.getView() : subPage(page, 0).getView();
    }

    private static Fragment subPage(Fragment page, int position) {
        // The same tag scheme inside a blood page's child fragment manager: position 0 is the
        // chart and 1 the advice.
        return page.getChildFragmentManager().findFragmentByTag("android:switcher:" + R.id.viewpager + ":" + position);
    }

    /** Swipes the current blood page to its advice; returns the advice view. */
    private View advice(int position) throws Exception {
        // Moving the inner pager to item 1 brings up the advice fragment; the wait lets that
        // happen before it is looked up.
        Fragment page = mHealth.getSupportFragmentManager().findFragmentByTag("android:switcher:" + R.id.health_pager + ":" + position);
        ((ViewPager) page.getView().findViewById(R.id.viewpager)).setCurrentItem(1);
        TestServer.await(() -> true);
        return subPage(page, 1).getView();
    }

    private static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    private static int colour(View view, int id) {
        // Text colours are compared with resource colours to tell normal values from out-of-range
        // ones.
        return ((TextView) view.findViewById(id)).getCurrentTextColor();
    }

    private static int color(int id) {
        return RuntimeEnvironment.getApplication().getResources().getColor(id);
    }

    private String updateTime() {
        return ((TextView) mHealth.findViewById(R.id.health_update_time)).getText().toString();
    }

    /**
     * Builds a reading with a time and integer fields from name/value pairs, e.g. reading(t,
     * "glu", "99") gives {time: t, glu: 99}; an odd count of arguments throws
     * ArrayIndexOutOfBoundsException and a non-number throws NumberFormatException.
     */
    private static JsonObject reading(long time, String... keysAndValues) {
        JsonObject reading = new JsonObject();
        reading.addProperty("time", time);
        for (int i = 0; i < keysAndValues.length; i += 2) {
            reading.addProperty(keysAndValues[i], Integer.parseInt(keysAndValues[i + 1]));
        }
        return reading;
    }

    private static float[] limits(LineChart chart) {
        // The left axis's limit lines in order; the tests read index 0 as the upper and index 1 as
        // the lower limit of the normal range.
        float[] limits = new float[chart.getAxisLeft().getLimitLines().size()];
        for (int i = 0; i < limits.length; i++) {
            limits[i] = chart.getAxisLeft().getLimitLines().get(i).getLimit();
        }
        return limits;
    }

    @Test
    public void overviewShowsTheWatchesTabsAndRefreshesFromTheServer() throws Exception {
        open(DAD, 20);
        LinearLayout tabs = (LinearLayout) mHealth.findViewById(R.id.health_tabs);
        String[] titles = {"血压", "血糖", "心率", "血氧", "计步", "睡眠"};
        assertEquals(titles.length, tabs.getChildCount());
        for (int i = 0; i < titles.length; i++) {
            assertEquals(titles[i], ((TextView) tabs.getChildAt(i)).getText().toString());
        }
        // Each tab shows the time of its own latest reading, formatted through the app's Utility,
        // so the test follows the screen's format.
        assertEquals(Utility.LongtoString1("1749340800000"), updateTime());
        // The marker type is a static that follows the selected tab: 1 on blood pressure, 2 on
        // glucose.
        assertEquals(1, MyMarkerView.MARKER_TYPE);
        tab(1);
        assertEquals(Utility.LongtoString1("1749337200000"), updateTime());
        assertEquals(2, MyMarkerView.MARKER_TYPE);

        // a new reading reaches the server; 刷新 shows it
        tab(0);
        // This reading is newer than any the watch has, so after the refresh it is the latest;
        // 120/78 is inside the normal ranges and shows black.
        HealthDataService.addReading(DAD, "bloodPressure", reading(1749427200000L, "high", "120", "low", "78", "pulse", "66"));
        // The refresh button; the wait for the loading dialog covers the reload.
        mHealth.findViewById(R.id.text_function).performClick();
        TestServer.await(() -> !mHealth.dlg.isShowing());
        View bp = tab(0);
        assertEquals("120", text(bp, R.id.bp_h_tv));
        assertEquals("78", text(bp, R.id.bp_l_tv));
        assertEquals(color(R.color.black), colour(bp, R.id.bp_h_tv));
        assertEquals(Utility.LongtoString1("1749427200000"), updateTime());

        // the type 85 watch has no sleep tab
        open(MUM, 85);
        // Five tabs: the six above, without sleep.
        assertEquals(5, ((LinearLayout) mHealth.findViewById(R.id.health_tabs)).getChildCount());
    }

    @Test
    public void bloodPressureShowsTheLastSevenReadingsAndAdvice() throws Exception {
        open(DAD, 20);
        View chart = tab(0);
        assertEquals("146", text(chart, R.id.bp_h_tv));
        assertEquals("95", text(chart, R.id.bp_l_tv));
        assertEquals("72", text(chart, R.id.bp_plu_tv));
        LineChart line = (LineChart) chart.findViewById(R.id.linechart);
        // Two data sets, high then low pressure, each with the last seven readings, oldest first:
        // 125 at index 0 and the latest, 146, at index 6.
        assertEquals(2, line.getData().getDataSetCount());
        assertEquals(7, line.getData().getDataSetByIndex(0).getEntryCount());
        assertEquals(125f, line.getData().getDataSetByIndex(0).getYVals().get(0).getVal(), 0f);
        assertEquals(146f, line.getData().getDataSetByIndex(0).getYVals().get(6).getVal(), 0f);
        // The empty view is hidden when there are readings.
        assertEquals(View.GONE, chart.findViewById(R.id.empty_view).getVisibility());

        View advice = advice(0);
        // 146 high and 95 low are both above the normal range, so the advice rates the reading
        // high and shows it in red.
        assertEquals("146/95 mmHg，脉搏 72 次/分（偏高）", text(advice, R.id.advice_latest));
        assertEquals(color(R.color.red), colour(advice, R.id.advice_latest));
        assertTrue(text(advice, R.id.advice_text).startsWith("血压偏高"));
    }

    @Test
    public void outOfRangeValuesAreRed() throws Exception {
        open(DAD, 20);
        View bp = tab(0);
        assertEquals(color(R.color.red), colour(bp, R.id.bp_h_tv));
        assertEquals(color(R.color.red), colour(bp, R.id.bp_l_tv));
        // Pulse 72 is within range and stays black while both pressures are red.
        assertEquals(color(R.color.black), colour(bp, R.id.bp_plu_tv));
        LineDataSet high = ((LineChart) bp.findViewById(R.id.linechart)).getData().getDataSetByIndex(0);
        // Circle colours mark each point: the in-range reading at index 0 keeps the line's colour,
        // and the latest, 146 at index 6, is red.
        assertEquals(color(R.color.line_h_press), high.getCircleColor(0));
        assertEquals(color(R.color.red), high.getCircleColor(6));
        LineDataSet glucose = ((LineChart) tab(1).findViewById(R.id.linechart)).getData().getDataSetByIndex(0);
        // The glucose point at index 2 is 7.8 mmol/L, above the 6.9 limit.
        assertEquals(color(R.color.red), glucose.getCircleColor(2));
        assertEquals(color(R.color.red), ((LineChart) tab(2).findViewById(R.id.linechart)).getData().getDataSetByIndex(0).getCircleColor(2));

        // the limits of the normal ranges are normal, one step beyond is not
        long t = 1749427200000L;
        // Each measure gets a reading exactly on a range limit at t and one just beyond it at t +
        // 1: high 139 then 89, low 60 then 90, pulse 100 then 59, glucose 124 then 71 mg/dL, heart
        // rate 60 then 101, oxygen 94 then 93.
        HealthDataService.addReading(MUM, "bloodPressure", reading(t, "high", "139", "low", "60", "pulse", "100"));
        HealthDataService.addReading(MUM, "bloodPressure", reading(t + 1, "high", "89", "low", "90", "pulse", "59"));
        HealthDataService.addReading(MUM, "bloodGlucose", reading(t, "glu", "124"));
        HealthDataService.addReading(MUM, "bloodGlucose", reading(t + 1, "glu", "71"));
        HealthDataService.addReading(MUM, "heartRate", reading(t, "rate", "60"));
        HealthDataService.addReading(MUM, "heartRate", reading(t + 1, "rate", "101"));
        HealthDataService.addReading(MUM, "bloodOxygen", reading(t, "spo2", "94", "pulse", "70"));
        HealthDataService.addReading(MUM, "bloodOxygen", reading(t + 1, "spo2", "93", "pulse", "70"));
        // MUM has no other readings, so these two are the only points on each chart, and the later
        // one fills the readouts.
        open(MUM, 85);
        bp = tab(0);
        assertEquals(color(R.color.red), colour(bp, R.id.bp_h_tv));
        assertEquals(color(R.color.red), colour(bp, R.id.bp_l_tv));
        // All three readouts are red because the latest reading is beyond its limit in each case.
        assertEquals(color(R.color.red), colour(bp, R.id.bp_plu_tv));
        high = ((LineChart) bp.findViewById(R.id.linechart)).getData().getDataSetByIndex(0);
        assertEquals(color(R.color.line_h_press), high.getCircleColor(0));
        LineDataSet low = ((LineChart) bp.findViewById(R.id.linechart)).getData().getDataSetByIndex(1);
        assertEquals(color(R.color.line_l_press), low.getCircleColor(0));
        int[] readouts = {R.id.bg_tv, R.id.hr_tv, R.id.bo_tv};
        // Expected line colours in the order of the readouts: glucose, heart rate, oxygen.
        int[] lines = {R.color.line_glucose, R.color.line_ox, R.color.line_ox};
        for (int i = 0; i < readouts.length; i++) {
            View chart = tab(i + 1);
            assertEquals(color(R.color.red), colour(chart, readouts[i]));
            LineDataSet set = ((LineChart) chart.findViewById(R.id.linechart)).getData().getDataSetByIndex(0);
            assertEquals(color(lines[i]), set.getCircleColor(0));
            // Point 0 is the on-limit reading and keeps the line colour; point 1 is one step
            // beyond and is red.
            assertEquals(color(R.color.red), set.getCircleColor(1));
        }
    }

    @Test
    public void glucoseSwitchesBetweenMmolAndMgPerDl() throws Exception {
        open(DAD, 20);
        View chart = tab(1);
        // 6.1 mmol/L lies within 4.0 to 6.9 and shows black.
        assertEquals("6.1", text(chart, R.id.bg_tv));
        assertEquals("mmol/L", text(chart, R.id.bg_unit_tv));
        assertEquals(color(R.color.black), colour(chart, R.id.bg_tv));
        LineChart line = (LineChart) chart.findViewById(R.id.linechart);
        assertEquals(7.8f, line.getData().getDataSetByIndex(0).getYVals().get(2).getVal(), 0f);
        // The upper limit 6.9 mmol/L is 124 mg/dL ÷ 18 = 6.89 rounded; the lower limit 4.0 is 72 ÷
        // 18.
        assertEquals(6.9f, limits(line)[0], 0f);
        assertEquals(4f, limits(line)[1], 0f);

        View advice = advice(1);
        // 110 mg/dL ÷ 18 = 6.11, shown as 6.1; the advice gives both units.
        assertEquals("6.1 mmol/L（110 mg/dL）（正常）", text(advice, R.id.advice_latest));
        assertEquals(color(R.color.black), colour(advice, R.id.advice_latest));
    }

    @Test
    public void glucoseUnitConversionRules() throws Exception {
        // Two readings for MUM: 99 mg/dL is exactly 5.5 mmol/L, and 100 is 5.56, which rounds half
        // up to 5.6 for the latest readout.
        HealthDataService.addReading(MUM, "bloodGlucose", reading(1749427200000L, "glu", "99"));
        HealthDataService.addReading(MUM, "bloodGlucose", reading(1749430800000L, "glu", "100"));
        open(MUM, 85);
        View chart = tab(1);
        LineChart line = (LineChart) chart.findViewById(R.id.linechart);
        // mmol/L = mg/dL ÷ 18, one decimal, half up
        assertEquals("5.6", text(chart, R.id.bg_tv));
        assertEquals(5.5f, line.getData().getDataSetByIndex(0).getYVals().get(0).getVal(), 0f);
        // In mmol/L the axis tops out at 9.
        assertEquals(9f, line.getAxisLeft().getAxisMaxValue(), 0f);

        // The unit button switches the readout, axis title, range text, points and limits to mg/dL
        // together.
        chart.findViewById(R.id.bg_unit_btn).performClick();
        assertEquals("100", text(chart, R.id.bg_tv));
        assertEquals("mg/dL", text(chart, R.id.bg_unit_tv));
        assertEquals("血糖(mg/dL)", text(chart, R.id.bg_y_unit_tv));
        assertEquals("正常范围：72～124 mg/dL", text(chart, R.id.bg_stand_tv));
        assertEquals(99f, line.getData().getDataSetByIndex(0).getYVals().get(0).getVal(), 0f);
        assertEquals(124f, limits(line)[0], 0f);
        assertEquals(72f, limits(line)[1], 0f);
        // the 124 limit stays inside the chart
        assertEquals(150f, line.getAxisLeft().getAxisMaxValue(), 0f);

        // A second tap restores mmol/L, including the axis maximum of 9.
        chart.findViewById(R.id.bg_unit_btn).performClick();
        assertEquals("5.6", text(chart, R.id.bg_tv));
        assertEquals("正常范围：4.0～6.9 mmol/L", text(chart, R.id.bg_stand_tv));
        assertEquals(9f, line.getAxisLeft().getAxisMaxValue(), 0f);
    }

    @Test
    public void heartRateMeasuresNowOnTypeTwentyWatches() throws Exception {
        // Here Health is reached through ChoosePerson, which lists the account's watches as name
        // and imei.
        ChoosePerson choose = Robolectric.buildActivity(ChoosePerson.class).setup().get();
        ListView persons = (ListView) choose.findViewById(R.id.person_list);
        TestServer.await(() -> persons.getAdapter().getCount() == 2);
        assertEquals("爸爸（860000000000001）", ((TextView) persons.getAdapter().getView(0, null, persons)).getText().toString());
        persons.performItemClick(null, 0, 0);
        // The measure button is expected to be visible for this type 20 watch and hidden for the
        // type 85 one below.
        assertEquals(20, ChoosePerson.type);
        // Health is built from ChoosePerson's intent, and mHealth is set directly because open()
        // is not used.
        mHealth = Robolectric.buildActivity(Health.class, shadowOf(choose).getNextStartedActivity()).setup().get();
        TestServer.await(() -> pager().getAdapter() != null && !mHealth.dlg.isShowing());
        View chart = tab(2);
        assertEquals("76", text(chart, R.id.hr_tv));
        assertEquals(Utility.LongtoString1("1749344400000"), updateTime());
        assertEquals(View.VISIBLE, chart.findViewById(R.id.bg_check_btn).getVisibility());
        // Asking for a measurement shows a toast and records one heart rate command for DAD's
        // watch on the stub server.
        chart.findViewById(R.id.bg_check_btn).performClick();
        TestServer.await(() -> "测量".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(1, mServer.watch(DAD).get("heartRateCommands").getAsInt());
        assertEquals("76 次/分（正常）", text(advice(2), R.id.advice_latest));

        persons.performItemClick(null, 1, 1);
        assertEquals(85, ChoosePerson.type);
        // The choice also sets Health.imei for the screen about to be built.
        assertEquals(MUM, Health.imei);
        mHealth = Robolectric.buildActivity(Health.class, shadowOf(choose).getNextStartedActivity()).setup().get();
        TestServer.await(() -> pager().getAdapter() != null && !mHealth.dlg.isShowing());
        assertEquals(View.GONE, tab(2).findViewById(R.id.bg_check_btn).getVisibility());
    }

    @Test
    public void bloodOxygenShowsTheLatestSaturation() throws Exception {
        open(DAD, 20);
        View chart = tab(3);
        assertEquals("97", text(chart, R.id.bo_tv));
        assertEquals(color(R.color.black), colour(chart, R.id.bo_tv));
        assertEquals(Utility.LongtoString1("1749348000000"), updateTime());
        LineChart line = (LineChart) chart.findViewById(R.id.linechart);
        assertEquals(7, line.getData().getDataSetByIndex(0).getEntryCount());
        // Oxygen limit lines sit at 98 above and 95 below; 97 is between them and shows black.
        assertEquals(98f, limits(line)[0], 0f);
        assertEquals(95f, limits(line)[1], 0f);
        assertEquals("97%（正常）", text(advice(3), R.id.advice_latest));
    }

    @Test
    public void stepsAndSleepShowTheLatestDayAndNight() throws Exception {
        open(DAD, 20);
        View steps = tab(4);
        // The readouts show the latest day's steps with their calories and distance.
        assertEquals("4380", text(steps, R.id.step_step_tv));
        assertEquals("175", text(steps, R.id.step_cal_tv));
        assertEquals("2.6", text(steps, R.id.step_dis_tv));
        assertEquals(Utility.LongtoString1("1749391200000"), updateTime());

        View sleep = tab(5);
        assertEquals("睡眠时长: 8 小时 0分钟", text(sleep, R.id.sleep_text));
        // Deep sleep is half of the 8 hours, 240 minutes; light sleep's 44% is 0.44 × 480 = 211.2
        // minutes, shown as 3 h 31 min.
        assertEquals("4 小时 0分钟", text(sleep, R.id.sleep_h_text));
        // light sleep is its own share (44%), not what deep sleep leaves (50%)
        assertEquals("3 小时 31分钟", text(sleep, R.id.sleep_l_text));
        assertEquals("1次", text(sleep, R.id.sleep_num_text));
        assertEquals("0 小时 30分钟", text(sleep, R.id.sleep_time_text));
        assertEquals("最低54,最高66", text(sleep, R.id.sleep_rate_text));
        assertEquals("58次/分", text(sleep, R.id.sleep_v_rate_text));
        assertEquals("睡眠质量: 94%", text(sleep, R.id.sleep_quality_text));
        assertEquals("22:30", text(sleep, R.id.start));
        assertEquals("06:00", text(sleep, R.id.end));
        assertEquals(Utility.LongtoString1("1749335400000"), updateTime());
        // each bar has its own state's colour
        BarChart bars = (BarChart) sleep.findViewById(R.id.barchart);
        // Sixteen bars; bar 0 and bar 2 fall in states with different colours.
        assertEquals(16, bars.getData().getDataSetByIndex(0).getEntryCount());
        assertEquals(color(R.color.line_step1), bars.getData().getDataSetByIndex(0).getColor(0));
        assertEquals(color(R.color.line_step), bars.getData().getDataSetByIndex(0).getColor(2));
    }

    /** The text of the marker the page set on the chart. */
    private static TextView marker(LineChart line) throws Exception {
        // The chart library keeps the marker in BarLineChartBase's private mMarkerView field, so
        // the test reads it by reflection; a library without that field fails here with
        // NoSuchFieldException.
        Field marker = BarLineChartBase.class.getDeclaredField("mMarkerView");
        marker.setAccessible(true);
        return (TextView) ((View) marker.get(line)).findViewById(R.id.tvContent);
    }

    @Test
    public void touchingAPointShowsItsValueAndReadouts() throws Exception {
        open(DAD, 20);
        View chart = tab(0);
        LineChart line = (LineChart) chart.findViewById(R.id.linechart);
        // Converts reading 0 of the high set to pixel coordinates on the left axis, so the touch
        // lands on that point.
        PointF point = line.getPosition(line.getData().getDataSetByIndex(0).getYVals().get(0), YAxis.AxisDependency.LEFT);
        long now = SystemClock.uptimeMillis();
        // One ACTION_DOWN at the point selects it: the marker shows its value, and the readouts
        // switch to that reading, 125/80 with pulse 72, all in range and black.
        line.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, point.x, point.y, 0));
        assertEquals("125", marker(line).getText().toString());
        assertEquals("125", text(chart, R.id.bp_h_tv));
        assertEquals("80", text(chart, R.id.bp_l_tv));
        assertEquals("72", text(chart, R.id.bp_plu_tv));
        assertEquals(color(R.color.black), colour(chart, R.id.bp_h_tv));

        View steps = tab(4);
        line = (LineChart) steps.findViewById(R.id.linechart);
        point = line.getPosition(line.getData().getDataSetByIndex(0).getYVals().get(3), YAxis.AxisDependency.LEFT);
        // Touching steps point 3 switches the readouts to that day, 10360 steps and distance 6.2,
        // while the marker shows the value in its own format.
        line.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, point.x, point.y, 0));
        assertEquals("10.360", marker(line).getText().toString());
        assertEquals("10360", text(steps, R.id.step_step_tv));
        assertEquals("6.2", text(steps, R.id.step_dis_tv));
    }

    @Test
    public void aWatchWithoutReadingsShowsEmptyPages() throws Exception {
        open(MUM, 85);
        // MUM's watch has no readings, so the update time shows the no-data text rather than a
        // time.
        assertEquals("暂无数据", updateTime());
        View bp = tab(0);
        assertEquals(View.VISIBLE, bp.findViewById(R.id.empty_view).getVisibility());
        assertEquals("--", text(bp, R.id.bp_h_tv));
        // The chart gets empty data rather than none, so getData() is not null here.
        assertEquals(0, ((LineChart) bp.findViewById(R.id.linechart)).getData().getYValCount());
        // Tabs 1 to 4 behave the same way; this type 85 watch has no sleep tab.
        for (int i = 1; i < 5; i++) {
            assertEquals(View.VISIBLE, tab(i).findViewById(R.id.empty_view).getVisibility());
            assertEquals("暂无数据", updateTime());
        }
        Fragment page = mHealth.getSupportFragmentManager().findFragmentByTag("android:switcher:" + R.id.health_pager + ":" + 3);
        assertEquals("暂无测量数据", text(subPage(page, 1).getView(), R.id.advice_latest));
        // With no data, the oxygen page's inner pager returns false for a touch, so it does not
        // take the swipe to the advice.
        assertFalse(page.getView().findViewById(R.id.viewpager).onTouchEvent(
                MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 10, 10, 0)));
    }
}
