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
import com.lannotia.lannotia360.TestServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class FragLoginTest {

    private Login mLogin;
    private View mView;

    @Before
    public void setUp() throws Exception {
        TestServer.start();
        App.data.clear();
        open();
    }

    private void open() {
        mLogin = Robolectric.buildActivity(Login.class).setup().get();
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
        TestServer.await(() -> shadowOf(login).peekNextStartedActivity() != null);
        return shadowOf(login).getNextStartedActivity().getComponent().getClassName();
    }

    @Test
    public void signInRemembersTheAccountAndOpensTheDeviceList() throws Exception {
        click(R.id.forget_pwd_btn);
        assertEquals(ForgetPwd.class.getName(), started(mLogin));

        type(R.id.phone_ed, "13800138000");
        type(R.id.pwd_ed, "123456");
        ((CheckBox) mView.findViewById(R.id.checkbox)).setChecked(true);
        click(R.id.login_btn);
        assertEquals(Device.class.getName(), started(mLogin));
        assertEquals(2, App.data.size());
        assertEquals("13800138000", App.sharedUtility.getAccount());

        // the next time: the account and its remembered password are filled in, and it is in the drop-down
        open();
        assertEquals("13800138000", text(R.id.phone_ed));
        assertEquals("123456", text(R.id.pwd_ed));
        type(R.id.phone_ed, "");
        type(R.id.pwd_ed, "");
        LinearLayout accounts = (LinearLayout) mView.findViewById(R.id.accountContainerLL);
        click(R.id.moreAccountIV);
        assertEquals(View.VISIBLE, accounts.getVisibility());
        assertEquals(1, accounts.getChildCount());
        accounts.getChildAt(0).performClick();
        assertEquals(View.GONE, accounts.getVisibility());
        assertEquals("13800138000", text(R.id.phone_ed));
        assertEquals("123456", text(R.id.pwd_ed));
        assertTrue(((CheckBox) mView.findViewById(R.id.checkbox)).isChecked());
    }

    @Test
    public void wrongPasswordOrEmptyFieldIsRefused() throws Exception {
        View loginBtn = mView.findViewById(R.id.login_btn);
        type(R.id.phone_ed, "13800138000");
        assertFalse(loginBtn.isClickable());
        type(R.id.pwd_ed, "12345");
        assertFalse(loginBtn.isClickable());

        type(R.id.pwd_ed, "654321");
        assertTrue(loginBtn.isClickable());
        click(R.id.login_btn);
        TestServer.await(() -> ShadowDialog.getLatestDialog() instanceof WarningDialog);
        assertEquals("账号或密码错误", ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.text)).getText().toString());
        assertNull(shadowOf(mLogin).getNextStartedActivity());
        assertEquals("", App.sharedUtility.getAccount());
    }
}
