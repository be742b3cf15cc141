/* Stand-in for the Tencent IM SDK's message (which no registry serves): a text, or a picture (a local path before sending, its address after). */
package com.tencent;

import org.json.JSONObject;

public class TIMMessage {
    public static final String TEXT = "text";
    public static final String IMAGE = "image";

    private long mSeq;
    private String mSender;
    private String mType;
    private String mContent;

    public static TIMMessage text(String text) {
        TIMMessage message = new TIMMessage();
        message.mType = TEXT;
        message.mContent = text;
        return message;
    }

    public static TIMMessage image(String path) {
        TIMMessage message = new TIMMessage();
        message.mType = IMAGE;
        message.mContent = path;
        return message;
    }

    static TIMMessage fromJson(JSONObject json) {
        TIMMessage message = new TIMMessage();
        message.mSeq = json.optLong("seq");
        message.mSender = json.optString("sender");
        message.mType = json.optString("type");
        message.mContent = json.optString("content");
        return message;
    }

    long getSeq() {
        return mSeq;
    }

    public boolean isSelf() {
        return mSender != null && mSender.equals(TIMManager.getInstance().getLoginUser());
    }

    public String getType() {
        return mType;
    }

    /** The text, or the picture's path or address. */
    public String getContent() {
        return mContent;
    }
}
