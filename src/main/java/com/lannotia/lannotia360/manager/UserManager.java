/*
 * Keeps the current user's info, detail data, address and login record in static fields, and saves
 * each one as JSON under its own key through SPUtils on the application instance. Each getter
 * restores its object from storage only when the static copy is null. If nothing usable is stored,
 * the getter falls back to an empty object, so none of the getters returns null. The user counts
 * as logged in when the user info holds a non-empty token. newInstance must run once before
 * getInstance is used.
 */
package com.lannotia.lannotia360.manager;

import android.content.Context;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.lannotia.lannotia360.KM360Application;
import com.lannotia.lannotia360.bean.AddressBean;
import com.lannotia.lannotia360.bean.Login;
import com.lannotia.lannotia360.bean.UserData;
import com.lannotia.lannotia360.bean.UserInfo;
import com.lannotia.lannotia360.utils.SPUtils;

public class UserManager {

    private Gson gson;

    /**
     * The single shared instance. getInstance returns null until newInstance has run.
     */
    private static UserManager instance;
    private Context mContext;

    private static final int STATE_ONLINE = 0;
    private static final int STATE_OFFLINE = 1;
    private static final int KICK_OFF = 2;

    /**
     * Stays -1 until a save, load or clear sets it to STATE_ONLINE or STATE_OFFLINE.
     */
    private int CurrentState = -1;

    /**
     * Static in-memory copies shared by every caller. A null field makes the matching getter
     * reload that object from storage.
     */
    public static UserInfo mUserInfo;
    public static UserData mUserData;
    public static AddressBean mAddress;

    public static Login mLoin;


    private UserManager(Context context) {
        gson = new Gson();
        mContext = context;
    }

    /**
     * Creates the instance only on the first call. The second check inside the class lock means
     * two threads that both pass the first check still build only one instance. A context passed
     * on any later call is ignored.
     */
    public static UserManager newInstance(Context context) {

        if (instance == null) {
            synchronized (UserManager.class) {
                if (instance == null) {
                    instance = new UserManager(context);
                }
            }
        }
        return instance;
    }

    public static UserManager getInstance() {
        return instance;
    }

    /**
     * Replaces the cached info, writes it under USER_INFO and marks the state online, whatever the
     * token holds.
     */
    public void saveUserInfo(UserInfo userInfo) {
        mUserInfo = userInfo;
        saveUserInfo();
        CurrentState = STATE_ONLINE;
    }

    private void saveUserInfo() {
        String json = gson.toJson(mUserInfo);
        SPUtils.put(KM360Application.getInstance(), "USER_INFO", json);
    }

    public UserInfo getUserInfo() {
        // USER_INFO is read only when no copy is cached. With nothing stored, the default "{}"
        // parses to a UserInfo with default fields. If a null object was saved, the stored text is
        // "null" and Gson yields null, so a new UserInfo takes its place.
        if (mUserInfo == null) {
            String jstring = (String) SPUtils.get(KM360Application.getInstance(), "USER_INFO", "{}");
            Gson gson = new GsonBuilder().create();
            mUserInfo = gson.fromJson(jstring, UserInfo.class);
            if (mUserInfo == null)
                mUserInfo = new UserInfo();
        }
        // The state is recomputed from the token on every call: null or "" gives offline, anything
        // else gives online.
        String token = mUserInfo.getToken();
        if (TextUtils.isEmpty(token)) {
            CurrentState = STATE_OFFLINE;
        } else {
            CurrentState = STATE_ONLINE;
        }
        return mUserInfo;
    }

    /**
     * Goes through getUserInfo, so it may load from storage and it also refreshes CurrentState.
     */
    public boolean isLogin() {
        return !TextUtils.isEmpty(getUserInfo().getToken());
    }

    public void saveUserDetailData(UserData userData) {
        mUserData = userData;
        String json = gson.toJson(mUserData);
        SPUtils.put(KM360Application.getInstance(), "USER_DATA", json);
    }

    public void saveAddress(AddressBean address) {
        mAddress = address;
        String json = gson.toJson(address);
        SPUtils.put(KM360Application.getInstance(), "USER_ADDRESS", json);
    }

    public void saveUserLogin(Login login) {
        mLoin = login;
        String json = gson.toJson(login);
        SPUtils.put(KM360Application.getInstance(), "USER_LOGIN", json);
    }

    public Login getUserLogin() {
        // Same lazy load and null fallback as getUserInfo, under USER_LOGIN, but CurrentState is
        // not touched.
        if (mLoin == null) {
            String jstring = (String) SPUtils.get(KM360Application.getInstance(), "USER_LOGIN", "{}");
            Gson gson = new GsonBuilder().create();
            mLoin = gson.fromJson(jstring, Login.class);
            if (mLoin == null)
                mLoin = new Login();
        }
        return mLoin;
    }

    public AddressBean getAddress() {
        if (mAddress == null) {
            String jstring = (String) SPUtils.get(KM360Application.getInstance(), "USER_ADDRESS", "{}");
            Gson gson = new GsonBuilder().create();
            mAddress = gson.fromJson(jstring, AddressBean.class);
            if (mAddress == null)
                mAddress = new AddressBean();
        }
        return mAddress;
    }

    public UserData getUserDetailData() {
        if (mUserData == null) {
            String jstring = (String) SPUtils.get(KM360Application.getInstance(), "USER_DATA", "{}");
            Gson gson = new GsonBuilder().create();
            mUserData = gson.fromJson(jstring, UserData.class);
            if (mUserData == null)
                mUserData = new UserData();
        }
        return mUserData;
    }

    /**
     * Replaces info and detail data with empty objects and saves both, so later getters return
     * these empty copies instead of reloading the old stored ones. The cached address and login
     * are left as they are.
     */
    public void clearUserState() {
        mUserInfo = new UserInfo();
        mUserData = new UserData();
        saveUserDetailData(mUserData);
        saveUserInfo();
        CurrentState = STATE_OFFLINE;
    }
}
