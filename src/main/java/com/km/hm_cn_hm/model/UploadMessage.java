/*
 * Request body for one voice message. The constructor fills all four public fields, so the audio
 * must already be Base64-encoded when the object is built.
 */
package com.km.hm_cn_hm.model;

/**
 * 上传的一条语音消息（voice/upload 的请求体）
 */
public class UploadMessage {
    /** 发送的账号 */
    public String account;
    /** 发给哪只手表 */
    public String imei;
    /** 语音数据（AMR，Base64） */
    public String voiceData;
    /** 时长（秒） */
    public int voiceDuration;

    public UploadMessage(String account, String imei, String voiceData, int voiceDuration) {
        this.account = account;
        this.imei = imei;
        this.voiceData = voiceData;
        this.voiceDuration = voiceDuration;
    }
}
