/*
 * Shows the user's basic health profile and today's health figures, or redirects to
 * HealthInfoActivity when opened with TYPE_COMPLETE. Every onResume first paints the cached user
 * from UserManager, then fetches fresh user info and today's health data from the server. The user
 * reply is saved back to UserManager and repainted, so edits made on the info page show on return.
 * Gender, birthday, height and weight each show a not-filled text when missing, and BMI appears
 * only when height and weight are both positive.
 */
package com.lannotia.lannotia360.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.gyf.barlibrary.ImmersionBar;
import com.lannotia.lannotia360.R;
import com.lannotia.lannotia360.base.BaseActivity;
import com.lannotia.lannotia360.bean.HealthDataBean;
import com.lannotia.lannotia360.bean.UserData;
import com.lannotia.lannotia360.manager.UserManager;
import com.lannotia.lannotia360.net.NetApiGeneratorFactory;
import com.lannotia.lannotia360.net.rx.BaseObserver;
import com.lannotia.lannotia360.net.rx.ResponseFilterFun;
import com.lannotia.lannotia360.net.rx.ResponseFun;
import com.lannotia.lannotia360.net.rx.RxHelper;
import com.lannotia.lannotia360.utils.DateUtils;

import java.math.BigDecimal;
import java.util.Calendar;
import java.util.Date;

/**
 * 健康档案：基础档案（性别、生日、年龄、身高、体重、BMI）和今天的健康数据
 */
public class HealthArchivesActivity extends BaseActivity {

    public static final String EXTRA_TYPE = "type";
    /** 查看档案 */
    public static final int TYPE_VIEW = 0;
    /** 信息不完整：先完善健康信息，保存后再查看档案 */
    public static final int TYPE_COMPLETE = 1;

    public static void startHealthArchivesActivity(Context context, int type) {
        Intent intent = new Intent(context, HealthArchivesActivity.class);
        intent.putExtra(EXTRA_TYPE, type);
        context.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_health_archives;
    }

