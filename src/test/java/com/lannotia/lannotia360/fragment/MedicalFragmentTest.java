/*
 * Tests the medical tab of MainActivity. setUp gives BaseApplication empty user data and an empty
 * IM config, opens the shell and reaches the tab by clicking ll_kmdoctor. tap clicks a view by id
 * in that tab and returns the next started intent. One test checks that the online hospital button
 * sends a signed-out user to LoginActivity, opens the web consultation with the phone in its url
 * once the user is signed in, and that the back arrow returns to page 0. The other test checks the
 * family doctor button both with and without its app installed.
 */
package com.lannotia.lannotia360.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.PackageInfo;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import com.lannotia.lannotia360.MainActivity;
import com.lannotia.lannotia360.R;
import com.lannotia.lannotia360.ShellHost;
import com.lannotia.lannotia360.TestServer;
import com.lannotia.lannotia360.activity.LoginActivity;
import com.lannotia.lannotia360.manager.UserManager;
import com.zallaro.core.base.BaseApplication;
import com.zallaro.core.net.bean.IMConfig;
import com.zallaro.core.net.bean.UserData;
import com.zallaro.login.sdk.NewH5WebViewActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MedicalFragmentTest {

    private ActivityController<MainActivity> mController;
    private MainActivity mMain;
    private View mMedical;

    @Before
    public void setUp() throws Exception {
        TestServer.start();
        // Empty UserData and IMConfig objects are placed on the application before ShellHost.open,
        // so they are in place when MainActivity is created.
        BaseApplication.instance.setUserData(new UserData());
        BaseApplication.instance.setIMConfig(new IMConfig());
        mController = ShellHost.open();
        mMain = mController.get();
        mMain.findViewById(R.id.ll_kmdoctor).performClick();
        ShellHost.frame();
        mMedical = ShellHost.fragment(mMain, MedicalFragment.class).getView();
    }

    @After
    public void tearDown() {
        ShellHost.close(mController);
    }

    private Intent tap(int id) throws Exception {
        mMedical.findViewById(id).performClick();
        TestServer.await(() -> true);
        return shadowOf(mMain).getNextStartedActivity();
    }

    @Test
    public void theOnlineHospitalNeedsSignInThenOpensTheConsultation() throws Exception {
        assertEquals("康美医生", ((TextView) mMedical.findViewById(R.id.tv_titleBar_title)).getText().toString());
        assertEquals(LoginActivity.class.getName(), tap(R.id.btn_net_hosptial).getComponent().getClassName());
        assertEquals("未登录请登录", ShadowToast.getTextOfLatestToast());

        TestServer.login();
        // This click does not go through tap, because the consultation intent can be started
        // later. The wait polls peekNextStartedActivity, which leaves the intent in place, until
        // one exists.
        mMedical.findViewById(R.id.btn_net_hosptial).performClick();
        TestServer.await(() -> shadowOf(mMain).peekNextStartedActivity() != null);
        Intent consult = shadowOf(mMain).getNextStartedActivity();
        assertEquals(NewH5WebViewActivity.class.getName(), consult.getComponent().getClassName());
        assertTrue(consult.getStringExtra("url").contains("number=13800138000"));

        tap(R.id.iv_title_back);
        assertEquals(0, ((ViewPager) mMain.findViewById(R.id.viewpager)).getCurrentItem());
    }

    @Test
    public void theFamilyDoctorAppOpensSignedInOrItsMarketPage() throws Exception {
        TestServer.login();
        // Before any package is installed, the button must fall back to a market VIEW intent for
        // the doctor app's package and toast that the app is missing.
        Intent market = tap(R.id.btn_open_home_doctor);
        assertEquals(Intent.ACTION_VIEW, market.getAction());
        assertEquals("market://details?id=com.jtyy.patient", market.getDataString());
        assertEquals("没有安装家庭医生app去应用市场下载安装", ShadowToast.getTextOfLatestToast());

        PackageInfo doctorApp = new PackageInfo();
        doctorApp.packageName = "com.jtyy.patient";
        // Installing a PackageInfo that carries only the package name is enough for the next tap
        // to start the app's main activity with the account extras, including the session id as
        // ticket.
        shadowOf(mMain.getPackageManager()).installPackage(doctorApp);
        Intent doctor = tap(R.id.btn_open_home_doctor);
        assertEquals("com.zallaro.patient.MainActivity", doctor.getComponent().getClassName());
        assertEquals("KM360", doctor.getStringExtra("type"));
        assertEquals("13800138000", doctor.getStringExtra("username"));
        assertEquals("123456", doctor.getStringExtra("password"));
        assertEquals(UserManager.getInstance().getUserInfo().getSessionId(), doctor.getStringExtra("ticket"));
    }
}
