package com.lannotia.lannotia360.event;

/**
 * 刷新类
 * */
public class LogoutRefresh {

}
