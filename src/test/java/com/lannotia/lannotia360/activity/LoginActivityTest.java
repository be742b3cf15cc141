/*
 * Drives the login screen against a freshly started test server: password login, the local check
 * for an empty password, a wrong password and SMS-code login. Each test types into the fields,
 * presses the login button tv_bind and then checks the session held by UserManager, the latest
 * toast and whether the screen finishes.
 */
package com.lannotia.lannotia360.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.EditText;

import com.lannotia.lannotia360.R;
import com.lannotia.lannotia360.TestServer;
import com.lannotia.lannotia360.manager.UserManager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import stubserver.StubServer;

@RunWith(RobolectricTestRunner.class)
public class LoginActivityTest {

    private StubServer mServer;
    private LoginActivity mActivity;

    @Before
    public void setUp() throws Exception {
        // The server handle is kept for codeLoginUsesTheSmsCode, which reads the code the server
        // issued for the phone number.
        mServer = TestServer.start();
        mActivity = Robolectric.buildActivity(LoginActivity.class).setup().get();
    }

    private void type(int id, String text) {
        ((EditText) mActivity.findViewById(id)).setText(text);
    }

    private void click(int id) throws Exception {
        mActivity.findViewById(id).performClick();
        // Waits on an always-true condition so any request the click started can finish before the
        // caller checks.
        TestServer.await(() -> true);
    }

    @Test
    public void passwordLoginStoresTheSession() throws Exception {
        type(R.id.userEt, "13800138000");
        type(R.id.pwdEt, "123456");
        click(R.id.tv_bind);
        TestServer.await(() -> mActivity.isFinishing());

        UserManager userManager = UserManager.getInstance();
        assertTrue(userManager.isLogin());
        assertEquals("13800138000", userManager.getUserLogin().getUserName());
        assertEquals("123456", userManager.getUserLogin().getUserPwd());
        // the profile is only served to a request that carries the new token
        assertEquals("康美用户", userManager.getUserDetailData().getUserName());
    }

    @Test
    public void wrongPasswordOrEmptyFieldIsRefused() throws Exception {
        type(R.id.userEt, "13800138000");
        // With the password field still empty the screen refuses before any request is sent, so
        // the toast is there at once.
        click(R.id.tv_bind);
        assertEquals("请输入密码", ShadowToast.getTextOfLatestToast());

        type(R.id.pwdEt, "654321");
        click(R.id.tv_bind);
        TestServer.await(() -> "账号或密码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(UserManager.getInstance().isLogin());
        assertFalse(mActivity.isFinishing());
    }

    @Test
    public void codeLoginUsesTheSmsCode() throws Exception {
        // Switches the screen to code login before the phone number is typed.
        click(R.id.tv_btn_bottom);
        type(R.id.userEt, "13800138000");
        click(R.id.tv_get_code);
        // The code is taken from what the server recorded for the number, and the test waits for
        // both the server side and the confirmation toast before typing it.
        TestServer.await(() -> mServer.lastCode("13800138000") != null);
        TestServer.await(() -> "验证码已发送".equals(ShadowToast.getTextOfLatestToast()));

        type(R.id.codeEt, mServer.lastCode("13800138000"));
        click(R.id.tv_bind);
        TestServer.await(() -> mActivity.isFinishing());
        assertTrue(UserManager.getInstance().isLogin());
    }
}
