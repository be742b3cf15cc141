package com.km.hm_cn_hm.model;

/**
 * 本机保存的一条语音消息：数据库 KM_CHAT 的表 chat_message 的一行（ChatMessageDbHelper）
 */
public class ChatMessage {

    /** uploadState：发送中 */
    public static final int UPLOADING = 0;
    /** uploadState：已在服务器上（发出成功，或从服务器收到） */
    public static final int UPLOADED = 1;
    /** uploadState：发送失败，可重发 */
    public static final int UPLOAD_FAILED = 2;

    /** 行号 _id */
    public long id;
    /** 时间的显示文字 */
    public String timeDateStr;
    /** 时间（毫秒）：发出成功或收到的消息是服务器的时间 */
    public long timestamp;
    /** 本机登录的账号（这份聊天记录属于谁） */
    public String userId;
    /** 手表 imei */
    public String watchId;
    /** 服务器上的语音地址，未发出时为 null */
    public String voiceDataUrl;
    /** 本机的语音文件，未下载时为 null */
    public String voiceLocalPath;
    /** 时长（秒） */
    public int voiceDuration;
    /** Constants.ContentType */
    public int contentType;
    /** Constants.LayoutType：RIGHT 是本账号发的，LEFT 是手表（或绑定同一手表的其他账号）发的 */
    public int layoutType;
    /** 1：在这条消息上方显示时间（与上一条相隔 5 分钟以上） */
    public int showTimeFlag;
    /** UPLOADING / UPLOADED / UPLOAD_FAILED */
    public int uploadState;
    /** 发送者头像地址，没有时为 null */
    public String headPicUrl;
}
