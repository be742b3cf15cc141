/*
 * Event with a position and an optional flag; the one-argument constructor leaves flag at zero.
 */
package com.lannotia.lannotia360.event;

/**
 * Home界面跳转事件
 * */
public class HomeJump {

    public int postion;
    public int flag;//标识
    public HomeJump(int postion) {
        this.postion = postion;
    }
    public HomeJump(int position, int flag) {
        this.postion = position;
        this.flag = flag;
    }

}
