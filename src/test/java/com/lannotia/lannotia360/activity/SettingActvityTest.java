/*
 * Tests the settings screen for a signed-in user. Its rows start the change-password screen or
 * show a not-ready toast. Logout, once confirmed, ends the session, posts HomeJump with position
 * 0, starts the login screen and finishes. onHomeJump records the posted event while the test is
 * registered with the event bus.
 */
package com.lannotia.lannotia360.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.support.v7.app.AlertDialog;
import android.widget.TextView;

import com.lannotia.lannotia360.R;
import com.lannotia.lannotia360.TestServer;
import com.lannotia.lannotia360.event.HomeJump;
import com.lannotia.lannotia360.manager.UserManager;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class SettingActvityTest {

    private SettingActvity mActivity;
    /**
     * Last HomeJump received; stays null unless the logout test's registration catches one.
     */
    private HomeJump mHomeJump;

    @Subscribe
    public void onHomeJump(HomeJump event) {
        mHomeJump = event;
    }

    @Before
    public void setUp() throws Exception {
        TestServer.start();
        TestServer.login();
        mActivity = Robolectric.buildActivity(SettingActvity.class).setup().get();
    }

    private void click(int id) throws Exception {
        mActivity.findViewById(id).performClick();
        TestServer.await(() -> true);
    }

    @Test
    public void rowsOpenTheirScreens() throws Exception {
        assertEquals("3.0.0", ((TextView) mActivity.findViewById(R.id.tv_version_name)).getText().toString());
        click(R.id.rl_modify_pwd);
        assertEquals(ModifyPwdActivity.class.getName(),
                shadowOf(mActivity).getNextStartedActivity().getComponent().getClassName());
        click(R.id.rl_feed_back);
        assertEquals("功能正在开发中敬请期待", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void logoutClearsTheSessionAndOpensLogin() throws Exception {
        EventBus.getDefault().register(this);
        try {
            click(R.id.tv_logout);
            // Pressing logout only opens the confirm dialog; the session stays active until its
            // positive button is pressed.
            assertTrue(UserManager.getInstance().isLogin());
            ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
            TestServer.await(() -> true);
        } finally {
            // Unregistered in finally so a failure cannot leave this test object subscribed for
            // later tests.
            EventBus.getDefault().unregister(this);
        }
        assertFalse(UserManager.getInstance().isLogin());
        // The event must ask for position 0 on the home screen.
        assertEquals(0, mHomeJump.postion);
        assertEquals(LoginActivity.class.getName(),
                shadowOf(mActivity).getNextStartedActivity().getComponent().getClassName());
        assertTrue(mActivity.isFinishing());
    }
}
