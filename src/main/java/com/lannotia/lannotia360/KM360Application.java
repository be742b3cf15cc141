package com.lannotia.lannotia360;

import android.app.Application;

import com.lannotia.lannotia360.manager.UserManager;

public class KM360Application extends Application {

    private static KM360Application instance;

    public static KM360Application getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        UserManager.newInstance(this);
    }
}
