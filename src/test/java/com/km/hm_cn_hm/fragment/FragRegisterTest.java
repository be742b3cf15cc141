/*
 * Exercises the register tab of the Login screen against the shared stub server. Each test begins
 * in setUp: the server is reset, App.data is cleared and a new Login is opened on its register
 * tab, with the FragRegister root kept in mView. The helpers drive that view, and click and
 * TestServer.await run the main looper while requests run on their own threads. requestCode enters
 * PHONE, taps the code button, waits for the countdown and reads back the code the server issued
 * for that number. Two tests swap in SlowNetwork so that requests stay pending while the screen is
 * destroyed, then check that none of them threw.
 */
package com.km.hm_cn_hm.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.km.hm_cn_hm.R;
import com.km.hm_cn_hm.acty.Device;
import com.km.hm_cn_hm.acty.Login;
import com.km.hm_cn_hm.acty.PolicyActy;
import com.km.hm_cn_hm.application.App;
import com.km.hm_cn_hm.dialog.WarningDialog;
import com.lannotia.lannotia360.TestServer;

import java.time.Duration;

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
public class FragRegisterTest {

    /**
     * The number that requestCode types and that the server lookups use, unless a test types
     * another number itself.
     */
    private static final String PHONE = "13912345678";

    private StubServer mServer;
    /**
     * Kept so that tests can drive the activity's lifecycle, for example destroying it while a
     * request or a countdown is still running.
     */
    private ActivityController<Login> mController;
    private Login mLogin;
    /**
     * Reassigned by each open(), so every helper call after a reopen acts on the newest screen.
     */
    private View mView;

    @Before
    public void setUp() throws Exception {
        // Starts the server on the first call and resets it on each call, and also clears
        // UserManager's state, so no account or code from an earlier test remains.
        mServer = TestServer.start();
        App.data.clear();
        open();
    }

