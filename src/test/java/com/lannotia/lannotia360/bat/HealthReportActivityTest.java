/*
 * Tests the health report reached from the health card's report button. The first test stores a
 * full day and a 1800 kcal meal, checks that the intent carries the day and the intake, then
 * checks the score, the BMI line and five diagnosis rows in order. The second shows that the
 * button only raises a dialog, first when the day has too few measures and then when the profile's
 * age is out of range.
 */
package com.lannotia.lannotia360.bat;

import static com.lannotia.lannotia360.activity.HealthThreeSecondActivityTest.click;
import static com.lannotia.lannotia360.activity.HealthThreeSecondActivityTest.closeAll;
import static com.lannotia.lannotia360.activity.HealthThreeSecondActivityTest.open;
import static com.lannotia.lannotia360.activity.HealthThreeSecondActivityTest.openCard;
import static com.lannotia.lannotia360.activity.HealthThreeSecondActivityTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lannotia.lannotia360.R;
import com.lannotia.lannotia360.TestServer;
import com.lannotia.lannotia360.activity.HealthThreeSecondActivity;
import com.lannotia.lannotia360.bean.UserData;
import com.lannotia.lannotia360.manager.UserManager;
import com.lannotia.lannotia360.net.NetApiCenter;
import com.lannotia.lannotia360.net.NetApiGeneratorFactory;
import com.lannotia.lannotia360.utils.DateUtils;
import com.lannotia.lannotia360.views.CustomedDialog;

import java.util.Date;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class HealthReportActivityTest {

    /**
     * Formatted by DateUtils; it is the meal's date and must match the "date" extra the card
     * sends.
     */
    private final String mToday = DateUtils.formatDateToString(new Date());

    @After
    public void tearDown() {
        closeAll();
    }

    @Before
    public void setUp() throws Exception {
        TestServer.start();
        TestServer.login();
    }

    /**
     * Unpadded year-month-day, the form passed to updateHealthData, as distinct from mToday's
     * DateUtils form.
     */
    private static String day() {
        Date now = new Date();
        return new java.text.SimpleDateFormat("yyyy-M-d").format(now);
    }

    @Test
    public void theCardsDayIsEvaluatedWithTheProfile() throws Exception {
        NetApiCenter api = NetApiGeneratorFactory.getNetApiCenter();
        api.updateHealthData(day(), "8", "7.2", "480.0", "12000", "7.50", "", "", "4").blockingFirst();
        api.postFoodDetail(RequestBody.create(MediaType.parse("application/json"), "{\"DataDate\":\"" + mToday
                + "\",\"DietList\":[{\"FoodName\":\"套餐\",\"Calories\":\"1800\",\"Count\":\"1\",\"OrderNum\":\"1\"}]}"))
                .blockingFirst();
        HealthThreeSecondActivity card = openCard();
        // Waiting for the step count proves the card has loaded the day before the report button
        // is pressed.
        TestServer.await(() -> "12000".equals(text(card, R.id.step)));
        click(card.findViewById(R.id.health_report));
        Intent intent = shadowOf(card).getNextStartedActivity();
        assertEquals(HealthReportActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals(mToday, intent.getStringExtra("date"));
        // The intake is the meal's 1800 kcal times count 1.
        assertEquals("1800", intent.getStringExtra("caloriesIntake"));

        HealthReportActivity report = open(HealthReportActivity.class, intent);
        LinearLayout items = (LinearLayout) report.findViewById(R.id.ll_report_items);
        // The rows load asynchronously; all five must be present before the score and rows are
        // read.
        TestServer.await(() -> items.getChildCount() == 5);
        // diet 1800 < 0.9 x 2010: 12, water 20, sleep 20, steps 20, mood 4: 16 -> 88 of 100
        assertEquals("88", text(report, R.id.tv_report_score));
        assertEquals("BMI 22.0  正常", text(report, R.id.tv_report_bmi));
        String[][] expected = {{"饮食", "偏低"}, {"饮水", "充足"}, {"睡眠", "充足"}, {"运动", "达标"}, {"心情", "不错"}};
        // Rows come in a fixed order: diet, water, sleep, exercise, mood, each checked for its
        // type and its diagnosis.
        for (int i = 0; i < expected.length; i++) {
            View item = items.getChildAt(i);
            assertEquals(expected[i][0], ((TextView) item.findViewById(R.id.tv_report_item_type)).getText().toString());
            assertEquals(expected[i][1], ((TextView) item.findViewById(R.id.tv_report_item_diagnosis)).getText().toString());
        }
        // The message line stays hidden when every item could be evaluated.
        assertEquals(View.GONE, report.findViewById(R.id.tv_report_message).getVisibility());
    }

    @Test
    public void needsThreeMeasuresAndAnAgeFrom18To64() throws Exception {
        // Only two of the arguments are non-empty, so the day has fewer than three measures.
        NetApiGeneratorFactory.getNetApiCenter().updateHealthData(day(), "8", "", "", "", "", "", "", "4").blockingFirst();
        HealthThreeSecondActivity card = openCard();
        TestServer.await(() -> "8".equals(text(card, R.id.water)));
        click(card.findViewById(R.id.health_report));
        assertEquals("暂时无法进行健康评估，请至少提供三项健康数据",
                ((CustomedDialog) ShadowDialog.getLatestDialog()).getMessage());
        // With the dialog shown, the card starts no activity.
        assertNull(shadowOf(card).getNextStartedActivity());

        // The age is changed on the stored profile and saved, so the next click's checks read the
        // new value.
        UserData user = UserManager.getInstance().getUserDetailData();
        user.setAge(70);
        UserManager.getInstance().saveUserDetailData(user);
        // The day still has only two measures, yet the latest dialog now carries the age message.
        click(card.findViewById(R.id.health_report));
        assertEquals("抱歉，暂无法评估，您的年龄不在评估范围18岁—64岁内",
                ((CustomedDialog) ShadowDialog.getLatestDialog()).getMessage());
    }
}
