/*
 * Tests the disease encyclopedia screen, each time opened through its static starter. The first
 * test checks every section, the drug list and an unfold pop-up for disease "3", then follows a
 * related disease within the same screen. The second recreates the activity and checks that the
 * first instance's late reply causes no RxJava error and no second fragment. The third checks how
 * an unknown id is reported.
 */
package com.lannotia.lannotia360.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.lannotia.lannotia360.R;
import com.lannotia.lannotia360.TestServer;

import io.reactivex.plugins.RxJavaPlugins;

import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class DiseasesActivityTest {

    private final Application mApp = RuntimeEnvironment.getApplication();
    private DiseasesActivity mActivity;

    @Before
    public void setUp() throws Exception {
        TestServer.start();
        TestServer.login();
    }

    private void open(String id) {
        // The static starter only starts an intent, so the intent is taken from the application's
        // shadow and used to build the activity.
        DiseasesActivity.startDiseasesActivity(mApp, id);
        Intent intent = shadowOf(mApp).getNextStartedActivity();
        mActivity = Robolectric.buildActivity(DiseasesActivity.class, intent).setup().get();
    }

    private void click(View view) throws Exception {
        view.performClick();
        TestServer.await(() -> true);
    }

    private String text(int id) {
        return ((TextView) mActivity.findViewById(id)).getText().toString();
    }

    @Test
    public void showsADiseaseAndOpensARelatedOne() throws Exception {
        open("3");
        TestServer.await(() -> text(R.id.illness_name).equals("高血压"));
        assertEquals("疾病百科", text(R.id.tv_titleBar_title));
        assertTrue(text(R.id.illness_detail).startsWith("高血压是以体循环动脉血压升高"));
        assertTrue(text(R.id.related_symptom_detail).startsWith("头晕、头痛"));
        assertTrue(text(R.id.intercurrent_symptom_detail).startsWith("脑卒中、冠心病"));
        assertTrue(text(R.id.impressionable_people_detail).startsWith("中老年人"));
        assertEquals("不能根治，规范治疗可长期控制", text(R.id.cure_probability_detail));
        ListView drugs = (ListView) mActivity.findViewById(R.id.lv_drugs);
        assertEquals(3, drugs.getAdapter().getCount());
        // getView is called on the adapter with a null convertView, so a fresh row is inflated
        // instead of relying on laid-out list children.
        TextView firstDrug = (TextView) drugs.getAdapter().getView(0, null, drugs).findViewById(R.id.tv_simple);
        assertEquals("硝苯地平控释片", firstDrug.getText().toString());

        // the unfold pop-up shows the whole section
        click(mActivity.findViewById(R.id.iv_treat_way_unfold));
        // The application's shadow records the latest PopupWindow shown; the pop-up is dismissed
        // before the next click so it does not stay open.
        PopupWindow pop = shadowOf(mApp).getLatestPopupWindow();
        assertTrue(pop.isShowing());
        assertEquals("治疗方式", ((TextView) pop.getContentView().findViewById(R.id.disease_title)).getText().toString());
        assertTrue(((TextView) pop.getContentView().findViewById(R.id.tv_symptom_content)).getText().toString()
                .startsWith("生活方式干预"));
        pop.dismiss();

        ViewGroup related = (ViewGroup) mActivity.findViewById(R.id.related_disease_Layout);
        assertEquals(3, related.getChildCount());
        assertEquals("冠心病", ((TextView) related.getChildAt(1)).getText().toString());
        // Clicking a related disease loads it into the same activity, and the same ListView is
        // read again, so its adapter must now hold the new drugs.
        click(related.getChildAt(1));
        TestServer.await(() -> text(R.id.illness_name).equals("冠心病"));
        assertTrue(text(R.id.illness_detail).startsWith("冠心病是冠状动脉"));
        assertEquals("阿司匹林肠溶片", ((TextView) drugs.getAdapter().getView(0, null, drugs)
                .findViewById(R.id.tv_simple)).getText().toString());
    }

    @Test
    public void aRecreatedScreenShowsOneDetail() throws Exception {
        DiseasesActivity.startDiseasesActivity(mApp, "3");
        List<Throwable> crashes = new ArrayList<>();
        // RxJava hands errors that reach no subscriber to this handler; collecting them lets the
        // test assert that none occurred. The reset in finally keeps the handler from leaking into
        // later tests.
        RxJavaPlugins.setErrorHandler(crashes::add);
        try {
            // recreate destroys the first instance while its request may still be open, then
            // builds a second instance from the same intent.
            ActivityController<DiseasesActivity> controller = Robolectric.buildActivity(DiseasesActivity.class,
                    shadowOf(mApp).getNextStartedActivity()).setup().recreate();
            mActivity = controller.get();
            TestServer.await(() -> text(R.id.illness_name).equals("高血压"));
            // Exactly one fragment must remain after recreation, so the details are not added
            // twice.
            assertEquals(1, mActivity.getSupportFragmentManager().getFragments().size());
            // the first screen's reply comes after it is gone, and is dropped
            TestServer.settle();
            assertEquals(new ArrayList<Throwable>(), crashes);
            // The lifecycle is ended inside the try block, so the collecting handler is still
            // installed while the screen shuts down.
            controller.pause().stop().destroy();
        } finally {
            RxJavaPlugins.reset();
        }
    }

    @Test
    public void anUnknownDiseaseShowsTheServersAnswer() throws Exception {
        open("999");
        // The server's message for an unknown id appears as a toast; the heading keeps its
        // placeholder text, the unfold pop-up still opens, and the activity stays open.
        TestServer.await(() -> "没有该疾病的资料".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("疾病简介", text(R.id.illness_name));
        click(mActivity.findViewById(R.id.iv_illness_unfold));
        assertTrue(shadowOf(mApp).getLatestPopupWindow().isShowing());
        assertFalse(mActivity.isFinishing());
    }
}
