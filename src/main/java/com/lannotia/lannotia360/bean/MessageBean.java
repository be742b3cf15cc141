/*
 * Carries one message's id, title, content, creation time and an extra string value, all read-only
 * here, plus a select flag that the message list toggles. The flag is transient, so serializers
 * that honour the modifier skip it, and it starts false on each new object.
 */
package com.lannotia.lannotia360.bean;

/**
 * 消息中心的一条消息；StrValue 是跳转用的 JSON（type、lat、lon、imei、address）
 */
public class MessageBean {

    private String ID;
    private String Title;
    private String Content;
    private String CreateTime;
    private String StrValue;
    /** 是否选中（本地） */
    private transient boolean select;

    public String getID() {
        return ID;
    }

    public String getTitle() {
        return Title;
    }

    public String getContent() {
        return Content;
    }

    public String getCreateTime() {
        return CreateTime;
    }

    public String getStrValue() {
        return StrValue;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }
}
