/*
 * Identifier and signature for the IM login, read by TimApplication; Gson fills the fields by
 * name.
 */
package com.zallaro.core.net.bean;

/**
 * IM 登录配置
 */
public class IMConfig {

    private String identifier;
    private String userSig;

    public String getIdentifier() {
        return identifier;
    }

    public String getUserSig() {
        return userSig;
    }
}
