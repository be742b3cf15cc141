/*
 * Checks that Robolectric creates KM360Application from the manifest and that UserManager's
 * session outlives its in-memory copies. The saved login and user info must still be readable
 * after the static caches are nulled, and clearUserState must end the session.
 */
package com.lannotia.lannotia360;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.google.gson.Gson;
import com.lannotia.lannotia360.bean.Login;
import com.lannotia.lannotia360.bean.UserInfo;
import com.lannotia.lannotia360.manager.UserManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class KM360ApplicationTest {

    @Test
    public void applicationFromManifestKeepsTheSession() {
        assertSame(RuntimeEnvironment.getApplication(), KM360Application.getInstance());
        UserManager userManager = UserManager.getInstance();

        Login login = new Login();
        login.setUserName("13800000000");
        login.setUserPwd("123456");
        userManager.saveUserLogin(login);
        userManager.saveUserInfo(new Gson().fromJson("{\"Token\":\"t-1\",\"SessionId\":\"s-1\"}", UserInfo.class));

        // Dropping the static copies means the values checked below cannot come from the objects
        // just passed to the save calls.
        UserManager.mLoin = null;
        UserManager.mUserInfo = null;
        assertEquals("13800000000", userManager.getUserLogin().getUserName());
        assertEquals("123456", userManager.getUserLogin().getUserPwd());
        assertEquals("s-1", userManager.getUserInfo().getSessionId());
        assertTrue(userManager.isLogin());

        userManager.clearUserState();
        // Nulls the cache again so that isLogin cannot answer from the user info held before the
        // clear.
        UserManager.mUserInfo = null;
        assertFalse(userManager.isLogin());
    }
}
