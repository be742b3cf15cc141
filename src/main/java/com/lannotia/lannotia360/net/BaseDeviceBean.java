/*
 * Holds a device-platform reply: an integer error code, a message and an untyped content value,
 * exposed through getters and printed on one line by toString().
 */
package com.lannotia.lannotia360.net;

/**
 * 设备平台的应答：errorCode 为 0 时成功，msg 为说明，content 为内容
 */
public class BaseDeviceBean {

    private int errorCode;
    private String msg;
    private Object content;

    public int getErrorCode() {
        return errorCode;
    }

    public String getMsg() {
        return msg;
    }

    public Object getContent() {
        return content;
    }

    @Override
    public String toString() {
        return "BaseDeviceBean{errorCode=" + errorCode + ", msg='" + msg + "', content=" + content + "}";
    }
}
