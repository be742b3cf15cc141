/*
 * Shows one sleep record as a bar strip with text totals beside it. The static list data holds the
 * segments, and Health.sleep_data holds the summary values. initView runs once the view exists. It
 * binds the views, fills the text, and builds the chart through getBarData and then showChart.
 * chartRefresh repeats the same steps when the shared data changes, and it also updates
 * Health.updateTime. The static view fields point at whichever instance ran initView last.
 */
package com.km.hm_cn_hm.fragment;

import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.km.hm_cn_hm.R;
import com.km.hm_cn_hm.acty.Health;
import com.km.hm_cn_hm.application.BaseApplication;
import com.km.hm_cn_hm.javabean.SleepData;
import com.km.hm_cn_hm.util.MyMarkerView;
import com.km.hm_cn_hm.util.Utility;
import com.km.hm_cn_hm.view.TypeTextView;

import java.util.ArrayList;
import java.util.List;

/**
 * 睡眠柱状图
 *
 */
public class FragSleep extends BaseFragment {
    /**
     * Public static fields, so other code can reach them without the fragment. initView reassigns
     * each one every time a view is created.
     */
    public static TypeTextView sleep_l; //浅睡眠
    public static TypeTextView sleep_h; //深睡眠
    public static TypeTextView sleep_num_text; //醒来次数
    public static TypeTextView sleep_time_text; //醒来时长
    public static TypeTextView sleep_rate_text; //心跳
    public static TypeTextView sleep_v_rate_text; //平均每分钟心跳次数
    public static TypeTextView sleep_quality_text; //睡眠质量
    public static TypeTextView sleep_text; //睡眠时长
    /**
     * Static and shared by every instance. getBarData reads it by index: each element's getType
     * plus 4 sets a bar's height and its getTime labels that bar. It must be filled before
     * initView or chartRefresh. When it is empty, the empty view is shown and the chart gets no
     * entries.
     */
    public static List<SleepData.SleepQulityPercentListBean> data = new ArrayList<>();
    private BarChart mChart;
    private BarData mBarData;
    private TypeTextView startTV, endTV;
    private TypeTextView empty;

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // With a null parent, the root layout params in the XML are not resolved against
        // container.
        View view = inflater.inflate(R.layout.frag_sleep, null);
        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState)
    {
        super.onActivityCreated(savedInstanceState);
        // initView calls getView(), so it has to run after onCreateView has returned a view. This
        // callback comes after that.
        this.initView();
    }

    /**
     * 控件初始化
     */
    private void initView()
    {
        sleep_h = (TypeTextView) getView().findViewById(R.id.sleep_h_text);
        sleep_l = (TypeTextView) getView().findViewById(R.id.sleep_l_text);
        sleep_num_text = (TypeTextView) getView().findViewById(R.id.sleep_num_text);
        sleep_time_text = (TypeTextView) getView().findViewById(R.id.sleep_time_text);
        sleep_rate_text = (TypeTextView) getView().findViewById(R.id.sleep_rate_text);
        sleep_v_rate_text = (TypeTextView) getView().findViewById(R.id.sleep_v_rate_text);
        sleep_quality_text = (TypeTextView) getView().findViewById(R.id.sleep_quality_text);
        sleep_text = (TypeTextView) getView().findViewById(R.id.sleep_text);
        mChart = (BarChart) getView().findViewById(R.id.barchart);
        startTV = (TypeTextView) getView().findViewById(R.id.start);
        endTV = (TypeTextView) getView().findViewById(R.id.end);
        empty = (TypeTextView) getView().findViewById(R.id.empty_view);

        // Only the VISIBLE case is set here. chartRefresh sets GONE first so that a refresh with
        // data can hide it again.
        if (data.size() == 0)
        {
            empty.setVisibility(View.VISIBLE);
        }

        if (data.size() > 0)
        {
            // Minutes for this field are the total duration in minutes times HeartPercent, divided
            // by 100. For example, 480 minutes at 25 gives 480*25/100 = 120, which minuteToTime
            // formats. The next line does the same with QuietPercent.
            sleep_h.setText(Utility.minuteToTime(getContext(), Utility.timeToMinute(Health.sleep_data.getDuration()) * Health.sleep_data.getHeartPercent() / 100));
            sleep_l.setText(Utility.minuteToTime(getContext(), Utility.timeToMinute(Health.sleep_data.getDuration()) * Health.sleep_data.getQuietPercent() / 100));
            sleep_num_text.setText(Health.sleep_data.getActiveCount() + getContext().getResources().getString(R.string.sleep_num1));
            // Hours and minutes come from two index ranges of the same active-time string, 0–2 and
            // 3–5, read through Utility.getTimeInt. The duration text below is built the same way.
            sleep_time_text.setText(Utility.getTimeInt(Health.sleep_data.getActiveTime(), 0, 2) + " " + getContext().getResources().getString(R.string.hour) + " " + Utility.getTimeInt(Health.sleep_data.getActiveTime(), 3, 5) + getContext().getResources().getString(R.string.minute));
            sleep_rate_text.setText(getContext().getResources().getString(R.string.min) + Health.sleep_data.getMinHeart() + "," + getContext().getResources().getString(R.string.max) + Health.sleep_data.getMaxHeart());
            sleep_v_rate_text.setText(Health.sleep_data.getMeanHeart() + getContext().getResources().getString(R.string.sleep_v_rate1));
            sleep_quality_text.setText(getContext().getResources().getString(R.string.sleep_quality_text1) + ": " + Health.sleep_data.getQualityPercent() + "%");
            sleep_text.setText(getContext().getResources().getString(R.string.sleep_text1) + ": " + Utility.getTimeInt(Health.sleep_data.getDuration(), 0, 2) + " " + getContext().getResources().getString(R.string.hour) + " " + Utility.getTimeInt(Health.sleep_data.getDuration(), 3, 5) + getContext().getResources().getString(R.string.minute));
        }

        // The chart is built even when data is empty. With a count of 0, getBarData produces empty
        // label and entry lists.
        mBarData = getBarData(data.size());
        showChart(mChart, mBarData);
    }


    /**
     * Applies the chart styling and then attaches barData. The legend is disabled and the x labels
     * are hidden, so startTV and endTV carry the time range. The left axis runs from 0 to the
     * highest bar plus 1.
     */
    private void showChart(BarChart barChart, BarData barData)
    {
        barChart.setDescription("");
        barChart.setNoDataTextDescription("");
        barChart.setDrawGridBackground(false);
        barChart.setGridBackgroundColor(0x70FFFFFF);
        barChart.setTouchEnabled(true);
        barChart.setDragEnabled(true);
        barChart.setScaleEnabled(false);
        barChart.setPinchZoom(false);

        barChart.setData(barData);

        Legend mLegend = barChart.getLegend();
        mLegend.setForm(Legend.LegendForm.SQUARE);       // 样式
        mLegend.setFormSize(6f);                         // 大小
        mLegend.setTextColor(BaseApplication.getContext().getResources().getColor(R.color.material_blue_grey_800));   // 颜色
        // Because the legend is disabled, the legend settings after this call have no visible
        // effect unless it is enabled again.
        mLegend.setEnabled(false);
        mLegend.setTextColor(Color.BLACK);
        mLegend.setPosition(Legend.LegendPosition.BELOW_CHART_CENTER);
        mLegend.setTextSize(11f);
        mLegend.setXEntrySpace(4f);

        MyMarkerView mv = new MyMarkerView(BaseApplication.getContext(), R.layout.custom_marker_view);
        barChart.setMarkerView(mv);

        XAxis xAxis = barChart.getXAxis();
        xAxis.setTextSize(10f);
        xAxis.setDrawGridLines(false);
        xAxis.setSpaceBetweenLabels(1);
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setTextColor(BaseApplication.getContext().getResources().getColor(R.color.material_blue_grey_800));
        xAxis.setAxisLineColor(BaseApplication.getContext().getResources().getColor(R.color.material_blue_grey_800));
        xAxis.setLabelsToSkip(0);
        // Per-bar time labels are not drawn. getBarData writes the first and last segment times
        // into startTV and endTV instead.
        xAxis.setDrawLabels(false);

        YAxis leftAxis = barChart.getAxisLeft();
        // For example, if the highest bar is a type of 2 plus 4, which is 6, the axis spans 0 to
        // 7. This leaves one unit of room above the bar.
        leftAxis.setAxisMaxValue(barData.getYMax() + 1);
        leftAxis.setDrawGridLines(false);
        leftAxis.setAxisMinValue(0f);
        leftAxis.setTextColor(getResources().getColor(R.color.white));

        YAxis rightAxis = barChart.getAxisRight();
        rightAxis.setDrawAxisLine(false);
        rightAxis.setDrawGridLines(false);
        rightAxis.setTextColor(getResources().getColor(R.color.white));

        barChart.animateX(0);
    }

    /**
     * 设置柱状图上的数据
     *
     * @return
     */
    private BarData getBarData(int count) {
        // Labels are collected in list order. If reading or setting one label throws, the
        // exception is printed and the loop moves on to the next index.
        ArrayList<String> xValues = new ArrayList<String>();
        for (int i = 0; i < count; i++) {
            try {
                xValues.add(data.get(i).getTime() + "");
                // When count is 1, both checks pass on the same element, so the start and end show
                // the same time.
                if (i == 0) {
                    startTV.setText(data.get(i).getTime());
                }
                if (i == count - 1) {
                    endTV.setText(data.get(count - 1).getTime());
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        ArrayList<BarEntry> yValues = new ArrayList<BarEntry>();
        for (int i = 0; i < count; i++) {
            // Types are shifted up by 4 before plotting. For example, a type of 0 becomes a bar of
            // 4 and a type of 2 becomes 6.
            int value = data.get(i).getType();
            value += 4;
            yValues.add(new BarEntry(value, i));
        }

        BarDataSet barDataSet = new BarDataSet(yValues, "柱状图");
        // Holds one colour per bar, in the same order as yValues, so colour i applies to bar i.
        int[] colors = new int[count];
        for (int i = 0; i < count; i++) {
            // The test is true only when getType() is 0, since 0+4 == 4; those bars get line_step.
            // Any other type gets line_step1.
            if ((data.get(i).getType() + 4) == 4) {
                colors[i] = getResources().getColor(R.color.line_step);
            }else {
                colors[i] = getResources().getColor(R.color.line_step1);
            }
        }
        barDataSet.setColors(colors);
        // With zero space between them, adjacent bars touch and the segments read as one
        // continuous strip.
        barDataSet.setBarSpacePercent(0f);
        barDataSet.setValueTextColor(getResources().getColor(R.color.transparent));//不显示数字

        ArrayList<BarDataSet> barDataSets = new ArrayList<BarDataSet>();
        barDataSets.add(barDataSet);

        BarData barData = new BarData(xValues, barDataSets);
        return barData;
    }

    /**
     * Call this after data and Health.sleep_data have changed. It needs initView to have run,
     * because mChart and empty must be set, and the fragment must be attached for getContext and
     * getResources. Clearing the chart first removes the previous data before the new BarData is
     * attached.
     */
    public void chartRefresh() {
        mChart.clear();
        empty.setVisibility(View.GONE);
        if (data.size() == 0)
        {
            empty.setVisibility(View.VISIBLE);
        }
        mBarData = getBarData(data.size());
        showChart(mChart, mBarData);

        if (data.size() > 0)
        {
            sleep_h.setText(Utility.minuteToTime(getContext(), Utility.timeToMinute(Health.sleep_data.getDuration()) * Health.sleep_data.getHeartPercent() / 100));
            sleep_l.setText(Utility.minuteToTime(getContext(), Utility.timeToMinute(Health.sleep_data.getDuration()) * Health.sleep_data.getQuietPercent() / 100));
            sleep_num_text.setText(Health.sleep_data.getActiveCount() + getContext().getResources().getString(R.string.sleep_num1));
            sleep_time_text.setText(Utility.getTimeInt(Health.sleep_data.getActiveTime(), 0, 2) + " " + getContext().getResources().getString(R.string.hour) + " " + Utility.getTimeInt(Health.sleep_data.getActiveTime(), 3, 5) + getContext().getResources().getString(R.string.minute));
            sleep_rate_text.setText(getContext().getResources().getString(R.string.min) + Health.sleep_data.getMinHeart() + "," + getContext().getResources().getString(R.string.max) + Health.sleep_data.getMaxHeart());
            sleep_v_rate_text.setText(Health.sleep_data.getMeanHeart() + getContext().getResources().getString(R.string.sleep_v_rate1));
            sleep_quality_text.setText(getContext().getResources().getString(R.string.sleep_quality_text1) + ": " + Health.sleep_data.getQualityPercent() + "%");
            sleep_text.setText(getContext().getResources().getString(R.string.sleep_text1) + ": " + Utility.getTimeInt(Health.sleep_data.getDuration(), 0, 2) + " " + getContext().getResources().getString(R.string.hour) + " " + Utility.getTimeInt(Health.sleep_data.getDuration(), 3, 5) + getContext().getResources().getString(R.string.minute));

            try {
                // If formatting getTimen fails, the exception is printed and the text values set
                // above are kept.
                Health.updateTime.setText(Utility.LongtoString1(Health.sleep_data.getTimen() + "") + "");
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
