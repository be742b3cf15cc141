package com.km.hm_cn_hm.model;

/**
 * 服务器上的一条语音消息（getVoiceList 和 upload 的返回）
 */
public class ServerChatMessage {
    /** 服务器上的编号 */
    public long id;
    /** 服务器收到的时间（毫秒），分页按它 */
    public long timestamp;
    /** 发送者：账号，或手表自己的 imei */
    public String userId;
    /** 手表 imei */
    public String watchId;
    /** 语音下载地址（相对手表平台地址，或完整地址） */
    public String voiceDataUrl;
    /** 时长（秒） */
    public int voiceDuration;
}
