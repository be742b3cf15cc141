/*
 * Session token HttpClient sends as a header; null in a new instance.
 */
package com.zallaro.core.net.bean;

/**
 * 问诊用户
 */
public class UserData {

    private String token;

    public String getToken() {
        return token;
    }
}
