/*
 * Public-field record of one push message with its type, content and time.
 */
package com.km.hm_cn_hm.javabean;

/**
 * 一条推送记录
 */
public class RPushHistory {
    public String type;
    public String content;
    public long time;
}
