/*
 * Shows a health report that the server computes for one day. jumpThisPage packs the day's values
 * as string extras. afterBindView reads them back, sends them to getHealthReport and passes the
 * reply to showReport. showReport fills in the score and BMI, shows any error messages, and
 * inflates one row per evaluation item. A failed reply only shows a message.
 */
package com.lannotia.lannotia360.bat;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.gyf.barlibrary.ImmersionBar;
import com.lannotia.lannotia360.R;
import com.lannotia.lannotia360.base.BaseActivity;
import com.lannotia.lannotia360.bean.Health3sReportBean;
import com.lannotia.lannotia360.net.NetApiGeneratorFactory;
import com.lannotia.lannotia360.net.rx.BaseObserver;
import com.lannotia.lannotia360.net.rx.RxHelper;

import java.util.List;

/**
 * 健康报告：按一天的饮食、饮水、睡眠、步数、心情和用户的身高体重，由服务器评估出得分、BMI 和各项的诊断与建议
 */
public class HealthReportActivity extends BaseActivity {

    /**
     * Extra keys shared by jumpThisPage and afterBindView; every value travels as a string.
     */
    public static final String EXTRA_DATE = "date";
    public static final String EXTRA_CALORIES = "caloriesIntake";
    public static final String EXTRA_WATER = "drinkingWater";
    public static final String EXTRA_SLEEP = "sleepHours";
    public static final String EXTRA_STEPS = "walkSteps";
    public static final String EXTRA_MOOD = "mood";

    private TextView mMessage;

    public static void jumpThisPage(Activity activity, String date, String caloriesIntake, String drinkingWater,
                                    String sleepHours, String walkSteps, String mood) {
        Intent intent = new Intent(activity, HealthReportActivity.class);
        intent.putExtra(EXTRA_DATE, date);
        intent.putExtra(EXTRA_CALORIES, caloriesIntake);
        intent.putExtra(EXTRA_WATER, drinkingWater);
        intent.putExtra(EXTRA_SLEEP, sleepHours);
        intent.putExtra(EXTRA_STEPS, walkSteps);
        intent.putExtra(EXTRA_MOOD, mood);
        activity.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_health_report;
    }

    @Override
    public void afterBindView(Bundle savedInstanceState) {
        // Applies the ImmersionBar library's status-bar setup before the title bar is filled in.
        ImmersionBar.with(this).init();
        ((TextView) findViewById(R.id.tv_titleBar_title)).setText("健康报告");
        findViewById(R.id.iv_title_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // Looked up once; showMessage reuses it for both failure text and the error list.
        mMessage = (TextView) findViewById(R.id.tv_report_message);
        Intent intent = getIntent();
        // The date is shown as passed and sent unchanged with the request.
        String date = intent.getStringExtra(EXTRA_DATE);
        ((TextView) findViewById(R.id.tv_report_date)).setText(date);
        // Missing extras go out as empty strings through value, so the request never carries null.
        NetApiGeneratorFactory.getNetApiCenter()
                .getHealthReport(date, value(intent, EXTRA_CALORIES), value(intent, EXTRA_WATER), value(intent, EXTRA_SLEEP),
                        value(intent, EXTRA_STEPS), value(intent, EXTRA_MOOD))
                .compose(RxHelper.<Health3sReportBean>switchMainThread())
                .subscribe(new BaseObserver<Health3sReportBean>(this) {
                    @Override
                    protected void onSuccess(Health3sReportBean value) {
                        showReport(value);
                    }

                    @Override
                    protected void onReFreshUI() {
                    }
                });
    }

    private static String value(Intent intent, String key) {
        String value = intent.getStringExtra(key);
        return value == null ? "" : value;
    }

    private void showReport(Health3sReportBean report) {
        Health3sReportBean.ReturnDataBean data = report.getReturnData();
        // The success flag is a string compared ignoring case, so True or TRUE pass. A null flag
        // fails, and so does a success reply without data.
        if (!"true".equalsIgnoreCase(report.getIsSuccess()) || data == null) {
            String message = report.getReturnMessage();
            // The server's message is used when present; otherwise a fixed fallback is shown.
            showMessage(TextUtils.isEmpty(message) ? "暂时无法生成健康报告" : message);
            return;
        }
        ((TextView) findViewById(R.id.tv_report_score)).setText(String.valueOf(data.getTotalScore()));
        ((TextView) findViewById(R.id.tv_report_bmi)).setText(String.format("BMI %.1f  %s", data.getBMI(), data.getBMIStatus()));
        // Errors do not stop the report; they show in the message view while the score and items
        // are still filled in.
        List<?> errors = data.getErrorList();
        if (errors != null && !errors.isEmpty()) {
            StringBuilder text = new StringBuilder();
            for (Object error : errors) {
                // Adds a newline only between entries, so errors A and B give two lines with no
                // trailing break; each entry is appended in its string form.
                text.append(text.length() > 0 ? "\n" : "").append(error);
            }
            showMessage(text.toString());
        }
        LinearLayout items = (LinearLayout) findViewById(R.id.ll_report_items);
        // Cleared first so a repeated call does not stack rows from an earlier reply.
        items.removeAllViews();
        // With no evaluation list, the items area stays empty after the clear above.
        if (data.getEvaDetailList() == null) {
            return;
        }
        for (Health3sReportBean.ReturnDataBean.EvaDetailListBean detail : data.getEvaDetailList()) {
            // Inflated against the list for its layout params, then added explicitly.
            View item = LayoutInflater.from(this).inflate(R.layout.item_health_report, items, false);
            ((TextView) item.findViewById(R.id.tv_report_item_type)).setText(detail.getEvaType());
            ((TextView) item.findViewById(R.id.tv_report_item_diagnosis)).setText(detail.getDiagnosis());
            ((TextView) item.findViewById(R.id.tv_report_item_suggest)).setText(detail.getSuggest());
            items.addView(item);
        }
    }

    /**
     * Makes the message view visible on first use, and it stays visible afterwards.
     */
    private void showMessage(String message) {
        mMessage.setVisibility(View.VISIBLE);
        mMessage.setText(message);
    }
}
