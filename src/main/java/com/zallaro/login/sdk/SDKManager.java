/*
 * Implements both SDK entry points as a chain of requests that ends in a chat login. The detailed
 * startConsult runs loginNoAccount: a credential check, an account-less login, an IM config fetch,
 * then TimApplication.loginTimchat. The short form runs loginAccount, which begins at the IM
 * config fetch. Each stage starts the next from its success listener, and results are stored in
 * BaseApplication.instance, so the rest of the app sees user data and IM config. callBack hears
 * onSuccess only when every stage has succeeded.
 */
package com.zallaro.login.sdk;

import android.content.Context;

import com.zallaro.core.base.BaseApplication;
import com.zallaro.core.net.HttpClient;
import com.zallaro.core.net.HttpCode;
import com.zallaro.core.net.HttpListener;
import com.zallaro.core.net.bean.IMConfig;
import com.zallaro.core.net.bean.UserData;
import com.zallaro.core.net.event.HttpIMConfig;
import com.zallaro.core.net.event.HttpUser;
import com.lannotia.lannotia360.utils.LogUtils;
import com.lannotia.lannotia360.utils.SPUtils;
import com.zallaro.imchat.TimApplication;
import com.tencent.TIMCallBack;

class SDKManager implements SdkInterface {
    public static final String TAG = "SDKManager";

    public SDKManager() {
    }

    @Override
    public void startConsult(Context context, String number, String name, String mobile, String idNumber, String headUrl, String orgId, SdkCallBack callBack) {
        loginNoAccount(context, number, name, mobile, idNumber, headUrl, orgId, callBack);
    }

    @Override
    public void startConsult(Context context, SdkCallBack callBack) {
        loginAccount(context, callBack);
    }

    public void loginNoAccount(final Context context, String number, String name, String mobile, String idNumber, String headUrl, String orgId, final SdkCallBack callBack) {
        // If any credential constant is empty, it fails at once with status 0 and sends no
        // request.
        if (HttpCode.APP_ID.isEmpty() || HttpCode.APP_KEY.isEmpty() || HttpCode.APP_SECRET.isEmpty()) {
            callBack.onError(0, "HttpCode is invalid");
            return;
        }
        // Nothing after start() waits for the result; the chain continues only inside the
        // listeners.
        new HttpClient(context, new HttpUser.LoginNoAccount(number, name, mobile, idNumber, headUrl, orgId, new HttpListener<UserData>() {
            @Override
            public void onError(int status, String error) {
                LogUtils.d(SDKManager.TAG, "login error , code : " + status + " , msg : " + error);
                // Login failures pass the server's status and message through unchanged, while
                // later stages always report status 0.
                callBack.onError(status, error);
            }

            @Override
            public void onSuccess(UserData data) {
                BaseApplication.instance.setUserData(data);
                // Saved before the IM config fetch, so the login info and time stay saved even
                // when a later stage fails and user data is reset.
                SPUtils.saveLoginInfo(context, number, name, mobile, idNumber, headUrl, orgId);
                SPUtils.saveLoginTime(context, System.currentTimeMillis());
                new HttpClient(context, new HttpIMConfig(new HttpListener<IMConfig>() {
                    @Override
                    public void onError(int status, String error) {
                        LogUtils.d(SDKManager.TAG, "updateIMConfig onError!");
                        callBack.onError(0, "updateIMConfig onError!");
                        // Undoes the stored login by replacing user data with an empty UserData;
                        // the saved login info and time are left in place.
                        BaseApplication.instance.setUserData(new UserData());
                    }

                    @Override
                    public void onSuccess(IMConfig data) {
                        LogUtils.d(SDKManager.TAG, "updateIMConfig onSuccess : ");
                        BaseApplication.instance.setIMConfig(data);
                        TimApplication.loginTimchat(new TIMCallBack() {
                            @Override
                            public void onError(int code, String desc) {
                                LogUtils.d(SDKManager.TAG, "loginTimchat onError : ");
                                callBack.onError(0, "loginTimchat onError");
                                // A chat login failure rolls back both user data and IM config to
                                // empty objects.
                                BaseApplication.instance.setUserData(new UserData());
                                BaseApplication.instance.setIMConfig(new IMConfig());
                            }

                            @Override
                            public void onSuccess() {
                                LogUtils.d(SDKManager.TAG, "loginTimchat onSuccess : ");
                                // JPUSH_STATE is set to true only after the whole chain succeeds,
                                // just before callBack.onSuccess.
                                SPUtils.put(context, "JPUSH_STATE", true);
                                callBack.onSuccess();
                            }
                        });
                    }
                })).start();
            }
        })).start();
    }

    /**
     * Skips the credential check and the login request and starts at the IM config fetch. Its
     * failure paths reset user data and IM config the same way loginNoAccount's do.
     */
    public void loginAccount(final Context context, final SdkCallBack callBack) {
        new HttpClient(context, new HttpIMConfig(new HttpListener<IMConfig>() {
            @Override
            public void onError(int status, String error) {
                LogUtils.d(SDKManager.TAG, "updateIMConfig onError!");
                callBack.onError(0, "updateIMConfig onError!");
                BaseApplication.instance.setUserData(new UserData());
            }

            @Override
            public void onSuccess(IMConfig data) {
                LogUtils.d(SDKManager.TAG, "updateIMConfig onSuccess : ");
                BaseApplication.instance.setIMConfig(data);
                TimApplication.loginTimchat(new TIMCallBack() {
                    @Override
                    public void onError(int code, String desc) {
                        LogUtils.d(SDKManager.TAG, "loginTimchat onError : ");
                        callBack.onError(0, "loginTimchat onError");
                        BaseApplication.instance.setUserData(new UserData());
                        BaseApplication.instance.setIMConfig(new IMConfig());
                    }

                    @Override
                    public void onSuccess() {
                        LogUtils.d(SDKManager.TAG, "loginTimchat onSuccess : ");
                        SPUtils.put(context, "JPUSH_STATE", true);
                        callBack.onSuccess();
                    }
                });
            }
        })).start();
    }
}
