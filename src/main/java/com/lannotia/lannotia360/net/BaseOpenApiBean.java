/*
 * Public fields are named like the reply's JSON keys; data is filled from "ReturnData".
 */
package com.lannotia.lannotia360.net;

import com.google.gson.annotations.SerializedName;

/**
 * 康美360 开放接口的统一返回
 */
public class BaseOpenApiBean<T> {

    public boolean IsSuccess;
    public String ReturnMessage;
    @SerializedName("ReturnData")
    public T data;
}
