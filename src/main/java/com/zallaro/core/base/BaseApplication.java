/*
 * Keeps the user and IM configuration for the whole process, reached by other code through the
 * static instance that onCreate sets; both start as empty objects and the setters replace them
 * whole.
 */
package com.zallaro.core.base;

import android.app.Application;

import com.zallaro.core.net.bean.IMConfig;
import com.zallaro.core.net.bean.UserData;

/**
 * 问诊 SDK 的 Application：保存问诊用户和 IM 配置
 */
public class BaseApplication extends Application {

    public static BaseApplication instance;

    private UserData mUserData = new UserData();
    private IMConfig mIMConfig = new IMConfig();

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
    }

    public UserData getUserData() {
        return mUserData;
    }

    public void setUserData(UserData userData) {
        mUserData = userData;
    }

    public IMConfig getIMConfig() {
        return mIMConfig;
    }

    public void setIMConfig(IMConfig imConfig) {
        mIMConfig = imConfig;
    }
}
