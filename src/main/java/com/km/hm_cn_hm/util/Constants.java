package com.km.hm_cn_hm.util;

/**
 * Holds shared constants for the chat and voice screens.
 */
public class Constants {
    //5分钟内的聊天消息合并显示时间
    public static final int CHAT_MSG_TIME_SHOW_SPACE = 5 * 60 * 1000;

    public interface ContentType {
        int TEXT = 1;//文字
        int VOICE = 2;//语音
        int IMAGE = 3;//图片
        int TIP = 4;//消息提示
    }

    public interface LayoutType {
        int LEFT = 0;//左
        int RIGHT = 1;//右
        int CENTER = 2;//中间
    }
    public static final int VOICE_PAGE_SIZE = 15;//语音分页条数
}
