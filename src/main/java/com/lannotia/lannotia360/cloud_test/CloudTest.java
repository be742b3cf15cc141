/*
 * Saves a login locally: phone and password go to App.sharedUtility with login flag "1", a
 * remember-password flag keyed by phone is set, and the encrypted "phone:psw" joins a
 * comma-separated accountInfo cache string.
 */
package com.lannotia.lannotia360.cloud_test;

import android.app.Activity;

import com.km.hm_cn_hm.application.App;
import com.km.hm_cn_hm.util.CacheUtils;
import com.km.hm_cn_hm.util.Encryption;
import com.km.hm_cn_hm.util.StringUtils;

public class CloudTest {

    private static String REMEMBER_PSW = "REMEMBER_PSW";

    public static void  saveAccountInfo(Activity act, String phone, String psw) {

        App.sharedUtility.setAccount(phone);
        App.sharedUtility.setPassword(psw);
        App.sharedUtility.setIsLogin("1");

        CacheUtils.putBoolean(act, REMEMBER_PSW + phone, true);

        String accountStr = phone + ":" + psw;
        // 加密
        String accountInfo = CacheUtils.getString("accountInfo", "");
        accountStr = Encryption.getEncryption(accountStr);
        // The entry is appended only if the current list text does not already contain it; an
        // empty list starts with this entry alone.
        if (!StringUtils.isEmpty(accountInfo)) {
            if (!accountInfo.contains(accountStr)) {
                CacheUtils.putString("accountInfo",
                        accountInfo + "," + accountStr);
            } else {
                CacheUtils.putString("accountInfo",
                        accountInfo);
            }
        } else {
            CacheUtils.putString("accountInfo", accountStr);
        }
    }
}
