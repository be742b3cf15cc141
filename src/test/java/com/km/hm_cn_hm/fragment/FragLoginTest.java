/*
 * Tests the sign-in screen's fragment against the stub server. setUp clears App.data and opens
 * Login. open() is called again to stand for the next launch, and it looks up the FragLogin view
 * each time. The tests cover remembering the account and password, resetting a forgotten password
 * with the SMS code, refusing empty or wrong input, keeping no password when not asked to, and
 * leaving during sign-in.
 */
package com.km.hm_cn_hm.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.km.hm_cn_hm.R;
import com.km.hm_cn_hm.acty.Device;
import com.km.hm_cn_hm.acty.ForgetPwd;
import com.km.hm_cn_hm.acty.Login;
import com.km.hm_cn_hm.application.App;
import com.km.hm_cn_hm.dialog.WarningDialog;
import com.km.hm_cn_hm.util.CacheUtils;
import com.km.hm_cn_hm.util.Encryption;
import com.lannotia.lannotia360.TestServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import stubserver.StubServer;

@RunWith(RobolectricTestRunner.class)
public class FragLoginTest {

    private StubServer mServer;
    private ActivityController<Login> mController;
    private Login mLogin;
    private View mView;

    @Before
    public void setUp() throws Exception {
        mServer = TestServer.start();
        // App.data is cleared so that each test starts with no signed-in data left from another
        // test.
        App.data.clear();
        open(null);
    }

