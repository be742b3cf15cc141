package com.km.hm_cn_hm.model;

/**
 * 服务器上的一条语音消息
 */
public class ServerChatMessage {
    public long timestamp;
    public String userId;
    public String watchId;
    public String voiceDataUrl;
    public int voiceDuration;
}
