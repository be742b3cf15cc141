package com.lannotia.lannotia360.event;

/**
 * activity放到后台。进入到后台了
 * */

public class DestroyEvent {

}
