package com.lannotia.lannotia360.event;

/**
 * 更新提示事件
 */

public class AppUpdate {

}
