/*
 * Shows day, week or month statistics as four line charts: calories, water, steps and sleep.
 * afterBindView sets the default axes and loads the day period. Checking a radio button stores the
 * period in selectType and reloads. refreshData fetches the data for the current period and
 * re-reads the response as JSON. It splits each of four sub-objects into label and value lists and
 * hands each pair to a method that rounds the axis maximum and redraws one chart. A loading dialog
 * covers each request until it errors or completes.
 */
package com.lannotia.lannotia360.activity;

import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnCheckedChanged;

import com.google.gson.Gson;
import com.gyf.barlibrary.ImmersionBar;
import com.lannotia.lannotia360.R;
import com.lannotia.lannotia360.base.BaseActivity;
import com.lannotia.lannotia360.net.BaseResponseBean;
import com.lannotia.lannotia360.net.NetApiGeneratorFactory;
import com.lannotia.lannotia360.net.rx.ResponseFun;
import com.lannotia.lannotia360.net.rx.RxHelper;
import com.lannotia.lannotia360.utils.LogUtils;
import com.lannotia.lannotia360.utils.ToastUtil;
import com.lannotia.lannotia360.views.DialogUtils;
import com.lannotia.lannotia360.views.LineChartView;
import com.networkbench.agent.impl.api.v2.TraceFieldInterface;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSGsonInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSJSONObjectInstrumentation;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.Collections;
import java.util.Iterator;
import java.util.LinkedList;

import org.json.JSONException;
import org.json.JSONObject;

@NBSInstrumented
public class StatisticsActivity extends BaseActivity implements TraceFieldInterface {


    @BindView(R.id.iv_title_back)
    ImageView mIvTitleBack;
    @BindView(R.id.tv_titleBar_title)
    TextView mTvTitleBarTitle;
    @BindView(R.id.tv_right)
    TextView mTvRight;
    @BindView(R.id.title_root)
    RelativeLayout mTitleRoot;
    @BindView(R.id.day)
    RadioButton mDay;
    @BindView(R.id.week)
    RadioButton mWeek;
    @BindView(R.id.month)
    RadioButton mMonth;
    @BindView(R.id.group)
    RadioGroup mGroup;
    @BindView(R.id.line_chart_calories)
    LineChartView mLineChartCalories;
    @BindView(R.id.line_chart_water)
    LineChartView mLineChartWater;
    @BindView(R.id.line_chart_step)
    LineChartView mLineChartStep;
    @BindView(R.id.line_chart_sleep)
    LineChartView mLineChartSleep;

    /**
     * Sent to getStatistics as its decimal string, so week goes out as "1". Only checkedChanged
     * changes it after the initial 0.
     */
    private int selectType; //0 代表日  1代表周  2代表月
    @Override
    public int getLayoutId() {
        return R.layout.activity_statistics;
    }

    @Override
    public void afterBindView(Bundle savedInstanceState) {
        ImmersionBar.with(this).init();
        // Resetting to day here matches the first request and must stay in step with whichever
        // radio button the layout checks by default.
        selectType = 0;
        initTitleBar();
        initView();
        // initView runs first so every chart has axes before any data arrives. A chart whose data
        // never arrives keeps those axes.
        refreshData();
    }

