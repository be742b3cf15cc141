/*
 * Holds three string values with plain getters and setters, with no checks or conversion on what
 * is stored.
 */
package com.km.hm_cn_hm.base;

public class SettingViewHolder {

    /**
     * All three fields start as null and stay so until their setters are called.
     */
    private String singleData;
    private String text_time;
    private String binaryWeek;

    public String getSingleData() {
        return singleData;
    }

    public void setSingleData(String singleData) {
        this.singleData = singleData;
    }

    public String getText_time() {
        return text_time;
    }

    public void setText_time(String text_time) {
        this.text_time = text_time;
    }

    public String getBinaryWeek() {
        return binaryWeek;
    }

    public void setBinaryWeek(String binaryWeek) {
        this.binaryWeek = binaryWeek;
    }
}
