package com.lannotia.lannotia360.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.content.Context;

import com.lannotia.lannotia360.bean.Login;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class SPUtilsTest {

    @Test
    public void valuesComeBackWithTheTypeOfTheDefault() {
        Context context = RuntimeEnvironment.getApplication();
        SPUtils.put(context, "s", "text");
        SPUtils.put(context, "i", 7);
        SPUtils.put(context, "b", false);
        SPUtils.put(context, "f", 1.5f);
        SPUtils.put(context, "l", 9L);

        assertEquals("text", SPUtils.get(context, "s", ""));
        assertEquals(7, SPUtils.get(context, "i", 0));
        assertEquals(false, SPUtils.get(context, "b", true));
        assertEquals(1.5f, SPUtils.get(context, "f", 0f));
        assertEquals(9L, SPUtils.get(context, "l", 0L));
        assertEquals(true, SPUtils.get(context, "IS_FIRST_START_APP", true));
    }

    @Test
    public void objectsAreStoredAsJson() {
        Login defaultLogin = new Login();
        assertSame(defaultLogin, SPUtils.getObject("login", defaultLogin, Login.class));

        Login login = new Login();
        login.setUserName("13800000000");
        SPUtils.putObject("login", login);
        assertEquals("13800000000", SPUtils.getObject("login", defaultLogin, Login.class).getUserName());
    }
}
