/*
 * Shows recent heart-rate readings as a line chart. The readings come from the static list data,
 * which is filled outside this class, and index 0 is treated as the latest reading. After the
 * activity is created, initView trims the list to seven items, builds chart data with getLineData
 * and styles the chart with showChart. chartRefresh repeats the build for new data and also writes
 * the latest reading's time into Health.updateTime. Readings from 60 to 100 are drawn in the line
 * colour and all others in red, with dashed limit lines at 60 and 100.
 */
package com.km.hm_cn_hm.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.LimitLine;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.km.hm_cn_hm.R;
import com.km.hm_cn_hm.acty.ChoosePerson;
import com.km.hm_cn_hm.acty.Health;
import com.km.hm_cn_hm.application.App;
import com.km.hm_cn_hm.application.BaseApplication;
import com.km.hm_cn_hm.javabean.HRData;
import com.km.hm_cn_hm.javabean.Result;
import com.km.hm_cn_hm.net.NetGetMethod;
import com.km.hm_cn_hm.net.NetUrl;
import com.lannotia.lannotia360.utils.LogUtils;
import com.km.hm_cn_hm.util.MyMarkerView;
import com.km.hm_cn_hm.util.Utility;
import com.km.hm_cn_hm.view.TypeTextView;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;

import java.util.ArrayList;
import java.util.List;

public class FragHeartRate extends BaseFragment {

    /**
     * Static list shared by every instance; initView may replace it with a subList view of its
     * first seven items.
     */
    public static List<HRData.ListEntity> data = new ArrayList<>();
    private LineChart mLineChart;

    private LineData mLineData;
    /**
     * Because this field is static, it points at the text view of whichever instance last ran
     * initView.
     */
    public static TypeTextView hrTv;
    public TypeTextView checkBtn;
    private TypeTextView empty;

