package com.lannotia.lannotia360.event;

/**
 * 刷新UI事件
 * */

public class RefreshUIEvent {

}
