/*
 * Public-field holder for a bound watch's IMEI, wearer name, phone and int myWear value.
 */
package com.km.hm_cn_hm.model;

/**
 * 绑定的手表和佩戴者
 */
public class DeviceInfo {
    public String imei;
    public int myWear;
    public String name;
    public String phone;
}
