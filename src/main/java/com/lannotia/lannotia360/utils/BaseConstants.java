package com.lannotia.lannotia360.utils;

public class BaseConstants {

    /** 服务器地址：系统属性 km360.server，默认本机 */
    public static final String SERVER_URL = System.getProperty("km360.server", "http://127.0.0.1:8360/");

    /** 康美360 接口 */
    public static final String KM360_API = SERVER_URL + "km360/";
}
