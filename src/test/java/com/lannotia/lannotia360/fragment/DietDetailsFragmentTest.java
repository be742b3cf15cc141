/*
 * Tests the diet details screen, which the card's food row opens as fragment 3 of
 * HomeContainerActivity. Foods are seeded through postFoodDetail, then the tests check the list,
 * total and assessment label, deletion by long press, day stepping that the card follows, and the
 * calendar picker. Further tests cover a list row reused before its picture arrives, the calorie
 * assessment bands for several weights, and the prompt shown when the profile has no height.
 */
package com.lannotia.lannotia360.fragment;

import static com.lannotia.lannotia360.activity.HealthThreeSecondActivityTest.click;
import static com.lannotia.lannotia360.activity.HealthThreeSecondActivityTest.closeAll;
import static com.lannotia.lannotia360.activity.HealthThreeSecondActivityTest.open;
import static com.lannotia.lannotia360.activity.HealthThreeSecondActivityTest.openCard;
import static com.lannotia.lannotia360.activity.HealthThreeSecondActivityTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.lannotia.lannotia360.R;
import com.lannotia.lannotia360.TestServer;
import com.lannotia.lannotia360.activity.CalendarSelectActivity;
import com.lannotia.lannotia360.activity.HealthInfoActivity;
import com.lannotia.lannotia360.activity.HealthThreeSecondActivity;
import com.lannotia.lannotia360.activity.HomeContainerActivity;
import com.lannotia.lannotia360.bean.UserData;
import com.lannotia.lannotia360.manager.UserManager;
import com.lannotia.lannotia360.net.NetApiGeneratorFactory;
import com.lannotia.lannotia360.utils.DateUtils;
import com.prolificinteractive.materialcalendarview.CalendarDay;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.math.BigDecimal;
import java.util.Date;

