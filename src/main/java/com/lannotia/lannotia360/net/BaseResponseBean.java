/*
 * Wraps a main API reply: a result code, a message, a record count and a typed payload read from
 * "Data". isSuccess() tests the code, and checkResultCode() turns login-related failures into
 * TokenException.
 */
package com.lannotia.lannotia360.net;

import com.google.gson.annotations.SerializedName;
import com.lannotia.lannotia360.net.exception.TokenException;

/**
 * 康美360 接口的统一返回：ResultCode 为 0 表示成功
 */
public class BaseResponseBean<T> {

    private int ResultCode;
    private String ResultMessage;
    private int RecordsCount;
    @SerializedName("Data")
    public T data;

    public int getResultCode() {
        return ResultCode;
    }

    public String getResultMessage() {
        return ResultMessage;
    }

    public int getRecordsCount() {
        return RecordsCount;
    }

    public boolean isSuccess() {
        return ResultCode == 0;
    }

    /**
     * 登录失效（token 过期或未登录）时抛出 TokenException
     */
    public static void checkResultCode(BaseResponseBean response) throws Exception {
        String message = response.getResultMessage();
        // Throws only for a failed reply whose message mentions "token" or "登录". For example, code
        // 1 with "token expired" throws, while code 0, or a failure with any other message,
        // returns quietly.
        if (!response.isSuccess() && message != null && (message.contains("token") || message.contains("登录"))) {
            throw new TokenException(message);
        }
    }
}
