/*
 * Shows recent blood-oxygen (SpO2) readings from the static list data as a line chart and puts the
 * first reading's value in a text view. After the activity is created, initView finds the views,
 * caps the list at seven, builds the chart data with getLineData and styles the chart with
 * showChart. chartRefresh repeats the build for a list that was replaced while the fragment is
 * alive, and also writes the first reading's time into Health.updateTime. Values from 94 to 100
 * use the normal colours and any other value is red, both in the text view and in the chart's
 * circles.
 */
package com.km.hm_cn_hm.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.LimitLine;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.km.hm_cn_hm.R;
import com.km.hm_cn_hm.acty.Health;
import com.km.hm_cn_hm.application.BaseApplication;
import com.km.hm_cn_hm.javabean.BOData;
import com.km.hm_cn_hm.util.MyMarkerView;
import com.km.hm_cn_hm.util.Utility;
import com.km.hm_cn_hm.view.TypeTextView;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;

import java.util.ArrayList;
import java.util.List;

public class FragBloodOxygen extends BaseFragment {

    private LineChart mLineChart;
    /**
     * Static so that code outside the fragment can reach the value label; initView assigns it
     * again each time it runs.
     */
    public static TypeTextView boTv;
    private TypeTextView empty;
    /**
     * Shared readings, with element 0 treated as the current reading. Whatever the list holds when
     * initView or chartRefresh runs is what gets drawn.
     */
    public static List<BOData.ListEntity> data = new ArrayList<>();
    private LineData mLineData;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated without attaching to the container; the returned view is what getView() gives
        // back in initView.
        return inflater.inflate(R.layout.frag_blood_oxygen, null);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The views are looked up here rather than in onCreateView because getView() only returns
        // the inflated layout after onCreateView has returned.
        initView();
    }

    private void initView() {
        mLineChart = (LineChart) getView().findViewById(R.id.linechart);
        boTv = (TypeTextView) getView().findViewById(R.id.bo_tv);
        empty = (TypeTextView) getView().findViewById(R.id.empty_view);
        // The empty-state label is hidden first and shown again only for an empty list, so a
        // reused view that now has data does not keep it visible.
        empty.setVisibility(View.GONE);
        if (data.size() == 0) {
            empty.setVisibility(View.VISIBLE);
        }
        // Trimming replaces the shared list with a view of its first seven elements, so later
        // reads through this field see at most seven until it is reassigned.
        if (data.size() > 7) {
            data = data.subList(0, 7);
        }
        // count never exceeds seven: a trimmed list of 7 plots 7 points and a list of 3 plots 3.
        if (data.size() > 7) {
            mLineData = getLineData(7);
        } else {
            mLineData = getLineData(data.size());
        }
        showChart(mLineChart, mLineData);
        if (data.size() > 0) {
            // SpO2 is an int, so the strict bounds accept 94 through 100. A reading of 93 or 101
            // turns the label red, while 94 or 100 keeps it black.
            if (data.get(0).getSpo2() > 93 && data.get(0).getSpo2() < 101) {
                boTv.setTextColor(getResources().getColor(R.color.black));
            } else {
                boTv.setTextColor(getResources().getColor(R.color.red));
            }
            boTv.setText(data.get(0).getSpo2() + "");
        }
    }

    @Override
    public void onClick(View view) {
        NBSEventTraceEngine.onClickEventEnter(view, this);
        NBSEventTraceEngine.onClickEventExit();
    }

    /**
     * 初始化chart
     */
    private void showChart(LineChart lineChart, LineData lineData) {
        lineChart.setDescription("");// 数据描述
        // 如果没有数据的时候，会显示这个，类似ListView的EmptyView
        lineChart.setNoDataTextDescription("");

        lineChart.setDrawGridBackground(false); // 是否显示表格颜色
        lineChart.setGridBackgroundColor(0x70ffffff); // 表格的的颜色，在这里是是给颜色设置一个透明度

        lineChart.setTouchEnabled(true); // 设置是否可以触摸

        lineChart.setDragEnabled(true);// 是否可以拖拽
        lineChart.setScaleEnabled(false);// 是否可以缩放

        lineChart.setPinchZoom(false);

        lineChart.setData(lineData);

        Legend mLegend = lineChart.getLegend(); // 设置比例图标示

        mLegend.setForm(Legend.LegendForm.CIRCLE);// 样式
        mLegend.setFormSize(6f);
        mLegend.setTextColor(BaseApplication.getContext().getResources().getColor(R.color.material_blue_grey_800));// 颜色
        mLegend.setEnabled(false);
        MyMarkerView mv = new MyMarkerView(BaseApplication.getContext(), R.layout.custom_marker_view);
        lineChart.setMarkerView(mv);
        // Dashed reference lines at 98 and 95 on the left axis; their labels are empty, so only
        // the lines show.
        LimitLine ll1 = new LimitLine(98f, "");
        ll1.setLineWidth(2f);
        ll1.enableDashedLine(10f, 10f, 10f);
        ll1.setLabelPosition(LimitLine.LimitLabelPosition.RIGHT_TOP);
        ll1.setTextSize(10f);

        LimitLine ll2 = new LimitLine(95f, "");
        ll2.setLineWidth(2f);
        ll2.enableDashedLine(10f, 10f, 10f);
        ll2.setLabelPosition(LimitLine.LimitLabelPosition.RIGHT_BOTTOM);
        ll2.setTextSize(10f);

        XAxis xAxis = lineChart.getXAxis(); // x坐标轴
        xAxis.setTextSize(10f);
        xAxis.setDrawGridLines(false);
        xAxis.setSpaceBetweenLabels(1);
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setTextColor(BaseApplication.getContext().getResources().getColor(R.color.material_blue_grey_800));// 颜色
        xAxis.setAxisLineColor(BaseApplication.getContext().getResources().getColor(R.color.material_blue_grey_800));// 颜色
        xAxis.setLabelsToSkip(0);

        YAxis leftAxis = lineChart.getAxisLeft();
        // showChart runs again on every chartRefresh against the same chart, so the old limit
        // lines are removed first and exactly two remain.
        leftAxis.removeAllLimitLines(); // 清空所有线
        leftAxis.addLimitLine(ll1);// 添加警戒线
        leftAxis.addLimitLine(ll2);// 添加警戒线

        // Both axes use a fixed range of 0 to 110, which keeps readings up to 100 and both limit
        // lines inside the plot.
        leftAxis.setAxisMaxValue(110f);
        leftAxis.setDrawGridLines(false); // 画格子线
        leftAxis.setTextColor(BaseApplication.getContext().getResources().getColor(R.color.material_blue_grey_800));// 颜色
        leftAxis.setAxisLineColor(BaseApplication.getContext().getResources().getColor(R.color.material_blue_grey_800));// 颜色
        leftAxis.setGridColor(BaseApplication.getContext().getResources().getColor(R.color.material_blue_grey_800));
        leftAxis.setDrawLimitLinesBehindData(true);// 警戒线在数据的后面

        //no zero
        leftAxis.setStartAtZero(false);//设置起点值是否从0开始
        leftAxis.setAxisMinValue(0f);

        YAxis rightAxis = lineChart.getAxisRight();
        rightAxis.setAxisMaxValue(110f);
        rightAxis.setStartAtZero(false);
        rightAxis.setAxisMinValue(0f);
        rightAxis.setDrawGridLines(false);// 格子线
        rightAxis.setTextColor(getResources().getColor(R.color.white));// 设置颜色
        rightAxis.setDrawAxisLine(false);// 不显示轴

        lineChart.animateX(0);
    }

    /**
     * 控制chart的x，y轴上面的数据
     *
     * @param count 数据的数量
     * @return LineData
     */
    private LineData getLineData(int count) {
        // x轴上面需要显示的数据
        ArrayList<String> xValues = new ArrayList<String>();
        // Labels are built from the last counted element back to element 0, so the first reading
        // lands at the right end of the X axis. A time that fails to format is printed and its
        // label skipped, which leaves fewer labels than points.
        for (int i = count - 1; i >= 0; i--) {
            try {
                xValues.add("" + Utility.LongtoString(data.get(i).getOxyTime()));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // Sized from the whole list, which is never shorter than count, so every index j written
        // below is in bounds.
        int[] colorBO = new int[data.size()];
        // y轴的数据
        ArrayList<Entry> yValues = new ArrayList<Entry>();

        // i walks the list backwards while j counts up as the X index. For count 3, elements 2, 1
        // and 0 land at X 0, 1 and 2, matching the label order above.
        for (int i = count - 1, j = 0; i >= 0; i--, j++) {
            int value = data.get(i).getSpo2();
            if (value > 93 && value < 101) {
                colorBO[j] = getResources().getColor(R.color.line_ox);
            } else {
                colorBO[j] = getResources().getColor(R.color.red);
            }
            // The reading becomes the Y value and j the X index.
            Entry entry = new Entry(value, j);
            yValues.add(entry);
        }

        // y轴数据集合
        LineDataSet lineDataSet = new LineDataSet(yValues, "折线图");

        // 用y轴的集合来设置参数
        lineDataSet.setLineWidth(1.75f); // 线宽
        lineDataSet.setCircleSize(5f);// 显示的圆形大小
        lineDataSet.setColor(getResources().getColor(R.color.line_ox));// 显示颜色
        // Each circle takes the colour chosen for its point, so out-of-range readings show as red
        // dots on a line_ox line.
        lineDataSet.setCircleColors(colorBO);// 圆形的颜色
        lineDataSet.setHighLightColor(getResources().getColor(R.color.line_ox)); // 高亮的线的颜色
        lineDataSet.setDrawCircleHole(false);
        lineDataSet.setValueTextColor(BaseApplication.getContext().getResources().getColor(R.color.material_blue_grey_800));// 颜色

        ArrayList<LineDataSet> lineDataSets = new ArrayList<LineDataSet>();
        lineDataSets.add(lineDataSet); // add the datasets

        // create a data object with the datasets
        LineData lineData = new LineData(xValues, lineDataSets);

        return lineData;
    }

    /**
     * Rebuilds the chart for the current contents of data. Unlike initView, it does not trim the
     * list; it passes at most seven as count, so only the first seven elements are read.
     */
    public void chartRefresh() {
        // Drops the previous data before showChart sets the new data.
        mLineChart.clear();
        empty.setVisibility(View.GONE);
        if (data.size() == 0) {
            empty.setVisibility(View.VISIBLE);
        }
        if (data.size() > 7) {
            mLineData = getLineData(7);
        } else {
            mLineData = getLineData(data.size());
        }
        showChart(mLineChart, mLineData);
        if (data.size() > 0) {
            if (data.get(0).getSpo2() < 101 && data.get(0).getSpo2() > 93) {
                boTv.setTextColor(getResources().getColor(R.color.black));
            } else {
                boTv.setTextColor(getResources().getColor(R.color.red));
            }
            boTv.setText(data.get(0).getSpo2() + "");
            try {
                // Writes the first reading's time, formatted by LongtoString1, into the Health
                // screen's shared label. A formatting failure is printed and leaves the label as
                // it was.
                Health.updateTime.setText(Utility.LongtoString1(data.get(0).getOxyTime()) + "");
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
