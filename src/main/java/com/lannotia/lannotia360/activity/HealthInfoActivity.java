/*
 * Edits the user's gender, birthday, height and weight, showing a live BMI while height or weight
 * is typed. Fields are prefilled from the cached UserManager profile. Saving validates every field
 * and sends them, with the rest of the cached profile, to editUserInfo. refreshUser then fetches
 * the profile again, stores it, posts UserInfoRefresh and closes the page. When opened with
 * showArchives true, it also opens HealthArchivesActivity in view mode after saving. bmi and
 * bmiStatus are shared with HealthArchivesActivity.
 */
package com.lannotia.lannotia360.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.gyf.barlibrary.ImmersionBar;
import com.lannotia.lannotia360.R;
import com.lannotia.lannotia360.base.BaseActivity;
import com.lannotia.lannotia360.bean.UserData;
import com.lannotia.lannotia360.event.UserInfoRefresh;
import com.lannotia.lannotia360.manager.UserManager;
import com.lannotia.lannotia360.net.BaseResponseBean;
import com.lannotia.lannotia360.net.NetApiGeneratorFactory;
import com.lannotia.lannotia360.net.rx.BaseObserver;
import com.lannotia.lannotia360.net.rx.ResponseFilterFun;
import com.lannotia.lannotia360.net.rx.ResponseFun;
import com.lannotia.lannotia360.net.rx.RxHelper;
import com.lannotia.lannotia360.utils.DateUtils;
import com.lannotia.lannotia360.utils.ToastUtil;

import java.math.BigDecimal;
import java.util.Calendar;
import java.util.Date;

import org.greenrobot.eventbus.EventBus;

/**
 * 健康信息：性别、出生日期、身高、体重（健康报告和饮食评估要用），保存到用户资料
 */
public class HealthInfoActivity extends BaseActivity {

    /** true：来完善档案，保存后打开健康档案 */
    public static final String EXTRA_SHOW_ARCHIVES = "showArchives";

    /**
     * Inclusive limits in centimetres and kilograms, used both for showing a BMI and for accepting
     * a save; they match the ranges quoted in the save toasts.
     */
    static final BigDecimal MIN_HEIGHT = new BigDecimal(50);
    static final BigDecimal MAX_HEIGHT = new BigDecimal(250);
    static final BigDecimal MIN_WEIGHT = new BigDecimal(20);
    static final BigDecimal MAX_WEIGHT = new BigDecimal(300);

    private RadioGroup mGenderGroup;
    private TextView mBirthday;
    private EditText mHeight;
    private EditText mWeight;
    private TextView mBmi;
    /**
     * Set once from the intent; decides the title and whether refreshUser opens the archives page.
     */
    private boolean mShowArchives;

    /**
     * @param showArchives true 时为完善档案，保存后打开健康档案
     */
    public static void jumpThisPage(Context context, boolean showArchives) {
        Intent intent = new Intent(context, HealthInfoActivity.class);
        intent.putExtra(EXTRA_SHOW_ARCHIVES, showArchives);
        context.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_health_info;
    }

