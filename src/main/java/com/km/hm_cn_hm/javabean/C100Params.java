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
}
