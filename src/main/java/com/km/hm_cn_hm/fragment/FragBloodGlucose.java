/*
 * Draws up to seven glucose readings from the shared static data list as a line chart and shows
 * the newest one as a large number, black when its stored integer is 72 to 124 and red otherwise.
 * The user toggles between the stored value and that value divided by 18. The current unit lives
 * only in the text of bgYUnitTv, which getLineData, showChart and chartRefresh all read, so that
 * text must change before a rebuild. chartRefresh redraws after data or unit changes: it rebuilds
 * the data, sets the axis ceiling, then re-applies the chart settings through showChart.
 */
package com.km.hm_cn_hm.fragment;

import android.annotation.TargetApi;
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
import com.km.hm_cn_hm.javabean.BGData;
import com.km.hm_cn_hm.util.MyMarkerView;
import com.km.hm_cn_hm.util.Utility;
import com.km.hm_cn_hm.view.TypeTextView;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

/**
 * 血糖
 */
public class FragBloodGlucose extends BaseFragment {
    private LineChart mLineChart;
    private LineData mLineData;
    private TypeTextView bgUnitBtn;
    /**
     * Static, and its text is the unit flag: when it equals the boold_glucose_x2 string, values
     * are divided by 18; any other text means stored values.
     */
    public static TypeTextView bgYUnitTv;
    private TypeTextView bgUnitTv;
    public TypeTextView bgStandTv;
    /**
     * Static view for the current reading, bound again to the new layout on every initView.
     */
    public static TypeTextView bgTv;
    private TypeTextView empty;
    /**
     * Shared static list read from index 0 as the current reading; when it is empty the empty view
     * shows and bgTv keeps its old text.
     */
    public static List<BGData.ListEntity> data = new ArrayList<BGData.ListEntity>();//血糖数据

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        return inflater.inflate(R.layout.frag_blood_glucose, null);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        initView();
    }

    private void initView() {
        mLineChart = (LineChart) getView().findViewById(R.id.linechart);
        bgYUnitTv = (TypeTextView) getView().findViewById(R.id.bg_y_unit_tv);
        bgStandTv = (TypeTextView) getView().findViewById(R.id.bg_stand_tv);
        bgUnitBtn = (TypeTextView) getView().findViewById(R.id.bg_unit_btn);
        empty = (TypeTextView) getView().findViewById(R.id.empty_view);
        bgTv = (TypeTextView) getView().findViewById(R.id.bg_tv);
        bgUnitTv = (TypeTextView) getView().findViewById(R.id.bg_unit_tv);

        // The fragment itself is the listener, so the unit button is handled in onClick.
        bgUnitBtn.setOnClickListener(this);

        empty.setVisibility(View.GONE);
        if (data.size() == 0) {
            empty.setVisibility(View.VISIBLE);
        }

        // Replaces the shared list with a view of its first seven entries, so every later reader,
        // chartRefresh included, sees at most seven readings.
        if (data.size() > 7) {
            data = data.subList(0, 7);
        }

        if (data.size() > 7) {
            mLineData = getLineData(7);
        } else {
            mLineData = getLineData(data.size());
        }
        showChart(mLineChart, mLineData);

        if (data.size() > 0) {
            if (data.get(0).getGlu() >= 72 && data.get(0).getGlu() <= 124) {
                bgTv.setTextColor(getResources().getColor(R.color.black));//正常黑色
            } else {
                bgTv.setTextColor(getResources().getColor(R.color.red));//非正常红色
            }
            // Divides by 18 and rounds half up to one decimal: 100 gives 5.555… and then 5.6,
            // while 126 gives exactly 7.0.
            BigDecimal bg = new BigDecimal(Double.valueOf(data.get(0).getGlu()) / 18);
            BigDecimal bd = bg.setScale(1, BigDecimal.ROUND_HALF_UP);// 设置精度 四舍五入
            bgTv.setText(""+ bd);
        }
    }

    @Override
    public void onClick(View v) {
        NBSEventTraceEngine.onClickEventEnter(v, this);
        switch (v.getId()) {
            case R.id.bg_unit_btn:
                if (bgYUnitTv.getText().toString().equals(getResources().getString(R.string.boold_glucose_x2))) {
                    // mLineData still holds divided values here, so multiplying by 18 gives a
                    // first raw ceiling: a top of 7.0 gives 166. chartRefresh then sets the
                    // ceiling again from the rebuilt data.
                    mLineChart.getAxisLeft().setAxisMaxValue(mLineData.getYMax() * 18 + 40f);
                    // The label must change before chartRefresh, because getLineData and showChart
                    // choose the unit from this text; refreshing first would rebuild in the old
                    // unit.
                    bgYUnitTv.setText(R.string.boold_glucose_x1);
                    bgUnitTv.setText(R.string.bg_unit1_x);
                    bgStandTv.setText(R.string.bg_standard1);
                    chartRefresh();
                } else {
                    // In the other direction, a stored top of 180 gives 180 / 18 + 3 = 13 as the
                    // first ceiling.
                    mLineChart.getAxisLeft().setAxisMaxValue(mLineData.getYMax() / 18 + 3f);
                    bgYUnitTv.setText(R.string.boold_glucose_x2);
                    bgUnitTv.setText(R.string.bg_unit2_x);
                    bgStandTv.setText(R.string.bg_standard);
                    chartRefresh();
                }
                break;
        }
        NBSEventTraceEngine.onClickEventExit();
    }

    /**
     * 初始化图表
     */
    private void showChart(final LineChart lineChart, LineData lineData) {
        lineChart.setDescription("");//设置描述文本  ""
        lineChart.setNoDataTextDescription("");//没有数据时的描述文本
        lineChart.setDrawGridBackground(false);//不画图表背景
        lineChart.setGridBackgroundColor(0x70FFFFFF);
        lineChart.setTouchEnabled(true);//启动与图表的手势互动
        lineChart.setDragEnabled(true);//启动拖动手势。
        lineChart.setScaleEnabled(false);//禁用缩放
        lineChart.setPinchZoom(false);//禁用双指缩放
        lineChart.setData(lineData);//设置图表的数据


        //图例设置
        Legend mLegend = lineChart.getLegend();
        mLegend.setForm(Legend.LegendForm.CIRCLE);
        mLegend.setFormSize(6f);
        mLegend.setTextColor(BaseApplication.getContext().getResources().getColor(R.color.material_blue_grey_800));

        mLegend.setEnabled(false);

//        自定义标记视图
        MyMarkerView mv = new MyMarkerView(BaseApplication.getContext(), R.layout.custom_marker_view);
        lineChart.setMarkerView(mv);

//        上下限参考线
        LimitLine ll1 = null;
        // Upper reference line: 6.9 in divided units and 124 in stored units; 124 / 18 rounds to
        // 6.9, so both mark the same top of the normal range.
        if (bgYUnitTv.getText().toString().equals(getResources().getString(R.string.boold_glucose_x2))) {
            ll1 = new LimitLine(6.9f, "");
        } else {
            ll1 = new LimitLine(124f, "");
        }
        ll1.setLineWidth(2f);
        ll1.enableDashedLine(10f, 10f, 10f);
        ll1.setLabelPosition(LimitLine.LimitLabelPosition.RIGHT_TOP);
        ll1.setTextSize(10f);

        LimitLine ll2 = null;
        // Lower reference line: 4 divided and 72 stored, since 72 / 18 is exactly 4.
        if (bgYUnitTv.getText().toString().equals(getResources().getString(R.string.boold_glucose_x2))) {
            ll2 = new LimitLine(4f, "");
        } else {
            ll2 = new LimitLine(72f, "");
        }
        ll2.setLineWidth(2f);
        ll2.enableDashedLine(10f, 10f, 10f);
        ll2.setLabelPosition(LimitLine.LimitLabelPosition.RIGHT_TOP);
        ll2.setTextSize(10f);

        XAxis xAxis = lineChart.getXAxis();
        xAxis.setTextSize(10f);//设置X轴上文字的大小
        xAxis.setDrawGridLines(false);//去除竖向的线
        xAxis.setSpaceBetweenLabels(1);//设置X轴上文字的间隔
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);//设置X轴上文字的位置
        xAxis.setTextColor(BaseApplication.getContext().getResources().getColor(R.color.material_blue_grey_800));
        xAxis.setAxisLineColor(BaseApplication.getContext().getResources().getColor(R.color.material_blue_grey_800));
        xAxis.setLabelsToSkip(0);

        YAxis leftAxis = lineChart.getAxisLeft();
        // Clearing first stops repeated showChart calls from stacking more copies of the two
        // lines.
        leftAxis.removeAllLimitLines(); //清空图表的限制线
        leftAxis.addLimitLine(ll1);
        leftAxis.addLimitLine(ll2);

        // In the divided unit a top below 6.9 gets a fixed ceiling of 9, and any other top gets
        // itself plus 3, so 8.2 gives 11.2.
        if (!bgYUnitTv.getText().toString().equals(getResources().getString(R.string.boold_glucose_x2))) {
            // mg/dL：chartRefresh 已按单位设好上限
        } else if (lineData.getYMax() < 6.9) {
            leftAxis.setAxisMaxValue(9f);
        } else {

            leftAxis.setAxisMaxValue(mLineData.getYMax()+3);
        }
        leftAxis.setAxisMinValue(0f);

        leftAxis.setDrawGridLines(false);
        leftAxis.setTextColor(BaseApplication.getContext().getResources().getColor(R.color.material_blue_grey_800));
        leftAxis.setAxisLineColor(BaseApplication.getContext().getResources().getColor(R.color.material_blue_grey_800));
        leftAxis.setGridColor(BaseApplication.getContext().getResources().getColor(R.color.material_blue_grey_800));
        leftAxis.setDrawLimitLinesBehindData(true);
        leftAxis.setStartAtZero(false);
        YAxis rightAxis = lineChart.getAxisRight();
        rightAxis.setStartAtZero(false);
        rightAxis.setAxisMinValue(0f);
        rightAxis.setDrawGridLines(false);
        rightAxis.setTextColor(getResources().getColor(R.color.white));
        rightAxis.setDrawAxisLine(false);
        rightAxis.setEnabled(false);

        lineChart.animateX(0);//设置X轴动画
    }


    /**
     * 设置血糖呈现的数据
     */
    private LineData getLineData(int count) {
        ArrayList<String> xValues = new ArrayList<String>();
        // Walks from count - 1 down to 0, so index 0, the current reading, becomes the rightmost x
        // position; with count 3 the labels come from items 2, 1 and 0 in that order.
        for (int i = count - 1; i >= 0; i--) {
            try {
                // A time that fails to format prints its stack trace and adds no label for that
                // reading.
                xValues.add("" + (Utility.LongtoString(data.get(i).getBsTime())));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        int index = 0;
        // Holds one circle color per plotted point, filled by the same running index that the
        // entries use.
        int colorBG[] = new int[data.size()];
        ArrayList<Entry> yValues = new ArrayList<Entry>();
        for (int i = count - 1; i >= 0; i--) {
            int dataInt = data.get(i).getGlu();
            // The normal range is tested on the stored integer, so a point gets the same color in
            // either display unit.
            if (dataInt >= 72 && dataInt <= 124) {
                colorBG[index] = getResources().getColor(R.color.line_glucose);
            } else {
                colorBG[index] = getResources().getColor(R.color.red);
            }
            if (bgYUnitTv.getText().toString().equals(getResources().getString(R.string.boold_glucose_x2))) {
                BigDecimal bg = new BigDecimal(Double.valueOf(dataInt) / 18);
                BigDecimal bd = bg.setScale(1, BigDecimal.ROUND_HALF_UP);// 设置精度 四舍五入
                // The rounded BigDecimal reaches a float through its string form, so a stored 100
                // is plotted as 5.6.
                yValues.add(new Entry(Float.valueOf(bd.toString()), index));
            } else {
                yValues.add(new Entry(dataInt, index));
            }
            index++;
        }
        LineDataSet lineDataSet = new LineDataSet(yValues, "折线图");
        lineDataSet.setLineWidth(1.75f); // 线宽
        lineDataSet.setCircleSize(5f);// 显示的圆形大小
        lineDataSet.setColor(getResources().getColor(R.color.line_glucose));// 折线图颜色
        lineDataSet.setCircleColors(colorBG);
        lineDataSet.setHighLightColor(getResources().getColor(R.color.line_glucose));
        lineDataSet.setDrawCircleHole(false);
        lineDataSet.setValueTextColor(BaseApplication.getContext().getResources().getColor(R.color.material_blue_grey_800));

        ArrayList<LineDataSet> lineDataSets = new ArrayList<LineDataSet>();
        lineDataSets.add(lineDataSet); // add the datasets

        // create a data object with the datasets
        LineData lineData = new LineData(xValues, lineDataSets);

        return lineData;
    }

    @TargetApi(16)
    public void chartRefresh() {

        // Clears the old chart before rebuilding; the empty view shows only when the shared list
        // has no readings.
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
        // The ceiling is set before showChart: in the stored unit showChart leaves it alone, and
        // in the divided unit it applies the same 6.9 rule again. In stored units a top under 124
        // gives 150 and any other top gives itself plus 40, so 180 gives 220.
        if (bgYUnitTv.getText().toString().equals(getResources().getString(R.string.boold_glucose_x2))) {
            if (mLineData.getYMax() < 6.9) {
                mLineChart.getAxisLeft().setAxisMaxValue(9f);

            } else {

                mLineChart.getAxisLeft().setAxisMaxValue(mLineData.getYMax() + 3f);
            }
        } else {
            if (mLineData.getYMax() < 124f) {
                mLineChart.getAxisLeft().setAxisMaxValue(150f);
            } else {
                mLineChart.getAxisLeft().setAxisMaxValue(mLineData.getYMax() + 40f);
            }
        }
        showChart(mLineChart, mLineData);
        // The divided unit shows the rounded quotient and the stored unit shows the integer as
        // stored; both use the same 72 to 124 color rule.
        if (bgYUnitTv.getText().toString().equals(getResources().getString(R.string.boold_glucose_x2))) {
            if (data.size() > 0) {
                if (data.get(0).getGlu() >= 72 && data.get(0).getGlu() <= 124) {
                    bgTv.setTextColor(getResources().getColor(R.color.black));//正常黑色
                } else {
                    bgTv.setTextColor(getResources().getColor(R.color.red));//非正常红色
                }
                BigDecimal bg = new BigDecimal(Double.valueOf(data.get(0).getGlu()) / 18);
                BigDecimal bd = bg.setScale(1, BigDecimal.ROUND_HALF_UP);// 设置精度 四舍五入
                bgTv.setText(""+bd);
                try {
                    // Health.updateTime is a static view in another class; if the time fails to
                    // format, only the stack trace prints and the old text stays.
                    Health.updateTime.setText(""+Utility.LongtoString1(data.get(0).getBsTime()));//时间
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        } else {
            if (data.size() > 0) {
                if (data.get(0).getGlu() >= 72 && data.get(0).getGlu() <= 124) {
                    bgTv.setTextColor(getResources().getColor(R.color.black));//正常黑色
                } else {
                    bgTv.setTextColor(getResources().getColor(R.color.red));//非正常红色
                }
                bgTv.setText(""+data.get(0).getGlu());
                try {
                    Health.updateTime.setText(""+Utility.LongtoString1(data.get(0).getBsTime()));//时间
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }
}
