/*
 * Public-field holder for an account's name, sex, birthday and phone, all strings.
 */
package com.km.hm_cn_hm.model;

/**
 * 账号的个人信息
 */
public class User {
    public String name;
    public String sex;
    public String birthday;
    public String phone;
}