    private void open(Intent intent) {
        mController = Robolectric.buildActivity(Login.class, intent).setup();
        mLogin = mController.get();
        // The helpers work on the fragment's view. If no FragLogin is attached, mView keeps the
        // value from the last open.
        for (Fragment fragment : mLogin.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof FragLogin) {
                mView = fragment.getView();
            }
        }
    }

    private void type(int id, String text) {
        ((EditText) mView.findViewById(id)).setText(text);
    }

    private String text(int id) {
        return ((TextView) mView.findViewById(id)).getText().toString();
    }

    private void click(int id) throws Exception {
        mView.findViewById(id).performClick();
        TestServer.await(() -> true);
    }

    private static String started(Login login) throws Exception {
        // Sign-in finishes asynchronously, so this waits for a start without consuming it, then
        // takes it and returns its class name.
        TestServer.await(() -> shadowOf(login).peekNextStartedActivity() != null);
        return shadowOf(login).getNextStartedActivity().getComponent().getClassName();
    }

    @Test
    public void signInRemembersTheAccountAndOpensTheDeviceList() throws Exception {
        type(R.id.phone_ed, "13800138000");
        type(R.id.pwd_ed, "123456");
        ((CheckBox) mView.findViewById(R.id.checkbox)).setChecked(true);
        click(R.id.login_btn);
        assertEquals(Device.class.getName(), started(mLogin));
        // A successful sign-in leaves exactly two entries in App.data, and the account is stored
        // as the signed-in one.
        assertEquals(2, App.data.size());
        assertEquals("13800138000", App.sharedUtility.getAccount());

        // the next time: the account and its remembered password are filled in, and it is in the drop-down
        open(null);
        assertEquals("13800138000", text(R.id.phone_ed));
        assertEquals("123456", text(R.id.pwd_ed));
        // The fields are emptied so that the drop-down choice below is what fills them again.
        type(R.id.phone_ed, "");
        type(R.id.pwd_ed, "");
        LinearLayout accounts = (LinearLayout) mView.findViewById(R.id.accountContainerLL);
        click(R.id.moreAccountIV);
        assertEquals(View.VISIBLE, accounts.getVisibility());
        // One remembered account gives one row, and tapping it closes the drop-down and restores
        // both the account and the checkbox.
        assertEquals(1, accounts.getChildCount());
        accounts.getChildAt(0).performClick();
        assertEquals(View.GONE, accounts.getVisibility());
        assertEquals("13800138000", text(R.id.phone_ed));
        assertEquals("123456", text(R.id.pwd_ed));
        assertTrue(((CheckBox) mView.findViewById(R.id.checkbox)).isChecked());
    }

    @Test
    public void forgottenPasswordIsResetWithTheSmsCode() throws Exception {
        click(R.id.forget_pwd_btn);
        Intent intent = shadowOf(mLogin).getNextStartedActivity();
        assertEquals(ForgetPwd.class.getName(), intent.getComponent().getClassName());
        ForgetPwd forget = Robolectric.buildActivity(ForgetPwd.class, intent).setup().get();
        ((EditText) forget.findViewById(R.id.phone_ed)).setText("13800138000");
        forget.findViewById(R.id.get_code_btn).performClick();
        // A countdown in seconds on the button shows that the request was accepted. By then the
        // server holds the code sent to the phone.
        TestServer.await(() -> ((TextView) forget.findViewById(R.id.get_code_btn)).getText().toString().matches("\\d+秒"));
        String code = mServer.deviceCode("13800138000");

        ((EditText) forget.findViewById(R.id.pwd_ed)).setText("abc123");
        ((EditText) forget.findViewById(R.id.ensure_pwd_ed)).setText("abc124");
        forget.findViewById(R.id.enter_btn).performClick();
        // The mismatch is caught on the device before any request, so the toast is there at once.
        assertEquals("两次输入的密码不一致", ShadowToast.getTextOfLatestToast());
        ((EditText) forget.findViewById(R.id.ensure_pwd_ed)).setText("abc123");
        ((EditText) forget.findViewById(R.id.code_ed)).setText(code.equals("000000") ? "111111" : "000000");
        forget.findViewById(R.id.enter_btn).performClick();
        TestServer.await(() -> ShadowDialog.getLatestDialog() instanceof WarningDialog);
        assertEquals("验证码错误", ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.text)).getText().toString());

        ((EditText) forget.findViewById(R.id.code_ed)).setText(code);
        forget.findViewById(R.id.enter_btn).performClick();
        TestServer.await(() -> forget.isFinishing());
        // The intent that ForgetPwd starts as it finishes opens a new Login with the phone number
        // filled in. The new password then signs in.
        open(shadowOf(forget).getNextStartedActivity());
        assertEquals("13800138000", text(R.id.phone_ed));
        type(R.id.pwd_ed, "abc123");
        click(R.id.login_btn);
        assertEquals(Device.class.getName(), started(mLogin));
    }

    @Test
    public void wrongPasswordOrEmptyFieldIsRefused() throws Exception {
        View loginBtn = mView.findViewById(R.id.login_btn);
        type(R.id.phone_ed, "13800138000");
        // The button stays unclickable with only the phone number, and also with the
        // five-character password below.
        assertFalse(loginBtn.isClickable());
        type(R.id.pwd_ed, "12345");
        assertFalse(loginBtn.isClickable());

        type(R.id.pwd_ed, "654321");
        // A six-character password enables the button. The server then refuses the wrong password
        // with a warning, nothing is started and no account is stored.
        assertTrue(loginBtn.isClickable());
        click(R.id.login_btn);
        TestServer.await(() -> ShadowDialog.getLatestDialog() instanceof WarningDialog);
        assertEquals("账号或密码错误", ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.text)).getText().toString());
        assertNull(shadowOf(mLogin).getNextStartedActivity());
        assertEquals("", App.sharedUtility.getAccount());
    }

    @Test
    public void signInWithoutRememberingKeepsNoPassword() throws Exception {
        type(R.id.phone_ed, "13800138000");
        type(R.id.pwd_ed, "123456");
        click(R.id.login_btn);
        assertEquals(Device.class.getName(), started(mLogin));
        assertEquals("", App.sharedUtility.getPassword());
        // The cached account list, once decoded, must not contain the password either.
        assertFalse(Encryption.getDecode(CacheUtils.getString("accountInfo", "")).contains("123456"));
        // the next login screen fills in the account only
        open(null);
        assertEquals("13800138000", text(R.id.phone_ed));
        // Without the checkbox, the next launch restores the account but leaves the password field
        // empty.
        assertEquals("", text(R.id.pwd_ed));
    }

    @Test
    public void leavingWhileSigningInDoesNotCrash() throws Exception {
        type(R.id.phone_ed, "13800138000");
        type(R.id.pwd_ed, "123456");
        try (SlowNetwork network = new SlowNetwork()) {
            click(R.id.login_btn);
            // The screen is destroyed while SlowNetwork still holds the sign-in request. Releasing
            // it afterwards must give the empty result.
            mController.pause().stop().destroy();
            assertEquals("[]", network.release().toString());
        }
    }
}
