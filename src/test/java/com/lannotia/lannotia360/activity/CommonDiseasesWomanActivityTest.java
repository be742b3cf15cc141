/*
 * Drives the women's common-disease picker against the stub server after logging in. The first
 * test checks the header and the items, sees an empty choice refused, and toggles items on and
 * off. It then follows the started intent into HealthSuggestActivity and checks the URL that
 * screen's web view loads. The second test builds a CommonDiseasesItem directly to check its line
 * switch.
 */
package com.lannotia.lannotia360.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.lannotia.lannotia360.R;
import com.lannotia.lannotia360.TestServer;
import com.lannotia.lannotia360.utils.BaseConstants;
import com.lannotia.lannotia360.views.CommonDiseasesItem;

import java.util.Calendar;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class CommonDiseasesWomanActivityTest {

    private CommonDiseasesWomanActivity mActivity;

    @Before
    public void setUp() throws Exception {
        TestServer.start();
        TestServer.login();
        mActivity = Robolectric.buildActivity(CommonDiseasesWomanActivity.class).setup().get();
    }

    /**
     * Clicks the view with the given id, then calls TestServer.await with a condition that is
     * already true, so the test goes on as soon as await returns.
     */
    private void click(int id) throws Exception {
        mActivity.findViewById(id).performClick();
        TestServer.await(() -> true);
    }

    @Test
    public void chosenDiseasesGoOnToTheSuggestions() throws Exception {
        assertEquals("女性常见疾病", ((TextView) mActivity.findViewById(R.id.tv_titleBar_title)).getText().toString());
        // The expected age is only the current year minus the account's birth year, so the
        // assertion expects the screen to ignore whether the birthday has passed this year.
        int age = Calendar.getInstance().get(Calendar.YEAR) - 1985;
        assertEquals("女性 · " + age + "岁", ((TextView) mActivity.findViewById(R.id.tv_gender)).getText().toString());
        View item = mActivity.findViewById(R.id.ll_gaoxueya);
        assertEquals("高血压", ((TextView) item.findViewById(R.id.common_diseases_tv_name)).getText().toString());
        // Of all the items, only this one's bottom line is checked as hidden.
        assertEquals(View.GONE, mActivity.findViewById(R.id.ll_ruxianai).findViewById(R.id.common_diseases_iv_line).getVisibility());

        click(R.id.tv_bind);
        assertEquals("请至少选择一种疾病", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(mActivity).getNextStartedActivity());

        // A click toggles an item: guzhi is clicked twice and ends unselected. That is why only
        // two codes reach the extra as "3,12", and why the guzhi marker is INVISIBLE rather than
        // GONE.
        click(R.id.ll_gaoxueya);
        click(R.id.ll_ruxianai);
        click(R.id.ll_guzhi);
        click(R.id.ll_guzhi);
        assertEquals(View.VISIBLE, mActivity.findViewById(R.id.tv_ruxianai).getVisibility());
        assertEquals(View.INVISIBLE, mActivity.findViewById(R.id.tv_guzhi).getVisibility());
        click(R.id.tv_bind);
        Intent intent = shadowOf(mActivity).getNextStartedActivity();
        assertEquals(HealthSuggestActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("3,12", intent.getStringExtra(HealthSuggestActivity.EXTRA_DISEASES));

        // The intent is replayed into a real HealthSuggestActivity. Its SDK web view wraps an
        // android WebView, whose shadow records the last loaded URL, carrying the account's
        // birthday and the chosen codes.
        HealthSuggestActivity suggest = Robolectric.buildActivity(HealthSuggestActivity.class, intent).setup().get();
        android.webkit.WebView web = (android.webkit.WebView)
                ((com.tencent.smtt.sdk.WebView) suggest.findViewById(R.id.webview)).getView();
        assertEquals(BaseConstants.KM360_URL + "/H5/dist/index.html?src=7#/suggest/suggest/1/1985-06-15/3,12//7",
                shadowOf(web).getLastLoadedUrl());

        click(R.id.iv_title_back);
        assertTrue(mActivity.isFinishing());
    }

    @Test
    public void anItemBuiltInCodeSwitchesItsLine() {
        // An item built in code rather than from a layout must still honour setMode: MODE_RIGHT
        // hides the default line and shows the right-hand one.
        CommonDiseasesItem item = new CommonDiseasesItem(mActivity);
        item.setMode(CommonDiseasesItem.MODE_RIGHT);
        assertEquals(View.GONE, item.findViewById(R.id.common_diseases_iv_line).getVisibility());
        assertEquals(View.VISIBLE, item.findViewById(R.id.common_diseases_iv_line_right).getVisibility());
    }
}
