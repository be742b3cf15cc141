/*
 * Carries a consultation request's ID card number, name, phone, sex code and SMS trigger value,
 * all fixed by the single constructor since the class has no accessors.
 */
package com.lannotia.lannotia360.bean;

/**
 * 中医会诊 数据请求bean
 */
public class ChineseMedicalRequest {

    private String idcard;
    private String name;
    private String phone;
    private int sex;
    private String tirggerSms;

    /**
     * The phonenumber argument is stored in the field phone.
     */
    public ChineseMedicalRequest(String idcard, String name, String phonenumber, int sex, String tirggerSms) {
        this.idcard = idcard;
        this.name = name;
        this.phone = phonenumber;
        this.sex = sex;
        this.tirggerSms = tirggerSms;
    }

}