    @Override
    public void afterBindView(Bundle savedInstanceState) {
        // In completion mode the page hands off to HealthInfoActivity with showArchives true and
        // finishes before building any views. The info page then reopens this page in view mode
        // after saving.
        if (getIntent().getIntExtra(EXTRA_TYPE, TYPE_VIEW) == TYPE_COMPLETE) {
            HealthInfoActivity.jumpThisPage(this, true);
            finish();
            return;
        }
        ImmersionBar.with(this).init();
        ((TextView) findViewById(R.id.tv_titleBar_title)).setText("健康档案");
        findViewById(R.id.iv_title_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        TextView edit = (TextView) findViewById(R.id.tv_right);
        edit.setVisibility(View.VISIBLE);
        edit.setText("编辑");
        edit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Passing false means the info page just finishes after saving, returning here
                // where onResume reloads.
                HealthInfoActivity.jumpThisPage(HealthArchivesActivity.this, false);
            }
        });
        findViewById(R.id.tv_archives_three_second).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(HealthArchivesActivity.this, HealthThreeSecondActivity.class));
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Skips loading after the TYPE_COMPLETE redirect, since finish() was already called before
        // the views were set up.
        if (isFinishing()) {
            return;
        }
        // Cached data is shown first so the screen is filled before the network reply arrives.
        showUser(UserManager.getInstance().getUserDetailData());
        loadUser();
        loadToday();
    }

    private void setText(int id, String text) {
        ((TextView) findViewById(id)).setText(text);
    }

    private void loadUser() {
        NetApiGeneratorFactory.getNetApiCenter()
                .getUserInfo()
                .map(new ResponseFun<UserData>()).map(new ResponseFilterFun<UserData>())
                .compose(RxHelper.<UserData>switchMainThread())
                .subscribe(new BaseObserver<UserData>(this, false) {
                    @Override
                    protected void onSuccess(UserData value) {
                        // Saves the reply so other screens reading UserManager see the same
                        // profile.
                        UserManager.getInstance().saveUserDetailData(value);
                        showUser(value);
                    }

                    @Override
                    protected void onReFreshUI() {
                    }
                });
    }

    private void loadToday() {
        Calendar today = Calendar.getInstance();
        // Calendar months are zero-based, hence the +1; parts are not zero-padded, so month 3 day
        // 5 ends in "-3-5".
        String date = today.get(Calendar.YEAR) + "-" + (today.get(Calendar.MONTH) + 1) + "-" + today.get(Calendar.DAY_OF_MONTH);
        NetApiGeneratorFactory.getNetApiCenter()
                .getHealthData(date)
                .map(new ResponseFun<HealthDataBean>()).map(new ResponseFilterFun<HealthDataBean>())
                .compose(RxHelper.<HealthDataBean>switchMainThread())
                .subscribe(new BaseObserver<HealthDataBean>(this, false) {
                    @Override
                    protected void onSuccess(HealthDataBean value) {
                        setText(R.id.tv_archives_calories, value.getCaloriesIntake() + " 卡路里");
                        setText(R.id.tv_archives_water, value.getDrinkingWater() + " 杯");
                        setText(R.id.tv_archives_steps, value.getWalkSteps() + " 步");
                        setText(R.id.tv_archives_sleep, value.getSleepHours() + " 小时");
                    }

                    @Override
                    protected void onReFreshUI() {
                    }
                });
    }

    private void showUser(UserData user) {
        setText(R.id.tv_archives_name, user.getUserName() == null ? "" : user.getUserName());
        boolean hasBirthday = !TextUtils.isEmpty(user.getBirthday());
        // Sex 0 also means not filled in, so female is shown only when a birthday exists, the same
        // rule HealthInfoActivity uses.
        setText(R.id.tv_archives_gender, user.getSex() == 1 ? "男" : user.getSex() == 0 && hasBirthday ? "女" : "未填写");
        // When parsing yields null, both the birthday and the age show as not filled.
        Date birthday = DateUtils.formatDateByString(user.getBirthday());
        setText(R.id.tv_archives_birthday, birthday == null ? "未填写" : DateUtils.formatDateToString(birthday));
        setText(R.id.tv_archives_age, birthday == null ? "未填写" : ageOf(birthday) + " 岁");
        BigDecimal height = user.getHeight();
        BigDecimal weight = user.getWeight();
        boolean hasHeight = height != null && height.signum() > 0;
        boolean hasWeight = weight != null && weight.signum() > 0;
        // stripTrailingZeros with toPlainString shows 170.50 as 170.5 and 170.00 as 170 instead of
        // 1.7E+2.
        setText(R.id.tv_archives_height, hasHeight ? height.stripTrailingZeros().toPlainString() + " 厘米" : "未填写");
        setText(R.id.tv_archives_weight, hasWeight ? weight.stripTrailingZeros().toPlainString() + " 公斤" : "未填写");
        // BMI uses the same formula and categories as the info page.
        if (hasHeight && hasWeight) {
            double bmi = HealthInfoActivity.bmi(height, weight);
            setText(R.id.tv_archives_bmi, String.format("%.1f %s", bmi, HealthInfoActivity.bmiStatus(bmi)));
        } else {
            setText(R.id.tv_archives_bmi, "未填写");
        }
    }

    /** 周岁 */
    static int ageOf(Date birthday) {
        // Subtracts the birth year from the current year, then takes one off if this year's
        // birthday has not come yet. Someone born on day 20 of a month, checked on day 10 of that
        // month, gets one year less. Both MONTH values are zero-based, so comparing them is
        // consistent, and a future birthday is clamped to 0.
        Calendar birth = Calendar.getInstance();
        birth.setTime(birthday);
        Calendar now = Calendar.getInstance();
        int age = now.get(Calendar.YEAR) - birth.get(Calendar.YEAR);
        if (now.get(Calendar.MONTH) < birth.get(Calendar.MONTH) || now.get(Calendar.MONTH) == birth.get(Calendar.MONTH)
                && now.get(Calendar.DAY_OF_MONTH) < birth.get(Calendar.DAY_OF_MONTH)) {
            age--;
        }
        return Math.max(age, 0);
    }
}