    @Override
    public void afterBindView(Bundle savedInstanceState) {
        ImmersionBar.with(this).init();
        mShowArchives = getIntent().getBooleanExtra(EXTRA_SHOW_ARCHIVES, false);
        ((TextView) findViewById(R.id.tv_titleBar_title)).setText(mShowArchives ? "完善健康信息" : "健康信息");
        findViewById(R.id.iv_title_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        TextView save = (TextView) findViewById(R.id.tv_right);
        save.setVisibility(View.VISIBLE);
        save.setText("保存");
        save.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                save();
            }
        });

        mGenderGroup = (RadioGroup) findViewById(R.id.rg_health_gender);
        mBirthday = (TextView) findViewById(R.id.tv_health_birthday);
        mHeight = (EditText) findViewById(R.id.et_health_height);
        mWeight = (EditText) findViewById(R.id.et_health_weight);
        mBmi = (TextView) findViewById(R.id.tv_health_bmi);
        findViewById(R.id.ll_health_birthday).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                chooseBirthday();
            }
        });
        // One watcher serves both fields, recomputing BMI after every edit of either.
        TextWatcher bmiWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                showBmi();
            }
        };
        mHeight.addTextChangedListener(bmiWatcher);
        mWeight.addTextChangedListener(bmiWatcher);
        // The watchers are already attached, so each setText in showUser also recomputes BMI.
        showUser(UserManager.getInstance().getUserDetailData());
    }

    private void showUser(UserData user) {
        // Sex 1 is male; if neither branch matches, no gender is checked and save will ask for
        // one.
        if (user.getSex() == 1) {
            mGenderGroup.check(R.id.rb_health_male);
        } else if (user.getSex() == 0 && !TextUtils.isEmpty(user.getBirthday())) {
            // 未填写资料时 Sex 也是 0，有生日时才认为选过女
            mGenderGroup.check(R.id.rb_health_female);
        }
        String birthday = user.getBirthday();
        // Keeps the first ten characters; shorter or null birthdays leave the field empty, which
        // save then rejects.
        mBirthday.setText(birthday != null && birthday.length() >= 10 ? birthday.substring(0, 10) : "");
        // Zero, negative or missing values leave the field empty rather than showing 0.
        mHeight.setText(positive(user.getHeight()) ? user.getHeight().stripTrailingZeros().toPlainString() : "");
        mWeight.setText(positive(user.getWeight()) ? user.getWeight().stripTrailingZeros().toPlainString() : "");
        showBmi();
    }

    private static boolean positive(BigDecimal value) {
        return value != null && value.signum() > 0;
    }

    private void chooseBirthday() {
        // The picker opens on the current birthday if its text parses, else on a fixed default
        // day. It allows days from the fixed start up to now, with only year, month and day
        // columns shown.
        Calendar selected = Calendar.getInstance();
        Date birthday = DateUtils.formatDateByString(mBirthday.getText().toString());
        if (birthday != null) {
            selected.setTime(birthday);
        } else {
            selected.set(1980, Calendar.JANUARY, 1);
        }
        Calendar start = Calendar.getInstance();
        start.set(1918, Calendar.JANUARY, 1);
        new TimePickerBuilder(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                // The picked date is only shown in the text view; save reads it back from there as
                // a string.
                mBirthday.setText(DateUtils.formatDateToString(date));
            }
        }).setType(new boolean[]{true, true, true, false, false, false})
                .setLabel("年", "月", "日", "", "", "")
                .setDividerColor(Color.DKGRAY)
                .setContentTextSize(20)
                .setDate(selected)
                .setRangDate(start, Calendar.getInstance())
                .setOutSideCancelable(false)
                .build()
                .show();
    }

    private static BigDecimal number(EditText editText) {
        try {
            // Empty or non-numeric text throws NumberFormatException and yields null, which the
            // range checks treat as invalid.
            return new BigDecimal(editText.getText().toString().trim());
        } catch (NumberFormatException e) {
            return null;
        }
    }

    private void showBmi() {
        BigDecimal height = number(mHeight);
        BigDecimal weight = number(mWeight);
        // Out-of-range or unparsable input clears the BMI instead of showing a meaningless value.
        if (!inRange(height, MIN_HEIGHT, MAX_HEIGHT) || !inRange(weight, MIN_WEIGHT, MAX_WEIGHT)) {
            mBmi.setText("");
            return;
        }
        double bmi = bmi(height, weight);
        mBmi.setText(String.format("%.1f %s", bmi, bmiStatus(bmi)));
    }

    private static boolean inRange(BigDecimal value, BigDecimal min, BigDecimal max) {
        return value != null && value.compareTo(min) >= 0 && value.compareTo(max) <= 0;
    }

    /** 体质指数 = 体重（公斤）÷ 身高（米）的平方 */
    public static double bmi(BigDecimal heightCm, BigDecimal weightKg) {
        // Height arrives in centimetres: 170 cm and 65 kg give 1.7 m and 65 / 2.89 ≈ 22.49, shown
        // as 22.5.
        double meter = heightCm.doubleValue() / 100;
        return weightKg.doubleValue() / (meter * meter);
    }

    /** 中国成人 BMI 标准 */
    public static String bmiStatus(double bmi) {
        // Each bound belongs to the next category up: 18.5 falls in the second, 24 in the third,
        // and 28 or more in the last; 22.49 from the example above is in the second.
        if (bmi < 18.5) {
            return "偏瘦";
        } else if (bmi < 24) {
            return "正常";
        } else if (bmi < 28) {
            return "超重";
        }
        return "肥胖";
    }

    private void save() {
        // getCheckedRadioButtonId returns -1 when nothing is checked.
        int checked = mGenderGroup.getCheckedRadioButtonId();
        final String birthday = mBirthday.getText().toString();
        final BigDecimal height = number(mHeight);
        final BigDecimal weight = number(mWeight);
        // Checks run in a fixed order and stop at the first failure, so only one toast appears per
        // tap.
        if (checked == -1) {
            ToastUtil.show(this, "请选择性别");
            return;
        }
        if (TextUtils.isEmpty(birthday)) {
            ToastUtil.show(this, "请选择出生日期");
            return;
        }
        if (!inRange(height, MIN_HEIGHT, MAX_HEIGHT)) {
            ToastUtil.show(this, "请输入正确的身高（50-250厘米）");
            return;
        }
        if (!inRange(weight, MIN_WEIGHT, MAX_WEIGHT)) {
            ToastUtil.show(this, "请输入正确的体重（20-300公斤）");
            return;
        }
        // Any checked button other than the male one is sent as sex 0.
        String sex = checked == R.id.rb_health_male ? "1" : "0";
        UserData user = UserManager.getInstance().getUserDetailData();
        // Only sex, birthday, height and weight come from this form; id, name, photo and phone are
        // resent from the cached profile.
        NetApiGeneratorFactory.getNetApiCenter()
                .editUserInfo(user.getID() + "", user.getUserName(), user.getPhotoPath(), sex, user.getPhoneNumber(),
                        birthday, height, weight)
                .map(new ResponseFun<BaseResponseBean>())
                .compose(RxHelper.<BaseResponseBean>switchMainThread())
                .subscribe(new BaseObserver<BaseResponseBean>(this) {
                    @Override
                    protected void onSuccess(BaseResponseBean value) {
                        // The save reply body is not used; the stored profile is refreshed from
                        // getUserInfo instead.
                        refreshUser();
                    }

                    @Override
                    protected void onReFreshUI() {
                    }
                });
    }

    /** 保存成功后从服务器取回资料，存到本地并通知刷新 */
    private void refreshUser() {
        NetApiGeneratorFactory.getNetApiCenter()
                .getUserInfo()
                .map(new ResponseFun<UserData>()).map(new ResponseFilterFun<UserData>())
                .compose(RxHelper.<UserData>switchMainThread())
                .subscribe(new BaseObserver<UserData>(this) {
                    @Override
                    protected void onSuccess(UserData value) {
                        UserManager.getInstance().saveUserDetailData(value);
                        // Stores the profile before posting UserInfoRefresh, so subscribers
                        // reading UserManager see the saved values.
                        EventBus.getDefault().post(new UserInfoRefresh());
                        ToastUtil.show(HealthInfoActivity.this, "保存成功");
                        // Opens the archives page in TYPE_VIEW, not TYPE_COMPLETE, which would
                        // redirect straight back here.
                        if (mShowArchives) {
                            HealthArchivesActivity.startHealthArchivesActivity(HealthInfoActivity.this,
                                    HealthArchivesActivity.TYPE_VIEW);
                        }
                        finish();
                    }

                    @Override
                    protected void onReFreshUI() {
                    }
                });
    }
}
