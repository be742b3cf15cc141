/*
 * Plain holder for the settings of a C100 watch, with a getter and setter per field and no checks.
 * Values outside the listed codes are stored as given. The alarm, quiet-time and location-period
 * fields are packed strings whose entries are separated by |. Alarm and quiet-time entries carry a
 * hex weekday value after the colon. qttfcl is kept apart from the entries in qtt, so switching it
 * does not change the stored periods.
 */
package com.km.hm_cn_hm.javabean;

/**
 * C100 手表参数
 */
public class C100Params {

    /** 闹钟："分钟:星期十六进制|..." */
    private String ast;
    /** 免打扰时段："开始分钟-结束分钟:星期十六进制|..." */
    private String qtt;
    /** 免打扰总开关 */
    private boolean qttfcl;
    /** 定位时段："开始秒-结束秒|..." */
    private String dst;
    /** 工作模式：0 省电，1 体验，2 跟踪 */
    private int wmode;
    /** 手表音量：1-6，0 为未设置 */
    private int vol;
    /** 提醒方式：0 关闭，1 铃声，2 震动，3 铃声加震动 */
    private int belltype;
    /** 来电铃声开关 */
    private boolean callbelltype;
    /** 手表语言：0 英文，1 简体中文，3 繁体中文，255 跟随系统 */
    private int lang;
    /** 回拨监听开关 */
    private boolean relisten;
    /** 免提通话开关 */
    private boolean callmode;
    /** 即时监听开关 */
    private boolean imlisten;

    public String getAst() {
        return ast;
    }

    public void setAst(String ast) {
        this.ast = ast;
    }

    public String getQtt() {
        return qtt;
    }

    public void setQtt(String qtt) {
        this.qtt = qtt;
    }

    public boolean isQttfcl() {
        return qttfcl;
    }

    public void setQttfcl(boolean qttfcl) {
        this.qttfcl = qttfcl;
    }

    public String getDst() {
        return dst;
    }

    public void setDst(String dst) {
        this.dst = dst;
    }

    public int getWmode() {
        return wmode;
    }

    public void setWmode(int wmode) {
        this.wmode = wmode;
    }

    public int getVol() {
        return vol;
    }

    public void setVol(int vol) {
        this.vol = vol;
    }

    public int getBelltype() {
        return belltype;
    }

    public void setBelltype(int belltype) {
        this.belltype = belltype;
    }

    public boolean isCallbelltype() {
        return callbelltype;
    }

    public void setCallbelltype(boolean callbelltype) {
        this.callbelltype = callbelltype;
    }

    public int getLang() {
        return lang;
    }

    public void setLang(int lang) {
        this.lang = lang;
    }

    public boolean isRelisten() {
        return relisten;
    }

    public void setRelisten(boolean relisten) {
        this.relisten = relisten;
    }

    public boolean isCallmode() {
        return callmode;
    }

    public void setCallmode(boolean callmode) {
        this.callmode = callmode;
    }

    public boolean isImlisten() {
        return imlisten;
    }

    public void setImlisten(boolean imlisten) {
        this.imlisten = imlisten;
    }
}
