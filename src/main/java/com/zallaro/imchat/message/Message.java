/*
 * Wraps one TIMMessage for the chat list: side, kind and content all come from it, and a message
 * counts as an image only when its type equals TIMMessage.IMAGE.
 */
package com.zallaro.imchat.message;

import com.tencent.TIMMessage;

/**
 * 聊天消息：文字或图片
 */
public class Message {

    private final TIMMessage mMessage;

    public Message(TIMMessage message) {
        mMessage = message;
    }

    public TIMMessage getMessage() {
        return mMessage;
    }

    public boolean isSelf() {
        return mMessage.isSelf();
    }

    public boolean isImage() {
        return TIMMessage.IMAGE.equals(mMessage.getType());
    }

    /** 文字，或图片地址 */
    public String getContent() {
        return mMessage.getContent();
    }
}
