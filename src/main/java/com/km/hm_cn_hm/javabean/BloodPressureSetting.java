/*
 * Holds four int values and a String status as a flat object with no list wrapper, unlike the list
 * classes alongside it; each accessor reads or writes one field directly.
 */
package com.km.hm_cn_hm.javabean;

public class BloodPressureSetting {

    /**
     * Fields are declared bpdH, bpdL, bpsL, bpsH while the accessors come in another order;
     * setters take any int, so no relation between H and L values is enforced.
     */
    private int bpdH;
    private int bpdL;
    private int bpsL;
    private int bpsH;
    private String status;

    public int getBpdH() {
        return bpdH;
    }

    public void setBpdH(int bpdH) {
        this.bpdH = bpdH;
    }

    public int getBpsL() {
        return bpsL;
    }

    public void setBpsL(int bpsL) {
        this.bpsL = bpsL;
    }

    public int getBpdL() {
        return bpdL;
    }

    public void setBpdL(int bpdL) {
        this.bpdL = bpdL;
    }

    public int getBpsH() {
        return bpsH;
    }

    public void setBpsH(int bpsH) {
        this.bpsH = bpsH;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }
}