import javax.imageio.ImageIO;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class DietDetailsFragmentTest {

    /**
     * Both strings serve as meal dates and as the expected text of the calendar labels.
     */
    private final String mToday = DateUtils.formatDateToString(new Date());
    private final String mYesterday = DateUtils.formatDateToString(DateUtils.getBeforeDay(new Date()));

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
     * Posts a one-item diet list for the date; blockingFirst waits for the server's reply, so the
     * food is stored before the test goes on.
     */
    private static void eat(String date, String food, String calories, int count) {
        NetApiGeneratorFactory.getNetApiCenter().postFoodDetail(RequestBody.create(MediaType.parse("application/json"),
                "{\"DataDate\":\"" + date + "\",\"DietList\":[{\"FoodName\":\"" + food + "\",\"Calories\":\"" + calories
                        + "\",\"Count\":\"" + count + "\",\"OrderNum\":\"1\"}]}")).blockingFirst();
    }

    /** The card's 饮食 row opens the day's diet details. */
    private HomeContainerActivity openDetails(HealthThreeSecondActivity card) throws Exception {
        click(card.findViewById(R.id.layout_food_detail));
        Intent intent = shadowOf(card).getNextStartedActivity();
        // The default 0 makes a missing extra fail; 3 selects the diet details fragment.
        assertEquals(3, intent.getIntExtra("fragment", 0));
        return open(HomeContainerActivity.class, intent);
    }

    /**
     * Builds a fresh row with a null convertView, so a position's text can be read without
     * scrolling the list.
     */
    private static String row(ListView list, int position, int id) {
        return ((TextView) list.getAdapter().getView(position, null, list).findViewById(id)).getText().toString();
    }

    @Test
    public void showsTheDaysFoodsTotalAndAssessmentDeletesAndChangesDays() throws Exception {
        eat(mToday, "米饭", "232", 2);
        eat(mToday, "红烧肉", "520", 1);
        eat(mYesterday, "香蕉", "105", 1);
        HealthThreeSecondActivity card = openCard();
        // 232 x 2 + 520 = 984; yesterday's banana is not counted in today's total.
        assertEquals("984", text(card, R.id.calories));
        HomeContainerActivity details = openDetails(card);
        ListView list = (ListView) details.findViewById(R.id.lv_food);
        // The list and the label load separately, so the wait covers both; 984 is below 0.9 x 2010
        // = 1809, hence 偏低.
        TestServer.await(() -> list.getAdapter().getCount() == 2 && "偏低".equals(text(details, R.id.tv_health_info)));
        assertEquals("饮食详情", text(details, R.id.tv_titleBar_title));
        assertEquals(mToday, text(details, R.id.calendar));
        assertEquals("984", text(details, R.id.tv_calory_num));
        assertEquals("米饭", row(list, 0, R.id.tv_food_detail_name));
        assertEquals("×2", row(list, 0, R.id.tv_food_detail_count));
        assertEquals(View.GONE, details.findViewById(R.id.tv_fill_all).getVisibility());

        // long press, confirm: deleted, and the card shows the new total
        list.getOnItemLongClickListener().onItemLongClick(list, list.getChildAt(1), 1, 1);
        AlertDialog confirm = (AlertDialog) ShadowDialog.getLatestDialog();
        click(confirm.getButton(DialogInterface.BUTTON_POSITIVE));
        TestServer.await(() -> list.getAdapter().getCount() == 1 && "464".equals(text(details, R.id.tv_calory_num)));
        // The card, still open underneath, picks up the new total after the deletion.
        TestServer.await(() -> "464".equals(text(card, R.id.calories)));

        // the day before, then back; the card follows the details' day
        click(details.findViewById(R.id.before_day));
        // One day back shows only yesterday's banana, 105 kcal, in a single row.
        TestServer.await(() -> mYesterday.equals(text(details, R.id.calendar)) && "105".equals(text(details, R.id.tv_calory_num))
                && list.getAdapter().getCount() == 1 && "香蕉".equals(row(list, 0, R.id.tv_food_detail_name)));
        TestServer.await(() -> mYesterday.equals(text(card, R.id.calendar)));
        click(details.findViewById(R.id.after_day));
        TestServer.await(() -> mToday.equals(text(details, R.id.calendar)) && "464".equals(text(details, R.id.tv_calory_num)));

        // the calendar, on the details' day
        click(details.findViewById(R.id.calendar));
        Intent calendar = shadowOf(details).getNextStartedActivity();
        assertEquals(CalendarSelectActivity.class.getName(), calendar.getComponent().getClassName());
        // Stepping forward returned the details to today, so the picker is opened on today's
        // CalendarDay.
        assertEquals(CalendarDay.from(new Date()), calendar.getParcelableExtra("calendarDay"));
    }

    @Test
    public void aRowReusedForAFoodWithoutPictureKeepsTheDefaultPicture() throws Exception {
        // A 60 x 60 JPEG built in memory is uploaded, and the returned data string becomes the
        // salad's ImageUrl.
        ByteArrayOutputStream jpg = new ByteArrayOutputStream();
        ImageIO.write(new BufferedImage(60, 60, BufferedImage.TYPE_INT_RGB), "jpg", jpg);
        String picture = NetApiGeneratorFactory.getNetApiCenter().uploadHead(MultipartBody.Part.createFormData("image",
                "food.jpg", RequestBody.create(MediaType.parse("image/jpeg"), jpg.toByteArray()))).blockingFirst().data;
        NetApiGeneratorFactory.getNetApiCenter().postFoodDetail(RequestBody.create(MediaType.parse("application/json"),
                "{\"DataDate\":\"" + mToday + "\",\"DietList\":[{\"FoodName\":\"沙拉\",\"Calories\":\"120\",\"Count\":\"1\","
                        + "\"OrderNum\":\"1\",\"ImageUrl\":\"" + picture + "\"}]}")).blockingFirst();
        eat(mToday, "米饭", "232", 1);
        HomeContainerActivity details = openDetails(openCard());
        ListView list = (ListView) details.findViewById(R.id.lv_food);
        TestServer.await(() -> list.getAdapter().getCount() == 2);
        assertEquals("沙拉", row(list, 0, R.id.tv_food_detail_name));

        // the row starts loading the salad's picture, then is reused for the rice before the picture arrives
        View reused = list.getAdapter().getView(0, null, list);
        list.getAdapter().getView(1, reused, list);
        ImageView image = (ImageView) reused.findViewById(R.id.iv_food_detail_item);
        Drawable defaultPicture = image.getDrawable();
        // A second salad row gives a view whose load can be watched, to know when the picture has
        // arrived.
        ImageView salad = (ImageView) list.getAdapter().getView(0, null, list).findViewById(R.id.iv_food_detail_item);
        Drawable loading = salad.getDrawable();
        // Once the salad's drawable has changed, the download is done, and the reused row must
        // still hold the default picture captured after the rebind.
        TestServer.await(() -> salad.getDrawable() != loading);
        assertSame(defaultPicture, image.getDrawable());
    }

    @Test
    public void assessesTheDaysCaloriesByHeightWeightAndBmi() throws Exception {
        // 172 cm, 65 kg: BMI 22.0, needs |172-105| x 30 = 2010 kcal; 适中 within 10 %
        String[][] normal = {{"1800", "偏低"}, {"2000", "适中"}, {"2300", "偏高"}};
        // With 2010 kcal needed, the middle band runs from 1809 to 2211: 1800 is below it, 2000
        // inside and 2300 above.
        for (String[] band : normal) {
            assertEquals(band[1], assess(band[0], 65));
        }
        // 90 kg: BMI 30.4, needs 67 x 25 = 1675 kcal
        assertEquals("适中", assess("1800", 90));
        assertEquals("偏高", assess("1900", 90));
        // 50 kg: BMI 16.9, needs 67 x 35 = 2345 kcal
        assertEquals("偏低", assess("2000", 50));
        assertEquals("适中", assess("2300", 50));
    }

    /** Today's assessment for a day of one food of these calories and the given weight. */
    private String assess(String calories, int weight) throws Exception {
        // Each call starts the server and logs in again; the wait below expects the total to equal
        // this one meal, which holds only if earlier cases' meals are no longer on today.
        TestServer.start();
        TestServer.login();
        UserData user = UserManager.getInstance().getUserDetailData();
        // The weight is saved before the card opens, so the assessment uses it, while the height
        // stays at the profile's value.
        user.setWeight(new BigDecimal(weight));
        UserManager.getInstance().saveUserDetailData(user);
        eat(mToday, "套餐", calories, 1);
        HomeContainerActivity details = openDetails(openCard());
        // The label is read only after the total matches the meal and the label is non-empty, so a
        // blank label before loading cannot pass.
        TestServer.await(() -> calories.equals(text(details, R.id.tv_calory_num)) && !text(details, R.id.tv_health_info).isEmpty());
        return text(details, R.id.tv_health_info);
    }

    @Test
    public void withoutHeightItAsksForTheHealthInfo() throws Exception {
        UserData user = UserManager.getInstance().getUserDetailData();
        // A zero height leaves nothing to assess; the screen shows 暂无法评估, the empty view and the
        // fill-in button.
        user.setHeight(BigDecimal.ZERO);
        UserManager.getInstance().saveUserDetailData(user);
        HomeContainerActivity details = openDetails(openCard());
        TestServer.await(() -> "暂无法评估".equals(text(details, R.id.tv_health_info))
                && details.findViewById(R.id.rl_nodata_layout).getVisibility() == View.VISIBLE);
        assertEquals(View.VISIBLE, details.findViewById(R.id.tv_fill_all).getVisibility());
        assertEquals("暂无内容", ((com.lannotia.lannotia360.views.HHEmptyView) details.findViewById(R.id.rl_no_result)).getText().toString());
        // The fill-in button leads to the health info screen.
        click(details.findViewById(R.id.tv_fill_all));
        assertEquals(HealthInfoActivity.class.getName(), shadowOf(details).getNextStartedActivity().getComponent().getClassName());
    }
}
