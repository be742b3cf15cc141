/*
 * Carries an event payload of type T set at construction, plus an optional second payload of the
 * same type, an integer event code and a free-form tag object.
 */
package com.km.hm_cn_hm.event;

public class EventMessage<T> {


    /**
     * 外部自定义的tag
     */
    private  Object Tag;

    public Object getTag() {
        return Tag;
    }

    public void setTag(Object tag) {
        Tag = tag;
    }

    /**
     * 其他额外的参数
     */
    private T message2;

    public T getMessage2() {
        return message2;
    }

    public void setMessage2(T message2) {
        this.message2 = message2;
    }

    /**
     * 事件码
     */
    private int eventCode;

    public int getEventCode() {
        return eventCode;
    }

    public void setEventCode(int eventCode) {
        this.eventCode = eventCode;
    }

    /**
     * 传递的信息
     */
    private T message;

    /**
     * Only the main payload is set here; the event code stays 0 and the tag and second payload
     * stay null until their setters run.
     */
    public EventMessage(T message) {
        this.message = message;
    }

    public T getMessage() {
        return message;
    }

    public void setMessage(T message) {
        this.message = message;
    }
}
