/*
 * Credentials come from system properties once, at class load, empty if unset; deliver treats only
 * code SUCCESS as success, and connection failures report NET_ERROR.
 */
package com.zallaro.core.net;

import com.lannotia.lannotia360.utils.BaseConstants;

/**
 * 问诊服务的应用凭证（系统属性 wlyy.app.id / wlyy.app.key / wlyy.app.secret，与服务器的配置相同）和地址
 */
public class HttpCode {

    public static String APP_ID = System.getProperty("wlyy.app.id", "");
    public static String APP_KEY = System.getProperty("wlyy.app.key", "");
    public static String APP_SECRET = System.getProperty("wlyy.app.secret", "");

    public static final String BASE_URL = BaseConstants.SERVER_URL + "wlyy/";

    public static final int SUCCESS = 0;
    /** 网络错误 */
    public static final int NET_ERROR = -1;
}
