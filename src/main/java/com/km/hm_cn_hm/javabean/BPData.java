/*
 * Wraps a list of ListEntity records, each holding two Strings, a long and three ints, set and
 * read through plain accessors that store and return values unchanged; the list stays null until
 * setList is called.
 */
package com.km.hm_cn_hm.javabean;

import java.util.List;

public class BPData {

    private List<ListEntity> list;

    public void setList(List<ListEntity> list) {
        this.list = list;
    }

    public List<ListEntity> getList() {
        return list;
    }

    public static class ListEntity {
        private String bpTime;
        private String createDate;
        /**
         * imei is a long, as in BGData, unlike the String imei in BOData.
         */
        private long imei;
        private int puls;
        /**
         * hPressure and lPressure are stored independently: the setters accept any int, nothing
         * checks one against the other, and both read 0 if never set.
         */
        private int hPressure;
        private int lPressure;

        public void setBpTime(String bpTime) {
            this.bpTime = bpTime;
        }

        public void setCreateDate(String createDate) {
            this.createDate = createDate;
        }

        public void setImei(long imei) {
            this.imei = imei;
        }

        public void setPuls(int puls) {
            this.puls = puls;
        }

        public void setHPressure(int hPressure) {
            this.hPressure = hPressure;
        }

        public void setLPressure(int lPressure) {
            this.lPressure = lPressure;
        }

        public String getBpTime() {
            return bpTime;
        }

        public String getCreateDate() {
            return createDate;
        }

        public long getImei() {
            return imei;
        }

        public int getPuls() {
            return puls;
        }

        public int getHPressure() {
            return hPressure;
        }

        public int getLPressure() {
            return lPressure;
        }
    }
}
