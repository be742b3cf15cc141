/*
 * Drives the change-password screen for the signed-in test account. confirm fills the old, new and
 * repeated password fields and presses the button. The first test checks that the new password
 * reaches both the server account and the local session. The second checks that a bad length and a
 * mismatch are refused on the device and a wrong old password by the server.
 */
package com.lannotia.lannotia360.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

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
public class ModifyPwdActivityTest {

    private StubServer mServer;
    private ModifyPwdActivity mActivity;

    @Before
    public void setUp() throws Exception {
        mServer = TestServer.start();
        TestServer.login();
        mActivity = Robolectric.buildActivity(ModifyPwdActivity.class).setup().get();
    }

    private void confirm(String oldPwd, String newPwd, String confirmPwd) throws Exception {
        ((EditText) mActivity.findViewById(R.id.et_old_pwd)).setText(oldPwd);
        ((EditText) mActivity.findViewById(R.id.et_new_pwd)).setText(newPwd);
        ((EditText) mActivity.findViewById(R.id.et_confirm_pwd)).setText(confirmPwd);
        // Lets the text changes settle before the click, so the screen reads the values just set.
        TestServer.await(() -> true);
        mActivity.findViewById(R.id.tv_bind).performClick();
    }

    @Test
    public void newPasswordIsStoredOnTheServerAndInTheSession() throws Exception {
        confirm("123456", "abcdef", "abcdef");
        TestServer.await(() -> mActivity.isFinishing());
        assertEquals("修改成功", ShadowToast.getTextOfLatestToast());
        assertEquals("abcdef", mServer.account("13800138000").get("Password").getAsString());
        assertEquals("abcdef", UserManager.getInstance().getUserLogin().getUserPwd());
    }

    @Test
    public void passwordRulesAndTheOldPasswordAreChecked() throws Exception {
        // Three characters is below the 6 to 18 range, so the screen refuses without a request.
        confirm("123456", "abc", "abc");
        assertEquals("新密码长度不正确（6-18位）！", ShadowToast.getTextOfLatestToast());
        confirm("123456", "abcdef", "abcdeg");
        assertEquals("两次密码不一致！", ShadowToast.getTextOfLatestToast());

        confirm("000000", "abcdef", "abcdef");
        TestServer.await(() -> "旧密码错误".equals(ShadowToast.getTextOfLatestToast()));
        // After the refusal the server still holds the old password and the screen stays open.
        assertEquals("123456", mServer.account("13800138000").get("Password").getAsString());
        assertFalse(mActivity.isFinishing());
    }
}
