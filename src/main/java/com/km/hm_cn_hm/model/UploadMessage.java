package com.km.hm_cn_hm.model;

/**
 * 上传的一条语音消息
 */
public class UploadMessage {
    public String account;
    public String imei;
    /** 语音数据（Base64） */
    public String voiceData;
    public int voiceDuration;
}
