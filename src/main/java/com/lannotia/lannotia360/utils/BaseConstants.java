package com.lannotia.lannotia360.utils;

public class BaseConstants {

    /** 服务器地址：系统属性 km360.server，默认本机 */
    public static final String SERVER_URL = System.getProperty("km360.server", "http://127.0.0.1:8360/");

    /** 康美360 接口 */
    public static final String KM360_API = SERVER_URL + "km360/";

    /** 康美360 H5 页面（结尾不带 "/"） */
    public static final String KM360_URL = SERVER_URL.substring(0, SERVER_URL.length() - 1);

    /** 部位自诊 H5 */
    public static final String SELF_TREATMENT = SERVER_URL + "selftreatment/";

    /** 康美优品 H5，后接 "phone=..." */
    public static final String PROVIDE_H5 = SERVER_URL + "provide/index.html?";

    /** 康美360 开放接口 */
    public static final String OPEN_API = SERVER_URL + "openapi/";

    /** 开放接口的 key：系统属性 km360.openapi.key，与服务器的配置相同 */
    public static final String OPEN_API_KEY = System.getProperty("km360.openapi.key", "");
}
