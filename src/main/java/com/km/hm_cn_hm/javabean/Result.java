/*
 * Reply wrapper with an error code, a message and a content value. Content is held as Object, so
 * callers must cast or convert it to the type a request expects.
 */
package com.km.hm_cn_hm.javabean;

/**
 * 手表平台的返回：errorCode <= 0 成功，content 是数据
 */
public class Result {

    private int errorCode;
    private String msg;
    private Object content;

    public int getErrorCode() {
        return errorCode;
    }

    public void setErrorCode(int errorCode) {
        this.errorCode = errorCode;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public Object getContent() {
        return content;
    }

    public void setContent(Object content) {
        this.content = content;
    }
}
