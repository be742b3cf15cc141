/*
 * Tests editing the health profile. The test reaches HealthInfoActivity from the card's update
 * link and changes gender, birthday, height and weight. It sees an out-of-range height refused,
 * then saves. Finally it reads the stub server's stored account and the app's cached user to check
 * that both took the new values. pickDate drives the date dialog through views gathered by the
 * recursive find helper.
 */
package com.lannotia.lannotia360.activity;

import static com.lannotia.lannotia360.activity.HealthThreeSecondActivityTest.click;
import static com.lannotia.lannotia360.activity.HealthThreeSecondActivityTest.closeAll;
import static com.lannotia.lannotia360.activity.HealthThreeSecondActivityTest.open;
import static com.lannotia.lannotia360.activity.HealthThreeSecondActivityTest.openCard;
import static com.lannotia.lannotia360.activity.HealthThreeSecondActivityTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.NumberPicker;

import com.google.gson.JsonObject;
import com.lannotia.lannotia360.R;
import com.lannotia.lannotia360.TestServer;
import com.lannotia.lannotia360.bean.UserData;
import com.lannotia.lannotia360.manager.UserManager;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import stubserver.StubServer;

@RunWith(RobolectricTestRunner.class)
public class HealthInfoActivityTest {

    /**
     * Kept from setUp so the test can read the stored account after saving.
     */
    private StubServer mServer;

    @After
    public void tearDown() {
        closeAll();
    }

    @Before
    public void setUp() throws Exception {
        mServer = TestServer.start();
        TestServer.login();
    }

    /**
     * Collects every view of the given type depth-first with the root first, so the result follows
     * the order of the view tree.
     */
    private static <T extends View> List<T> find(View root, Class<T> type, List<T> found) {
        if (type.isInstance(root)) {
            found.add(type.cast(root));
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                find(((ViewGroup) root).getChildAt(i), type, found);
            }
        }
        return found;
    }

    /** Turns the date picker's wheels to year, month, day and presses 确定. */
    static void pickDate(int year, int month, int day) throws Exception {
        View root = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        List<NumberPicker> wheels = find(root, NumberPicker.class, new ArrayList<NumberPicker>());
        // Relies on the dialog's first three NumberPickers being year, month and day in that
        // order; month 2 is set as it is and later shows as "02".
        wheels.get(0).setValue(year);
        wheels.get(1).setValue(month);
        wheels.get(2).setValue(day);
        // Every button labelled 确定 in the dialog is clicked, and each click is followed by the
        // shared await.
        for (Button button : find(root, Button.class, new ArrayList<Button>())) {
            if ("确定".equals(button.getText().toString())) {
                click(button);
            }
        }
    }

    @Test
    public void fillsInGenderBirthdayHeightAndWeightAndSavesThemToTheProfile() throws Exception {
        HealthThreeSecondActivity card = openCard();
        click(card.findViewById(R.id.updata_user));
        Intent intent = shadowOf(card).getNextStartedActivity();
        HealthInfoActivity info = open(HealthInfoActivity.class, intent);
        // the profile as it is
        assertEquals("健康信息", text(info, R.id.tv_titleBar_title));
        assertEquals("1985-06-15", text(info, R.id.tv_health_birthday));
        assertEquals("172", text(info, R.id.et_health_height));
        assertEquals("65", text(info, R.id.et_health_weight));
        assertEquals("22.0 正常", text(info, R.id.tv_health_bmi));

        click(info.findViewById(R.id.rb_health_female));
        click(info.findViewById(R.id.ll_health_birthday));
        pickDate(1990, 2, 3);
        assertEquals("1990-02-03", text(info, R.id.tv_health_birthday));
        EditText height = (EditText) info.findViewById(R.id.et_health_height);
        EditText weight = (EditText) info.findViewById(R.id.et_health_weight);
        // 300 lies outside the range named in the toast, so saving is refused and the screen stays
        // open.
        height.setText("300");
        click(info.findViewById(R.id.tv_right));
        assertEquals("请输入正确的身高（50-250厘米）", ShadowToast.getTextOfLatestToast());
        assertFalse(info.isFinishing());
        height.setText("160");
        weight.setText("75.5");
        // The BMI updates as the fields change, with no save: 75.5 / (1.60 × 1.60) = 75.5 / 2.56 ≈
        // 29.49, shown as 29.5.
        assertEquals("29.5 肥胖", text(info, R.id.tv_health_bmi));

        click(info.findViewById(R.id.tv_right));
        TestServer.await(() -> info.isFinishing());
        assertEquals("保存成功", ShadowToast.getTextOfLatestToast());
        JsonObject account = mServer.account("13800138000");
        // The female button stores Sex 0; the user name is checked to show that the save leaves
        // fields it did not edit unchanged.
        assertEquals(0, account.get("Sex").getAsInt());
        assertEquals("1990-02-03", account.get("Birthday").getAsString());
        assertEquals(160, account.get("Height").getAsInt());
        // A delta of 0 demands exactly the entered weight.
        assertEquals(75.5, account.get("Weight").getAsDouble(), 0);
        assertEquals("康美用户", account.get("UserName").getAsString());
        // the app keeps the profile the card and the diet assessment read
        UserData user = UserManager.getInstance().getUserDetailData();
        assertEquals(0, user.getSex());
        // compareTo is used because BigDecimal.equals also compares scale, so 160.0 would not
        // equal 160.
        assertEquals(0, user.getHeight().compareTo(new java.math.BigDecimal(160)));
        // Only a lower bound is checked, since the exact age depends on the current date.
        assertTrue(user.getAge() >= 35);
    }
}
