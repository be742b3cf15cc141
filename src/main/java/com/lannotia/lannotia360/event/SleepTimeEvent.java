/*
 * Event wrapping a PostHealthDataBean given at construction and returned unchanged by getData; it
 * has no setter.
 */
package com.lannotia.lannotia360.event;

import com.lannotia.lannotia360.bean.PostHealthDataBean;

/**
 * 睡眠页面时长改变
 * */
public class SleepTimeEvent {

   private PostHealthDataBean postData;
    public SleepTimeEvent(PostHealthDataBean postData) {
        this.postData = postData;
    }

    public PostHealthDataBean getData() {
        return postData;
    }
}
