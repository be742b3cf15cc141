/*
 * Holds user requests as nested HttpEvent subclasses; LoginNoAccount posts to user/loginNoAccount
 * and parses data as UserData.
 */
package com.zallaro.core.net.event;

import com.zallaro.core.net.HttpEvent;
import com.zallaro.core.net.HttpListener;
import com.zallaro.core.net.bean.UserData;

/**
 * 用户相关请求
 */
public class HttpUser {

    /**
     * 无账号登录：以用户编号登录问诊服务
     */
    public static class LoginNoAccount extends HttpEvent<UserData> {
        public LoginNoAccount(String number, String name, String mobile, String idNumber, String headUrl, String orgId,
                              HttpListener<UserData> listener) {
            super("user/loginNoAccount", UserData.class, listener);
            // Sent in this order after the credential fields; a null argument goes out as an empty
            // string.
            put("number", number);
            put("name", name);
            put("mobile", mobile);
            put("idNumber", idNumber);
            put("headUrl", headUrl);
            put("orgId", orgId);
        }
    }
}
