/*
 * Tests the manual food search screen. setUp reaches it from the health card by choosing the enter
 * button in the food dialog, and the card must start HomeContainerActivity with fragment 2. The
 * helpers name and footer read the food name at a list position and the footer of the
 * pull-to-refresh frame. The tests follow the list count through typing, the search key, load-more
 * clicks and pull-down refresh, with each page holding ten foods plus a footer. One test checks
 * that recreating the screen keeps a single fragment.
 */
package com.lannotia.lannotia360.fragment;

import static com.lannotia.lannotia360.activity.HealthThreeSecondActivityTest.click;
import static com.lannotia.lannotia360.activity.HealthThreeSecondActivityTest.closeAll;
import static com.lannotia.lannotia360.activity.HealthThreeSecondActivityTest.open;
import static com.lannotia.lannotia360.activity.HealthThreeSecondActivityTest.openCard;
import static com.lannotia.lannotia360.activity.HealthThreeSecondActivityTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.chanven.lib.cptr.PtrFrameLayout;
import com.lannotia.lannotia360.R;
import com.lannotia.lannotia360.TestServer;
import com.lannotia.lannotia360.activity.HealthThreeSecondActivity;
import com.lannotia.lannotia360.activity.HomeContainerActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class SearchFoodFragmentTest {

    private HealthThreeSecondActivity mCard;
    private HomeContainerActivity mScreen;
    private ListView mList;

    @After
    public void tearDown() {
        closeAll();
    }

    @Before
    public void setUp() throws Exception {
        TestServer.start();
        TestServer.login();
        mCard = openCard();
        // 记录饮食 -> 手动输入
        click(mCard.findViewById(R.id.enter_food));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.enter));
        Intent intent = shadowOf(mCard).getNextStartedActivity();
        assertEquals(2, intent.getIntExtra("fragment", 0));
        mScreen = open(HomeContainerActivity.class, intent);
        mList = (ListView) mScreen.findViewById(R.id.listView);
    }

    private String name(int position) {
        // Builds the row view from the adapter instead of reading on-screen children, so positions
        // past the visible rows can also be read.
        return ((TextView) mList.getAdapter().getView(position, null, mList).findViewById(R.id.tv_food_item_name))
                .getText().toString();
    }

    private TextView footer() {
        // The footer belongs to the PtrFrameLayout around the list, and its text gives the
        // load-more state: TEXT_NORMAL while more can load and TEXT_NO_MORE at the end.
        return ((PtrFrameLayout) mScreen.findViewById(R.id.listView_frame)).getFooterView();
    }

    @Test
    public void suggestsWhileTypingLoadsMorePagesAndSavesThePickedFood() throws Exception {
        assertEquals("食物录入", text(mScreen, R.id.tv_titleBar_title));
        EditText search = (EditText) mScreen.findViewById(R.id.et_health_food_search);

        // suggestions for every keystroke: names starting with the key first
        search.setText("鸡");
        TestServer.await(() -> mList.getAdapter().getCount() == 11); // 10 foods and the footer
        assertEquals("匹配食物列表", text(mScreen, R.id.tv_foodlist));
        assertEquals("鸡蛋（煮）", name(0));
        assertEquals(View.GONE, mScreen.findViewById(R.id.tv_foot_hint).getVisibility());

        // the search key: the first page again; then the last 3 of the 13 foods with 鸡
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        // The search key shows a dialog. Once the dialog has closed, the list holds eleven rows
        // and the footer reads TEXT_NORMAL, the first page has been loaded again.
        Dialog searching = ShadowDialog.getLatestDialog();
        TestServer.await(() -> !searching.isShowing() && mList.getAdapter().getCount() == 11
                && PtrFrameLayout.TEXT_NORMAL.equals(footer().getText()));
        click(footer());
        // Eleven rows means 10 foods plus the footer, and three more foods make 14. Position 12 is
        // therefore the thirteenth and last food, and position 13 is the footer.
        TestServer.await(() -> mList.getAdapter().getCount() == 14);
        assertEquals("西红柿炒鸡蛋", name(12));
        assertEquals(PtrFrameLayout.TEXT_NO_MORE, footer().getText().toString());
        // Once the footer reads TEXT_NO_MORE, clicking it must load nothing, so the count stays at
        // 14.
        click(footer());
        assertEquals(14, mList.getAdapter().getCount());

        // nothing matches: the whole table is recommended
        search.setText("披萨");
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        // When nothing matches, tv_no_food is shown and the list switches to the recommended
        // title, starting from the first food of the whole table.
        TestServer.await(() -> mScreen.findViewById(R.id.tv_no_food).getVisibility() == View.VISIBLE);
        assertEquals("推荐食物列表", text(mScreen, R.id.tv_foodlist));
        assertEquals("米饭", name(0));

        // pick, confirm, saved for the card's day
        search.setText("宫保");
        // A count of 2 is one match plus the footer. This list has no header, so the match sits at
        // position 0.
        TestServer.await(() -> mList.getAdapter().getCount() == 2 && "宫保鸡丁".equals(name(0)));
        mList.performItemClick(mList.getChildAt(0), 0, 0);
        Dialog confirm = ShadowDialog.getLatestDialog();
        assertEquals("380卡路里", ((TextView) confirm.findViewById(R.id.tv_food_calory)).getText().toString());
        click(confirm.findViewById(R.id.tv_submit_ok));
        TestServer.await(() -> mScreen.isFinishing());
        assertEquals("添加成功", ShadowToast.getTextOfLatestToast());
        assertEquals(3, shadowOf(mScreen).getNextStartedActivity().getIntExtra("fragment", 0));
        TestServer.await(() -> "380".equals(text(mCard, R.id.calories)));
    }

    @Test
    public void aRecreatedScreenShowsOneSearch() throws Exception {
        // The same intent is built into a fresh activity, which is then recreated. After pending
        // work has run there must be exactly one fragment, not a restored one plus a new one.
        ActivityController<HomeContainerActivity> controller = Robolectric.buildActivity(HomeContainerActivity.class,
                mScreen.getIntent()).setup().recreate();
        TestServer.await(() -> true);
        assertEquals(1, controller.get().getSupportFragmentManager().getFragments().size());
        // The test closes this extra controller itself, through pause, stop and destroy.
        controller.pause().stop().destroy();
    }

    @Test
    public void theSearchKeyAfterLoadingMoreShowsTheFirstPageAgain() throws Exception {
        EditText search = (EditText) mScreen.findViewById(R.id.et_health_food_search);
        search.setText("鸡");
        TestServer.await(() -> mList.getAdapter().getCount() == 11);
        click(footer());
        TestServer.await(() -> mList.getAdapter().getCount() == 14);
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        Dialog searching = ShadowDialog.getLatestDialog();
        TestServer.await(() -> !searching.isShowing());
        // After a load-more to 14 rows, the search key must reset the list to the first page of 11
        // rows instead of adding to it.
        assertEquals(11, mList.getAdapter().getCount());
        assertEquals("鸡蛋（煮）", name(0));
    }

    @Test
    public void pullingDownLoadsTheFirstPageAgain() throws Exception {
        ((EditText) mScreen.findViewById(R.id.et_health_food_search)).setText("鸡");
        TestServer.await(() -> mList.getAdapter().getCount() == 11);
        click(footer());
        TestServer.await(() -> mList.getAdapter().getCount() == 14);
        PtrFrameLayout frame = (PtrFrameLayout) mScreen.findViewById(R.id.listView_frame);
        frame.autoRefresh();
        // autoRefresh runs the pull-down path. The wait also requires isRefreshing to be false, so
        // the refresh has finished before the footer is checked to be back at TEXT_NORMAL.
        TestServer.await(() -> mList.getAdapter().getCount() == 11 && !frame.isRefreshing());
        assertTrue(PtrFrameLayout.TEXT_NORMAL.equals(footer().getText().toString()));
    }
}
