package com.lannotia.lannotia360.event;

/**
 * H5页面点击之后 打开图片
 * */

public class H5OpenPicture {

}
