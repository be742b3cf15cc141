/*
 * Unchecked exception that carries the platform's errorCode alongside its message; commonRequest
 * throws it inside its Rx map step.
 */
package com.km.hm_cn_hm.retrofit;

/**
 * 手表平台返回的错误
 */
public class ApiException extends RuntimeException {

    private final int errorCode;

    public ApiException(int errorCode, String msg) {
        super(msg);
        this.errorCode = errorCode;
    }

    public int getErrorCode() {
        return errorCode;
    }
}