    private void refreshData() {

        // The dialog is closed only in onError or onComplete. onNext leaves it open, so it
        // disappears only once the stream ends.
        final Dialog loading = DialogUtils.createLoadingDialog(this);
        loading.show();
        NetApiGeneratorFactory.getNetApiCenter().getStatistics("" + selectType).map(new ResponseFun<Object>())
                .compose(RxHelper.<BaseResponseBean>switchMainThread())
                .subscribe(new Observer<BaseResponseBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(BaseResponseBean value) {
                        Gson gson = new Gson();
                        if (value == null){
                            ToastUtil.show(StatisticsActivity.this, "数据有误");
                        }else {
                            // Serialising the response back to a string lets the nested "Data"
                            // object be read by key without a typed model. Data must hold
                            // DietData, DrinkData, StepsData and SleepData objects, each mapping
                            // an axis label to a number.
                            String s = NBSGsonInstrumentation.toJson(gson, value);
                            LogUtils.d("StatisticsActivity",s);
                            try {
                                JSONObject json = NBSJSONObjectInstrumentation.init(s);
                                // getJSONObject throws JSONException when a key is missing or is
                                // not an object. The catch then only prints the trace, and all
                                // four charts keep their old data, because no refresh call runs
                                // until all four lookups succeed.
                                JSONObject tData = json.getJSONObject("Data");

                                JSONObject dietData = tData.getJSONObject("DietData");
                                JSONObject drinkData = tData.getJSONObject("DrinkData");
                                JSONObject stepsData = tData.getJSONObject("StepsData");
                                JSONObject sleepData = tData.getJSONObject("SleepData");

                                // Keys become x-axis labels in the order keys() yields them.
                                // Values are then read by those same keys, so label i and value i
                                // always line up. optDouble yields NaN rather than throwing for a
                                // non-numeric value.
                                Iterator<String> dietIterator = dietData.keys();
                                LinkedList<String> dietAxisList = new LinkedList<>();
                                LinkedList<Double> dietLineList = new LinkedList<>();
                                while (dietIterator.hasNext()){
                                    dietAxisList.add(dietIterator.next());
                                }
                                for (String info : dietAxisList){
                                    dietLineList.add(dietData.optDouble(info));
                                }

                                // Water, steps and sleep repeat the same label/value split as
                                // calories.
                                Iterator<String> drinkIterator = drinkData.keys();
                                LinkedList<String> drinkAxisList = new LinkedList<>();
                                LinkedList<Double> drinkLineList = new LinkedList<>();
                                while (drinkIterator.hasNext()){
                                    drinkAxisList.add(drinkIterator.next());
                                }

                                for (String info : drinkAxisList){
                                    drinkLineList.add(drinkData.optDouble(info));
                                }

                                Iterator<String> stepsIterator = stepsData.keys();
                                LinkedList<String> stepsAxisList = new LinkedList<>();
                                LinkedList<Double> stepsLineList = new LinkedList<>();
                                while (stepsIterator.hasNext()){
                                    stepsAxisList.add(stepsIterator.next());
                                }
                                for (String info : stepsAxisList){
                                    stepsLineList.add(stepsData.optDouble(info));
                                }

                                Iterator<String> sleepIterator = sleepData.keys();
                                LinkedList<String> sleepAxisList = new LinkedList<>();
                                LinkedList<Double> sleepLineList = new LinkedList<>();
                                while (sleepIterator.hasNext()){
                                    sleepAxisList.add(sleepIterator.next());
                                }
                                for (String info : sleepAxisList){
                                    sleepLineList.add(sleepData.optDouble(info));
                                }

                                // The steps lists go to refreshSleepView, which draws
                                // mLineChartStep. The sleep lists go to refreshSlepsView, which
                                // draws mLineChartSleep.
                                refreshDietView(dietAxisList,dietLineList);
                                refreshDrinkView(drinkAxisList,drinkLineList);
                                refreshSleepView(stepsAxisList,stepsLineList);
                                refreshSlepsView(sleepAxisList,sleepLineList);

                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // An error closes the dialog and shows the throwable's message. onComplete
                        // is not expected after this, so this is the only place the dialog closes
                        // on failure.
                        DialogUtils.closeDialog(loading);
                        ToastUtil.show(StatisticsActivity.this, e.getMessage());
                    }

                    @Override
                    public void onComplete() {
                        DialogUtils.closeDialog(loading);
                    }
                });
    }

    /**
     * Rounds the largest calorie value up to the next multiple of 500 and splits it into five
     * steps. For example, a maximum of 1234 gives ceil(2.468) = 3, so the axis tops at 1500 with a
     * step of 300. An empty list, or a largest value of 0, returns early and leaves the chart's
     * previous axes and line untouched.
     */
    private void refreshDietView(LinkedList<String> dietAxis,LinkedList<Double> dietLine){

        if (dietLine.isEmpty()){
            return;
        }
        double dietMax = Collections.max(dietLine);
        if (dietMax == 0){
            return;
        }
        dietMax = Math.ceil(dietMax / 500) * 500;
        double unit = dietMax/5;
        mLineChartCalories.setAxisMode(dietMax, unit, 1);
        mLineChartCalories.setAxisData(dietAxis);
        mLineChartCalories.setLineData(dietLine);
    }

    /**
     * Same scheme as calories with a multiple of 5. For example, a maximum of 3.2 gives ceil(0.64)
     * = 1, so the axis tops at 5 with a step of 1. Returning on 0 avoids a zero-height axis.
     */
    private void refreshDrinkView(LinkedList<String> drinkAxis,LinkedList<Double> drinkLine){

        if (drinkLine.isEmpty()){
            return;
        }
        double dietMax = Collections.max(drinkLine);
        if (dietMax == 0){
            return;
        }
        dietMax = Math.ceil(dietMax / 5) * 5;
        double unit = dietMax/5;
        mLineChartWater.setAxisMode(dietMax, unit, 1);
        mLineChartWater.setAxisData(drinkAxis);
        mLineChartWater.setLineData(drinkLine);
    }

    /**
     * Scales the steps chart to a multiple of 5000. For example, a maximum of 7321 gives
     * ceil(1.4642) = 2, so the axis tops at 10000 with a step of 2000.
     */
    private void refreshSleepView(LinkedList<String> stepsAxis,LinkedList<Double> stepsLine){

        if (stepsLine.isEmpty()){
            return;
        }
        double dietMax = Collections.max(stepsLine);
        if (dietMax == 0){
            return;
        }
        dietMax = Math.ceil(dietMax / 5000) * 5000;
        double unit = dietMax/5;
        mLineChartStep.setAxisMode(dietMax, unit, 1);
        mLineChartStep.setAxisData(stepsAxis);
        mLineChartStep.setLineData(stepsLine);
    }

    /**
     * Scales the sleep chart to a multiple of 5. For example, a maximum of 7.5 gives ceil(1.5) =
     * 2, so the axis tops at 10 with a step of 2.
     */
    private void refreshSlepsView(LinkedList<String> sleepAxis,LinkedList<Double> sleepLine){

        if (sleepLine.isEmpty()){
            return;
        }
        double dietMax = Collections.max(sleepLine);
        if (dietMax == 0){
            return;
        }
        dietMax = Math.ceil(dietMax / 5) * 5;
        double unit = dietMax/5;
        mLineChartSleep.setAxisMode(dietMax, unit, 1);
        mLineChartSleep.setAxisData(sleepAxis);
        mLineChartSleep.setLineData(sleepLine);
    }

    /**
     * These are the smallest axes the refresh methods can produce, since each rounds up to at
     * least one multiple of the same base. They stay in place when a period's data is empty or
     * peaks at 0.
     */
    private void initView(){
        //Y轴最大500，每格增量100，共5格
        mLineChartCalories.setAxisMode(500, 100, 1);

        //Y轴最大5，每格增量1，共5格
        mLineChartWater.setAxisMode(5, 1, 1);

        //Y轴最大5000，每格增量1000，共5格
        mLineChartStep.setAxisMode(5000, 1000, 1);

        //Y轴最大5，每格增量1，共5格
        mLineChartSleep.setAxisMode(5, 1, 1);
    }

    private void initTitleBar() {
        mTvTitleBarTitle.setText("统计");
        // The back arrow only finishes the activity. The enter and exit trace calls bracket the
        // click so the trace engine can time it.
        mIvTitleBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                NBSEventTraceEngine.onClickEventEnter(view, this);
                finish();
                NBSEventTraceEngine.onClickEventExit();
            }
        });
    }

    /**
     * Fires for both the button being unchecked and the one being checked. Ignoring the unchecked
     * call means one period change triggers exactly one refreshData.
     */
    @OnCheckedChanged({R.id.day, R.id.week, R.id.month})
    public void checkedChanged(CompoundButton button, boolean isChecked) {
        if (!isChecked) {
            return;
        }
        switch (button.getId()) {
            case R.id.day:
                selectType = 0;
                break;
            case R.id.week:
                selectType = 1;
                break;
            case R.id.month:
                selectType = 2;
                break;
        }
        // Each change starts a new request with its own dialog. An earlier request still in flight
        // is not cancelled.
        refreshData();
    }

    /**
     * Trace hooks run before super, as in the other lifecycle overrides.
     */
    @Override
    public void onPostCreate(Bundle bundle){
        NBSEventTraceEngine.onPostCreateEvent(getClass().getName());
        super.onPostCreate(bundle);
    }

    @Override
    public void onPostResume(){
        NBSEventTraceEngine.onPostResumeEvent(getClass().getName());
        super.onPostResume();
    }

    @Override
    public void onStart(){
        NBSApplicationStateMonitor.getInstance().activityStarted(this.getClass().getName());
        super.onStart();
    }

    @Override
    public void onStop(){
        NBSApplicationStateMonitor.getInstance().activityStopped(this.getClass().getName());
        super.onStop();
    }
}