    /** A new sign-in screen, on its register tab. */
    private void open() throws Exception {
        // setup() takes the activity through create, start and resume and makes it visible before
        // the tab is tapped.
        mController = Robolectric.buildActivity(Login.class).setup();
        mLogin = mController.get();
        mLogin.findViewById(R.id.tab_register).performClick();
        // An always-true condition makes await idle the main looper once, so the tab's fragment
        // change is applied before the fragments are searched.
        TestServer.await(() -> true);
        for (Fragment fragment : mLogin.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof FragRegister) {
                mView = fragment.getView();
            }
        }
        // Fails the setup if the register page found is not the one on screen.
        assertEquals(View.VISIBLE, mView.getVisibility());
    }

    private void type(int id, String text) {
        ((EditText) mView.findViewById(id)).setText(text);
    }

    private String text(int id) {
        return ((TextView) mView.findViewById(id)).getText().toString();
    }

    private void click(int id) throws Exception {
        mView.findViewById(id).performClick();
        // Idles the looper once so that work posted by the tap runs; network replies are waited
        // for separately by each caller.
        TestServer.await(() -> true);
    }

    /** The button counts the seconds down (from 60, or 59 when frames drawn in between moved the clock on). */
    private boolean countingDown() {
        // Matches a number followed by 秒, so it is false before the first tap and again once the
        // button shows its re-request text.
        return text(R.id.get_code_btn).matches("\\d+秒");
    }

    /** Asks for a code and waits for the countdown to start. */
    private String requestCode() throws Exception {
        type(R.id.phone_ed, PHONE);
        click(R.id.get_code_btn);
        TestServer.await(this::countingDown);
        // While the countdown runs, the button must not accept another tap.
        assertFalse(mView.findViewById(R.id.get_code_btn).isClickable());
        // The server's record of the code sent to PHONE; callers type it in as the SMS code.
        return mServer.deviceCode(PHONE);
    }

    private void fill(String code, String password, String again) {
        // The code goes into confirm_pwd_ed, and the password and its repeat go into pwd_ed and
        // ensure_pwd_ed.
        type(R.id.confirm_pwd_ed, code);
        type(R.id.pwd_ed, password);
        type(R.id.ensure_pwd_ed, again);
        ((CheckBox) mView.findViewById(R.id.checkbox)).setChecked(true);
    }

    @Test
    public void registersWithTheSmsCodeAndBindsThePushAlias() throws Exception {
        click(R.id.register_policy_tv);
        // Taking the started intent out of the queue here leaves the queue empty for the Device
        // check further down.
        assertEquals(PolicyActy.class.getName(), shadowOf(mLogin).getNextStartedActivity().getComponent().getClassName());

        fill(requestCode(), "abc123", "abc123");
        assertTrue(mView.findViewById(R.id.enter_btn).isClickable());
        click(R.id.enter_btn);
        // Registration replies on a request thread, so the test waits until some activity has been
        // started before reading it.
        TestServer.await(() -> shadowOf(mLogin).peekNextStartedActivity() != null);
        assertEquals(Device.class.getName(), shadowOf(mLogin).getNextStartedActivity().getComponent().getClassName());

        JsonObject account = mServer.deviceAccount(PHONE);
        assertEquals("abc123", account.get("password").getAsString());
        // A new account is expected to have an empty devices array and pushAlias set to true.
        assertEquals(0, account.getAsJsonArray("devices").size());
        assertTrue(account.get("pushAlias").getAsBoolean());
        // The account and password are also expected in the app's local store after a successful
        // registration.
        assertEquals(PHONE, App.sharedUtility.getAccount());
        assertEquals("abc123", App.sharedUtility.getPassword());
    }

    @Test
    public void mismatchedPasswordsAndAWrongCodeAreRefused() throws Exception {
        String code = requestCode();
        fill(code, "abc123", "abc124");
        View enter = mView.findViewById(R.id.enter_btn);
        // Passwords that differ keep the enter button unclickable.
        assertFalse(enter.isClickable());
        mView.findViewById(R.id.ensure_pwd_ed).requestFocus();
        // Moving focus into ensure_pwd_ed and then on to pwd_ed is what raises the mismatch toast.
        mView.findViewById(R.id.pwd_ed).requestFocus();
        assertEquals("两次输入的密码不一致", ShadowToast.getTextOfLatestToast());

        // Picks a code that cannot match the issued one: if the server sent 000000 the test types
        // 111111, and otherwise it types 000000.
        fill(code.equals("000000") ? "111111" : "000000", "abc123", "abc123");
        assertTrue(enter.isClickable());
        click(R.id.enter_btn);
        TestServer.await(() -> ShadowDialog.getLatestDialog() instanceof WarningDialog);
        assertEquals("验证码错误", ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.text)).getText().toString());
        // A refused code leaves no account on the server and starts no screen.
        assertNull(mServer.deviceAccount(PHONE));
        assertNull(shadowOf(mLogin).getNextStartedActivity());
    }

    @Test
    public void countdownLocksTheButtonForAMinuteAndACodeIsSentAgain() throws Exception {
        requestCode();
        // Advances the looper's clock by 30 s, so a countdown that started at 60 now reads 60 − 30
        // = 30.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(30));
        assertEquals("30秒", text(R.id.get_code_btn));
        assertFalse(mView.findViewById(R.id.get_code_btn).isClickable());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(30));
        // After the second 30 s, 60 in total, the button shows its re-request text and becomes
        // clickable again.
        assertEquals("重新获取", text(R.id.get_code_btn));
        assertTrue(mView.findViewById(R.id.get_code_btn).isClickable());

        // a second tap asks for the code again
        click(R.id.get_code_btn);
        TestServer.await(this::countingDown);

        // a new screen asks for the first code; the server has sent one already, so the screen asks it to resend
        open();
        requestCode();
        assertFalse(ShadowDialog.getLatestDialog() instanceof WarningDialog);
        // leaving the screen while it counts down is harmless
        mController.pause().stop().destroy();
        // Runs the clock 61 s past the destroyed screen, longer than a full countdown, so every
        // pending tick fires after the activity is gone.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(61));

        // a registered number gets no code
        open();
        type(R.id.phone_ed, "13800138000");
        click(R.id.get_code_btn);
        TestServer.await(() -> ShadowDialog.getLatestDialog() instanceof WarningDialog);
        assertEquals("该手机号已注册", ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.text)).getText().toString());
        // A refused number leaves no code on the server.
        assertNull(mServer.deviceCode("13800138000"));
    }

    @Test
    public void aFailedRegistrationLetsANewCodeBeRequested() throws Exception {
        String code = requestCode();
        fill(code.equals("000000") ? "111111" : "000000", "abc123", "abc123");
        click(R.id.enter_btn);
        TestServer.await(() -> ShadowDialog.getLatestDialog() instanceof WarningDialog);
        // A rejected registration resets the button at once instead of leaving it to the
        // countdown.
        assertEquals("重新获取", text(R.id.get_code_btn));
        assertTrue(mView.findViewById(R.id.get_code_btn).isClickable());
    }

    @Test
    public void aNumberOfANewerRangeGetsACode() throws Exception {
        type(R.id.phone_ed, "19912345678");
        click(R.id.get_code_btn);
        TestServer.await(this::countingDown);
        // A number starting with 199 is accepted, and the code it gets has six characters.
        assertEquals(6, mServer.deviceCode("19912345678").length());
    }

    @Test
    public void leavingWhileRegisteringDoesNotCrash() throws Exception {
        fill(requestCode(), "abc123", "abc123");
        // SlowNetwork takes the place of App.cachedThreadPool until it is closed, and
        // try-with-resources restores the original pool even if an assertion fails.
        try (SlowNetwork network = new SlowNetwork()) {
            click(R.id.enter_btn);
            mController.pause().stop().destroy();
            // release() lets the held requests run against the destroyed screen and returns what
            // they threw; "[]" means nothing was thrown.
            assertEquals("[]", network.release().toString());
        }
    }

    @Test
    public void leavingWhileACodeIsResentDoesNotCrash() throws Exception {
        requestCode();
        // A fresh screen for a number that already has a code, so this tap sends the resend
        // request, which is then held by SlowNetwork.
        open();
        type(R.id.phone_ed, PHONE);
        try (SlowNetwork network = new SlowNetwork()) {
            click(R.id.get_code_btn);
            mController.pause().stop().destroy();
            assertEquals("[]", network.release().toString());
        }
    }
}