    public FragHeartRate() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.frag_heart_rate, null);
        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        initView();
    }

    private void initView() {
        mLineChart = (LineChart) getView().findViewById(R.id.linechart);
        hrTv = (TypeTextView) getView().findViewById(R.id.hr_tv);

        checkBtn = (TypeTextView) getView().findViewById(R.id.bg_check_btn);
        // The check button is offered only when ChoosePerson.type is 20; otherwise it takes no
        // layout space.
        checkBtn.setVisibility(ChoosePerson.type == 20 ? View.VISIBLE : View.GONE);
        LogUtils.d("11", "----------------" + ChoosePerson.type);
        checkBtn.setOnClickListener(this);

        empty = (TypeTextView) getView().findViewById(R.id.empty_view);
        empty.setVisibility(View.GONE);
        // With no readings the empty view is shown, but the chart is still built, with zero
        // entries.
        if (data.size() == 0) {
            empty.setVisibility(View.VISIBLE);
        }
        if (data.size() > 7) {
            data = data.subList(0, 7);
        }
        // The list was just cut to at most seven items, so the else branch runs with a count from
        // 0 to 7.
        if (data.size() > 7) {
            mLineData = getLineData(7);
        } else {
            mLineData = getLineData(data.size());
        }
        showChart(mLineChart, mLineData);
        if(data.size()>0){
            // The range is inclusive: 100 is shown in black and 101 in red.
            if(data.get(0).getHeartRate()>=60&&data.get(0).getHeartRate()<=100){
                hrTv.setTextColor(getResources().getColor(R.color.black));
            }else {
                hrTv.setTextColor(getResources().getColor(R.color.red));
            }
            hrTv.setText("" + data.get(0).getHeartRate());
        }
    }


    @Override
    public void onClick(View view) {
        NBSEventTraceEngine.onClickEventEnter(view, this);
        switch (view.getId()) {
            case R.id.bg_check_btn:
                // The request object is built with the account and Health.imei and is not stored.
                // serverfail does nothing, so a failed request gives the user no feedback.
                new NetGetMethod(getActivity(), NetUrl.GET_HEART_RETE, App.cachedThreadPool, App.sharedUtility.getAccount(), Health.imei) {

                    @Override
                    public void runSuccsess(Result result) {
                        // Posting to the UI thread lets the toast show even when runSuccsess is
                        // called from a worker such as App.cachedThreadPool.
                        FragHeartRate.this.getActivity().runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                Toast.makeText(FragHeartRate.this.getActivity(), "测量", Toast.LENGTH_LONG).show();
                            }
                        });
                    }

                    @Override
                    public void serverfail() {

                    }
                };
                break;

        }
        NBSEventTraceEngine.onClickEventExit();
    }


    private void showChart(LineChart lineChart, LineData lineData) {

        lineChart.setDescription("");
        lineChart.setNoDataTextDescription("");
        lineChart.setDrawGridBackground(false);
        lineChart.setGridBackgroundColor(0x70FFFFFF);
        lineChart.setTouchEnabled(true);

        lineChart.setDragEnabled(true);
        // Dragging is allowed but scaling is not, so the number of points shown stays fixed.
        lineChart.setScaleEnabled(false);
        lineChart.setPinchZoom(false);

        lineChart.setData(lineData);


        Legend mLegend = lineChart.getLegend();
        mLegend.setForm(Legend.LegendForm.CIRCLE);
        mLegend.setFormSize(6f);
        mLegend.setTextColor(BaseApplication.getContext().getResources().getColor(R.color.material_blue_grey_800));
        // The legend is styled and then disabled, so none of these settings are visible.
        mLegend.setEnabled(false);


        MyMarkerView mv = new MyMarkerView(BaseApplication.getContext(), R.layout.custom_marker_view);
        lineChart.setMarkerView(mv);
        // 限制线1
        LimitLine ll1 = new LimitLine(100f, "");
        // This line at 100 marks the top of the range that getLineData and initView treat as
        // normal.
        ll1.setLineWidth(2f);
        ll1.enableDashedLine(10f, 10f, 10f);
        ll1.setLabelPosition(LimitLine.LimitLabelPosition.RIGHT_TOP);
        ll1.setTextSize(10f); // 文本样式
        // 限制线2
        LimitLine ll2 = new LimitLine(60f, "");
        // This line at 60 marks the bottom of that normal range.
        ll2.setLineWidth(2f);
        ll2.enableDashedLine(10f, 10f, 10f);
        ll2.setLabelPosition(LimitLine.LimitLabelPosition.RIGHT_BOTTOM);
        ll2.setTextSize(10f); // 文本样式
        // 获得x轴
        XAxis xAxis = lineChart.getXAxis();
        xAxis.setTextSize(10f);

        xAxis.setDrawGridLines(false);//除去网格线
        xAxis.setSpaceBetweenLabels(1);//刻度间隔

        // 设置x轴的显示位置
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);

        xAxis.setTextColor(BaseApplication.getContext().getResources().getColor(R.color.material_blue_grey_800));

        //设置x轴颜色
        xAxis.setAxisLineColor(BaseApplication.getContext().getResources().getColor(R.color.material_blue_grey_800));

        xAxis.setLabelsToSkip(0);
        // 获得左侧coordinatebars
        YAxis leftAxis = lineChart.getAxisLeft();
        // Clearing first stops chartRefresh, which calls this method again, from stacking
        // duplicate limit lines.
        leftAxis.removeAllLimitLines();
        leftAxis.addLimitLine(ll1);
        leftAxis.addLimitLine(ll2);
        // Keeps the 100 line below the top with room to spare: a max of 95 gives an axis top of
        // 120, and a max of 130 gives 140.
        leftAxis.setAxisMaxValue(lineData.getYMax() < 110 ? 120 : lineData.getYMax() + 10);
        leftAxis.setDrawGridLines(false);
        leftAxis.setTextColor(BaseApplication.getContext().getResources().getColor(R.color.material_blue_grey_800));

        leftAxis.setAxisLineColor(BaseApplication.getContext().getResources().getColor(R.color.material_blue_grey_800));
        leftAxis.setGridColor(BaseApplication.getContext().getResources().getColor(R.color.material_blue_grey_800));
        leftAxis.setStartAtZero(false);

        leftAxis.setAxisMinValue(0f);


        YAxis rightAxis = lineChart.getAxisRight();
        rightAxis.setAxisMaxValue(200f);
        rightAxis.setStartAtZero(false);
        rightAxis.setAxisMinValue(0f);
        rightAxis.setDrawGridLines(false);
        rightAxis.setTextColor(getResources().getColor(R.color.white));
        rightAxis.setDrawAxisLine(false);
        // A duration of zero redraws the chart without any visible animation.
        lineChart.animateX(0);
    }


    /**
     * Builds one label and one entry per reading, walking from data[count-1] down to data[0], so
     * the latest reading ends up rightmost. For count 3, i=2 maps to x index 0, i=1 to 1 and i=0
     * to 2.
     */
    private LineData getLineData(int count) {
        ArrayList<String> xValues = new ArrayList<>();
        for (int i = count - 1; i >= 0; i--) {
            try {
                // Prefers bsTime and falls back to createDate. If formatting throws, that label is
                // skipped and only the stack trace is printed.
                if (data.get(i).getBsTime() != null) {
                    xValues.add("" + Utility.LongtoString(data.get(i).getBsTime()));
                } else {
                    xValues.add("" + Utility.LongtoString(data.get(i).getCreateDate()));
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

        }


        // Sized by the full list, not by count; since count never exceeds data.size(), index j
        // always fits.
        int[] colorHR = new int[data.size()];
        ArrayList<Entry> yValues = new ArrayList<Entry>();
        int j = 0;
        for (int i = count - 1; i >= 0; i--) {

            int value = data.get(i).getHeartRate();
            if (value >= 60 && value <= 100) {
                colorHR[j] = getResources().getColor(R.color.line_ox);
            } else {
                colorHR[j] = getResources().getColor(R.color.red);
            }
            // In this chart API, the second argument is the x index that pairs the entry with
            // xValues.get(j).
            Entry entry = new Entry(value, j);
            yValues.add(entry);
            j++;
        }


        LineDataSet lineDataSet = new LineDataSet(yValues, "折线图");
        lineDataSet.setLineWidth(1.75f); // 线宽
        lineDataSet.setCircleSize(5f);// 显示的圆形大小
        lineDataSet.setColor(getResources().getColor(R.color.line_hr));
        // Each circle takes the colour at its position in colorHR, so out-of-range points stand
        // out in red.
        lineDataSet.setCircleColors(colorHR);// 圆形的颜色
        lineDataSet.setHighLightColor(getResources().getColor(R.color.line_hr)); // 高亮的线的颜色
        lineDataSet.setDrawCircleHole(false);
        lineDataSet.setValueTextColor(BaseApplication.getContext().getResources().getColor(R.color.material_blue_grey_800));

        ArrayList<LineDataSet> lineDataSets = new ArrayList<LineDataSet>();
        lineDataSets.add(lineDataSet); // add the datasets
        // create a data object with the datasets
        LineData lineData = new LineData(xValues, lineDataSets);

        return lineData;
    }

    /**
     * Must be called after initView, because it uses mLineChart, empty and hrTv. It does not trim
     * data, but count is capped at seven, so only the first seven readings are drawn.
     */
    public void chartRefresh() {
        // Clearing removes the old data before new data is set on the same chart.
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
        // This is the same maximum that showChart sets again on the next line.
        mLineChart.getAxisLeft().setAxisMaxValue(mLineData.getYMax() < 110 ? 120 : mLineData.getYMax() + 10);
        showChart(mLineChart, mLineData);
        if(data.size()>0){
            if(data.get(0).getHeartRate()>=60&&data.get(0).getHeartRate()<=100){
                hrTv.setTextColor(getResources().getColor(R.color.black));
            }else {
                hrTv.setTextColor(getResources().getColor(R.color.red));
            }
            hrTv.setText("" + data.get(0).getHeartRate());
            try {
                if (data.get(0).getBsTime() != null) {
                    // The header time uses LongtoString1, while the chart labels are formatted
                    // with LongtoString.
                    Health.updateTime.setText("" + Utility.LongtoString1(data.get(0).getBsTime()));
                } else {
                    Health.updateTime.setText("" + Utility.LongtoString1(data.get(0).getCreateDate()));
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

    }
}
