/*
 * Tests the mine tab of MainActivity, which openMine reaches by clicking ll_kmservice. setUp signs
 * the user in and clears the device app's App.data, and tap clicks a view by id and returns the
 * next started intent. The first test checks the formatted phone shown as the name, the rows that
 * open other screens, and the customer service call through the CALL_PHONE permission flow. The
 * second test changes the password in ModifyPwdActivity first, then checks that device management
 * passes the new credentials to the device platform and to its Device list.
 */
package com.lannotia.lannotia360.fragment;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.km.hm_cn_hm.acty.Device;
import com.km.hm_cn_hm.application.App;
import com.lannotia.lannotia360.MainActivity;
import com.lannotia.lannotia360.R;
import com.lannotia.lannotia360.ShellHost;
import com.lannotia.lannotia360.TestServer;
import com.lannotia.lannotia360.activity.FeedBackActivity;
import com.lannotia.lannotia360.activity.HealthArchivesActivity;
import com.lannotia.lannotia360.activity.ModifyPwdActivity;
import com.lannotia.lannotia360.activity.PersonalAcitvity;
import com.lannotia.lannotia360.activity.SettingActvity;
import com.lannotia.lannotia360.bean.UserData;
import com.lannotia.lannotia360.event.UserInfoRefresh;
import com.lannotia.lannotia360.manager.UserManager;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import stubserver.StubServer;

@RunWith(RobolectricTestRunner.class)
public class ServiceFragmentTest {

    /**
     * Kept from TestServer.start so the device account stored on the stub server can be read back.
     */
    private StubServer mServer;
    private ActivityController<MainActivity> mController;
    private MainActivity mMain;
    private View mMine;

    @Before
    public void setUp() throws Exception {
        mServer = TestServer.start();
        TestServer.login();
        // App.data is emptied before each test, so the final wait for two entries counts only what
        // the Device screen loads during this run.
        App.data.clear();
    }

    @After
    public void tearDown() {
        ShellHost.close(mController);
    }

    private void openMine() throws Exception {
        mController = ShellHost.open();
        mMain = mController.get();
        mMain.findViewById(R.id.ll_kmservice).performClick();
        ShellHost.frame();
        mMine = ShellHost.fragment(mMain, ServiceFragment.class).getView();
    }

    private Intent tap(int id) throws Exception {
        mMine.findViewById(id).performClick();
        TestServer.await(() -> true);
        return shadowOf(mMain).getNextStartedActivity();
    }

    @Test
    public void mineShowsTheProfileAndOpensItsRowsAndCallsCustomerService() throws Exception {
        openMine();
        TextView name = (TextView) mMine.findViewById(R.id.tv_usrname);
        // The label shows the phone number in groups of 3, 4 and 4 digits.
        assertEquals("138 0013 8000", name.getText().toString());
        // An empty UserData is saved and UserInfoRefresh is posted. The wait lasts until the
        // stored detail data has its user name again, and the label must still show the formatted
        // phone rather than that name.
        UserManager.getInstance().saveUserDetailData(new UserData());
        EventBus.getDefault().post(new UserInfoRefresh());
        TestServer.await(() -> "康美用户".equals(UserManager.getInstance().getUserDetailData().getUserName()));
        assertEquals("138 0013 8000", name.getText().toString());

        int[] rows = {R.id.rl_health_archives, R.id.rl_settings, R.id.rl_feed_back, R.id.iv_head_icon};
        Class<?>[] screens = {HealthArchivesActivity.class, SettingActvity.class, FeedBackActivity.class, PersonalAcitvity.class};
        // rows and screens pair up by index, so both arrays must change together.
        for (int i = 0; i < rows.length; i++) {
            assertEquals(screens[i].getName(), tap(rows[i]).getComponent().getClassName());
        }

        // the call needs the CALL_PHONE permission, which the user grants when asked
        tap(R.id.rl_customer_service);
        AlertDialog call = (AlertDialog) ShadowDialog.getLatestDialog();
        // Confirming the dialog asks for CALL_PHONE. Earlier started intents are cleared and the
        // permission is granted on the application before the request is answered by hand, so the
        // next intent read is the dial.
        call.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        TestServer.await(() -> true);
        ShadowActivity.PermissionsRequest request = shadowOf(mMain).getLastRequestedPermission();
        assertEquals(Manifest.permission.CALL_PHONE, request.requestedPermissions[0]);
        shadowOf(mMain).clearNextStartedActivities();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CALL_PHONE);
        mMain.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, new int[]{PackageManager.PERMISSION_GRANTED});
        Intent dial = shadowOf(mMain).getNextStartedActivity();
        assertEquals(Intent.ACTION_CALL, dial.getAction());
        assertEquals("tel:400-000-1234", dial.getDataString());
    }

    @Test
    public void deviceManagementRegistersTheAccountAndHandsItToTheDeviceList() throws Exception {
        // the user has changed the KM360 password: the device platform gets the new one
        ModifyPwdActivity modify = Robolectric.buildActivity(ModifyPwdActivity.class).setup().get();
        ((EditText) modify.findViewById(R.id.et_old_pwd)).setText("123456");
        ((EditText) modify.findViewById(R.id.et_new_pwd)).setText("654321");
        ((EditText) modify.findViewById(R.id.et_confirm_pwd)).setText("654321");
        modify.findViewById(R.id.tv_bind).performClick();
        TestServer.await(modify::isFinishing);

        openMine();
        Intent devices = tap(R.id.rl_equipment_managment);
        assertEquals(Device.class.getName(), devices.getComponent().getClassName());
        // Polls the device account the stub server stored for the phone until its password is the
        // new one.
        TestServer.await(() -> "654321".equals(mServer.deviceAccount("13800138000").get("password").getAsString()));
        assertEquals("13800138000", App.sharedUtility.getAccount());
        assertEquals("654321", App.sharedUtility.getPassword());

        // Starting Device with the intent the row produced must fill App.data with two entries.
        Robolectric.buildActivity(Device.class, devices).setup();
        TestServer.await(() -> App.data.size() == 2);
    }
}
