/*
 * Sets up the application process: after the base setup it publishes itself through getInstance,
 * creates the UserManager singleton with this context, then runs the other library's onCreate.
 */
package com.lannotia.lannotia360;

import com.lannotia.lannotia360.manager.UserManager;
import com.zallaro.core.base.BaseApplication;

public class KM360Application extends BaseApplication {

    private static KM360Application sInstance;

    public static KM360Application getInstance() {
        return sInstance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        sInstance = this;
        UserManager.newInstance(this);
        new com.km.hm_cn_hm.application.BaseApplication().onCreate(this);
    }
}
