package com.lannotia.lannotia360.event;

/**
 * H5读取刷新
 * */

public class H5RefreshEvent {

}
