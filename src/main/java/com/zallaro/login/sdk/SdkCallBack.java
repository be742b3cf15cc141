package com.zallaro.login.sdk;

/**
 * 问诊 SDK 登录结果
 */
public interface SdkCallBack {
    /**
     * Reports a failed login with its code and message.
     */
    void onError(int code, String msg);

    /**
     * Reports a successful login.
     */
    void onSuccess();
}
