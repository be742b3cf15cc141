/*
 * Generic envelope whose content RetrofitMethods.commonRequest unwraps after checking errorCode.
 */
package com.km.hm_cn_hm.model;

/**
 * 手表平台的返回（Retrofit）：errorCode > 0 出错，content 是数据
 */
public class KmResult<T> {

    public int errorCode;
    public String msg;
    public T content;
}
