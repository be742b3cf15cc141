/*
 * Holds a list of per-device setting records. Each record is keyed by an imei string and carries
 * three numbered slots for each of three phone-number groups, plus integer switches, timing values
 * and user body figures. The outer class only wraps the list. ListBean is a plain mutable holder
 * whose setters store their arguments unchanged and whose getters return them, with no checks or
 * derived values.
 */
package com.km.hm_cn_hm.javabean;

import java.util.List;

public class DeviceSettingData {

    /**
     * Null until setList is called. The list reference is stored and returned as is, not copied.
     */
    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    public static class ListBean {

        /**
         * A String here, unlike the long imei in the other record classes, so joining against them
         * needs a conversion.
         */
        private String imei;
        /**
         * Numbered slots are separate fields, not an array. Code that loops over them must name
         * each one, and adding a fourth slot means a new field, getter and setter.
         */
        private String sosPhoneNo1;
        private String sosPhoneNo2;
        private String sosPhoneNo3;
        private String fallPhoneNo1;
        private String fallPhoneNo2;
        private String fallPhoneNo3;
        private String fmlyPhoneNo1;
        private String fmlyPhoneNo2;
        private String fmlyPhoneNo3;
        /**
         * Int flags and counters default to 0 when never set, so 0 is indistinguishable from an
         * absent value, and no range is enforced on any of them.
         */
        private int nonDistrub;
        private int fallDetect;
        /**
         * Accessors for uHeight, uWeight and uStep capitalize the U, as in getUHeight. Under
         * JavaBeans naming, a second capital letter keeps the derived property name as UHeight,
         * which differs from the field name uHeight, so tools matching by property name and tools
         * matching by field name see different keys.
         */
        private double uHeight;
        private double uWeight;
        private int uStep;
        /**
         * echoPrT and echoGpsT are bare ints with no unit fixed in code, so setters and readers
         * must agree on it themselves.
         */
        private int echoPrT;
        private int echoGpsT;
        /**
         * phoneLimitTime and phoneLimitOnoff are stored separately, and nothing here ties the time
         * value to the on/off value.
         */
        private int phoneLimitTime;
        private int phoneLimitOnoff;
        private int autoread;

        public String getImei() {
            return imei;
        }

        /**
         * Setter parameter names shadow the fields, which is why each assignment goes through
         * this.
         */
        public void setImei(String imei) {
            this.imei = imei;
        }

        public String getSosPhoneNo1() {
            return sosPhoneNo1;
        }

        public void setSosPhoneNo1(String sosPhoneNo1) {
            this.sosPhoneNo1 = sosPhoneNo1;
        }

        public String getSosPhoneNo2() {
            return sosPhoneNo2;
        }

        public void setSosPhoneNo2(String sosPhoneNo2) {
            this.sosPhoneNo2 = sosPhoneNo2;
        }

        public String getSosPhoneNo3() {
            return sosPhoneNo3;
        }

        public void setSosPhoneNo3(String sosPhoneNo3) {
            this.sosPhoneNo3 = sosPhoneNo3;
        }

        public String getFallPhoneNo1() {
            return fallPhoneNo1;
        }

        public void setFallPhoneNo1(String fallPhoneNo1) {
            this.fallPhoneNo1 = fallPhoneNo1;
        }

        public String getFallPhoneNo2() {
            return fallPhoneNo2;
        }

        public void setFallPhoneNo2(String fallPhoneNo2) {
            this.fallPhoneNo2 = fallPhoneNo2;
        }

        public String getFallPhoneNo3() {
            return fallPhoneNo3;
        }

        public void setFallPhoneNo3(String fallPhoneNo3) {
            this.fallPhoneNo3 = fallPhoneNo3;
        }

        public String getFmlyPhoneNo1() {
            return fmlyPhoneNo1;
        }

        public void setFmlyPhoneNo1(String fmlyPhoneNo1) {
            this.fmlyPhoneNo1 = fmlyPhoneNo1;
        }

        public String getFmlyPhoneNo2() {
            return fmlyPhoneNo2;
        }

        public void setFmlyPhoneNo2(String fmlyPhoneNo2) {
            this.fmlyPhoneNo2 = fmlyPhoneNo2;
        }

        public String getFmlyPhoneNo3() {
            return fmlyPhoneNo3;
        }

        public void setFmlyPhoneNo3(String fmlyPhoneNo3) {
            this.fmlyPhoneNo3 = fmlyPhoneNo3;
        }

        public int getNonDistrub() {
            return nonDistrub;
        }

        public void setNonDistrub(int nonDistrub) {
            this.nonDistrub = nonDistrub;
        }

        public int getFallDetect() {
            return fallDetect;
        }

        public void setFallDetect(int fallDetect) {
            this.fallDetect = fallDetect;
        }

        public double getUHeight() {
            return uHeight;
        }

        /**
         * Pairs with getUHeight by name. Renaming one without the other breaks the property
         * pairing for bean-based tools.
         */
        public void setUHeight(double uHeight) {
            this.uHeight = uHeight;
        }

        public double getUWeight() {
            return uWeight;
        }

        public void setUWeight(double uWeight) {
            this.uWeight = uWeight;
        }

        public int getUStep() {
            return uStep;
        }

        public void setUStep(int uStep) {
            this.uStep = uStep;
        }

        public int getEchoPrT() {
            return echoPrT;
        }

        public void setEchoPrT(int echoPrT) {
            this.echoPrT = echoPrT;
        }

        public int getEchoGpsT() {
            return echoGpsT;
        }

        public void setEchoGpsT(int echoGpsT) {
            this.echoGpsT = echoGpsT;
        }

        public int getPhoneLimitTime() {
            return phoneLimitTime;
        }

        public void setPhoneLimitTime(int phoneLimitTime) {
            this.phoneLimitTime = phoneLimitTime;
        }

        public int getPhoneLimitOnoff() {
            return phoneLimitOnoff;
        }

        public void setPhoneLimitOnoff(int phoneLimitOnoff) {
            this.phoneLimitOnoff = phoneLimitOnoff;
        }

        public int getAutoread() {
            return autoread;
        }

        public void setAutoread(int autoread) {
            this.autoread = autoread;
        }
    }
}
