/*
 * Draws a line chart of step counts, taking up to seven elements from the static list data, and
 * fills the step, calorie and distance text from element 0. initView binds the views and cuts data
 * down to its first seven elements. getLineData then plots them in reverse index order, so element
 * 0 is the rightmost point, and showChart styles the chart. chartRefresh rebuilds the chart when
 * data changes and also writes element 0's end time into Health.updateTime.
 */
package com.km.hm_cn_hm.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.km.hm_cn_hm.R;
import com.km.hm_cn_hm.acty.Health;
import com.km.hm_cn_hm.application.BaseApplication;
import com.km.hm_cn_hm.javabean.StepData;
import com.km.hm_cn_hm.util.MyMarkerView;
import com.km.hm_cn_hm.util.Utility;
import com.km.hm_cn_hm.view.TypeTextView;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;

import java.util.ArrayList;
import java.util.List;

/**
 * 步数折线图
 *
 */
public class FragStep extends BaseFragment {
    /**
     * Static and shared by every instance. initView may replace it with a subList of its first
     * seven elements, which per Java's List contract is a view backed by the previous list.
     */
    public static List<StepData.ListEntity> data = new ArrayList<StepData.ListEntity>();

    private LineChart mLineChart;
    private LineData mLineData;
    public static TypeTextView stepStepTv;  //步数
    public static TypeTextView stepCalTv;   //卡路里
    public static TypeTextView stepDisTv;   //公里数
    private TypeTextView empty;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.frag_step, null);
        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        this.initView();
    }

    /**
     * 控件初始化
     */
    private void initView() {

        //各控件的初始化
        mLineChart = (LineChart) getView().findViewById(R.id.linechart);
        stepStepTv = (TypeTextView) getView().findViewById(R.id.step_step_tv);
        stepCalTv = (TypeTextView) getView().findViewById(R.id.step_cal_tv);
        stepDisTv = (TypeTextView) getView().findViewById(R.id.step_dis_tv);
        empty = (TypeTextView) getView().findViewById(R.id.empty_view);
        // Hidden first and shown again only when there are no elements.
        empty.setVisibility(View.GONE);

        if (data.size() == 0)
        {
            empty.setVisibility(View.VISIBLE);
        }

        // After this cut, size is at most 7. That means the else branch below runs in initView and
        // passes data.size() as the count.
        if (data.size() > 7) {
            data = data.subList(0, 7);
        }

        if (data.size() > 7) {
            mLineData = getLineData(7);
        } else {
            mLineData = getLineData(data.size());
        }

        showChart(mLineChart, mLineData);

        // Element 0 supplies the text values. In the chart it is the last, rightmost point.
        if (data.size() > 0) {
            stepStepTv.setText(data.get(0).getSteps() + "");
            stepCalTv.setText(data.get(0).getCal() + "");
            stepDisTv.setText(data.get(0).getDistance() + "");
        }
    }

    /**
     * The handler does nothing except pass the view through the trace engine's enter and exit
     * calls.
     */
    @Override
    public void onClick(View view) {
        NBSEventTraceEngine.onClickEventEnter(view, this);
        NBSEventTraceEngine.onClickEventExit();
    }

    /**
     * 初始化折线图中的一些样式
     * @param lineChart
     * @param lineData
     */
    private void showChart(LineChart lineChart, LineData lineData) {
        // Attaches lineData after the base settings. The left axis runs from 0 to the highest step
        // count plus 10. The right axis is fixed at 0 to 200, with no axis line.
        lineChart.setDescription("");
        lineChart.setNoDataTextDescription("");
        lineChart.setDrawGridBackground(false);
        lineChart.setGridBackgroundColor(0x70FFFFFF);
        lineChart.setTouchEnabled(true);
        lineChart.setDragEnabled(true);
        lineChart.setScaleEnabled(false);
        lineChart.setPinchZoom(false);
        lineChart.setData(lineData);

        Legend mLegend = lineChart.getLegend();
        mLegend.setForm(Legend.LegendForm.CIRCLE);   // 样式
        mLegend.setFormSize(6f);         // 大小
        mLegend.setTextColor(BaseApplication.getContext().getResources().getColor(R.color.material_blue_grey_800));  // 颜色
        mLegend.setEnabled(false);

        MyMarkerView mv = new MyMarkerView(BaseApplication.getContext(), R.layout.custom_marker_view);
        lineChart.setMarkerView(mv);

        XAxis xAxis = lineChart.getXAxis();
        xAxis.setTextSize(10f);
        xAxis.setDrawGridLines(false);
        xAxis.setSpaceBetweenLabels(1);
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setTextColor(BaseApplication.getContext().getResources().getColor(R.color.material_blue_grey_800));
        xAxis.setAxisLineColor(BaseApplication.getContext().getResources().getColor(R.color.material_blue_grey_800));
        xAxis.setLabelsToSkip(0);

        YAxis leftAxis = lineChart.getAxisLeft();
        leftAxis.setAxisMaxValue(lineData.getYMax() + 10);
        leftAxis.setDrawGridLines(false);
        leftAxis.setTextColor(BaseApplication.getContext().getResources().getColor(R.color.material_blue_grey_800));
        leftAxis.setAxisLineColor(BaseApplication.getContext().getResources().getColor(R.color.material_blue_grey_800));
        leftAxis.setGridColor(BaseApplication.getContext().getResources().getColor(R.color.material_blue_grey_800));
        // Even with startAtZero off, the explicit minimum on the next line still puts the bottom
        // of the axis at 0.
        leftAxis.setStartAtZero(false);
        leftAxis.setAxisMinValue(0f);

        YAxis rightAxis = lineChart.getAxisRight();
        rightAxis.setAxisMaxValue(200f);
        rightAxis.setStartAtZero(false);
        rightAxis.setAxisMinValue(0f);
        rightAxis.setDrawGridLines(false);
        rightAxis.setTextColor(getResources().getColor(R.color.white));
        rightAxis.setDrawAxisLine(false);

        lineChart.animateX(0);
    }

    /**
     * 设置折线图上的数据
     * @param count
     * @return
     */
    private LineData getLineData(int count) {
        // The loop goes backward from count-1. For count 3, labels are added for indices 2, 1 and
        // 0, so element 0 ends up last. A label that fails to format is printed and left out.
        ArrayList<String> xValues = new ArrayList<String>();
        for (int i = count - 1; i >= 0; i--) {
            try {
                xValues.add(Utility.LongtoString(data.get(i).getETime()) + "");
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        // j counts up while i counts down. For count 3, i=2 maps to x=0, i=1 to x=1 and i=0 to
        // x=2, which keeps each point aligned with the reversed labels.
        int j = 0;
        ArrayList<Entry> yValues = new ArrayList<Entry>();
        for (int i = count - 1; i >= 0; i--) {
            int value = data.get(i).getSteps();
            yValues.add(new Entry(value, j));
            j++;
        }

        LineDataSet lineDataSet = new LineDataSet(yValues, "折线图");
        lineDataSet.setLineWidth(1.75f);
        lineDataSet.setCircleSize(5f);
        lineDataSet.setColor(getResources().getColor(R.color.line_step));
        lineDataSet.setCircleColor(getResources().getColor(R.color.line_step));
        lineDataSet.setHighLightColor(getResources().getColor(R.color.line_step)); 
        lineDataSet.setDrawCircleHole(false);
        lineDataSet.setValueTextColor(BaseApplication.getContext().getResources().getColor(R.color.material_blue_grey_800));

        ArrayList<LineDataSet> lineDataSets = new ArrayList<LineDataSet>();
        lineDataSets.add(lineDataSet);

        LineData lineData = new LineData(xValues, lineDataSets);
        return lineData;
    }

    /**
     * 更新数据后图表的刷新
     */
    public void chartRefresh() {
        // Unlike initView, this method does not cut data down. It caps the count at 7 instead, so
        // only indices 0 to 6 are plotted, while size checks still use the full list.
        mLineChart.clear();

        empty.setVisibility(View.GONE);
        if (data.size() == 0)
        {
            empty.setVisibility(View.VISIBLE);
        }

        if (data.size() > 7) {
            mLineData = getLineData(7);
        } else {
            mLineData = getLineData(data.size());
        }

        // showChart sets this same maximum again from mLineData, the highest value plus 10. For
        // example, a peak of 5000 gives 5010.
        mLineChart.getAxisLeft().setAxisMaxValue(mLineData.getYMax() + 10);
        showChart(mLineChart, mLineData);

        if (data.size() > 0) {
            stepStepTv.setText(data.get(0).getSteps() + "");
            stepCalTv.setText(data.get(0).getCal() + "");
            stepDisTv.setText(data.get(0).getDistance() + "");

            try {
                // If element 0's end time fails to format, the exception is printed and the step,
                // calorie and distance text set above are kept.
                Health.updateTime.setText(Utility.LongtoString1(data.get(0).getETime()) + "");
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
