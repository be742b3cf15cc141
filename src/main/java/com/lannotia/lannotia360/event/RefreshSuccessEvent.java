package com.lannotia.lannotia360.event;

/**
 * 刷新成功的连接事件
 * */

public class RefreshSuccessEvent {

}
