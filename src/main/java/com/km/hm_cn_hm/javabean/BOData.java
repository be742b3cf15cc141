/*
 * Wraps a list of ListEntity records and only stores and returns values: each setter assigns one
 * field and each getter returns it, with no validation or conversion. The list is null until
 * setList runs, and getList returns that same list, not a copy.
 */
package com.km.hm_cn_hm.javabean;

import java.util.List;

public class BOData {

    private List<ListEntity> list;
    public void setList(List<ListEntity> list) {
        this.list = list;
    }
    public List<ListEntity> getList() {
        return list;
    }

    public static class ListEntity {

        /**
         * sno, imsi, typeid, oxyCount and itemno are typed Object, so they accept any value;
         * callers must check the type before casting, and each reads null if never set.
         */
        private Object sno;
        /**
         * imei is a String here, while BGData, BPData and CheckData keep imei as a long; moving a
         * value between them needs parsing, and a long keeps no leading zeros.
         */
        private String imei;
        private Object imsi;
        private Object typeid;
        private String oxyTime;
        private Object oxyCount;
        private Object itemno;
        /**
         * puls and spo2 are ints that read 0 when never set, so a stored 0 cannot be told apart
         * from a missing value.
         */
        private int puls;
        private int spo2;
        /**
         * createDate is a long here but a String in BGData and BPData, so the two date forms need
         * separate handling.
         */
        private long createDate;

        public void setSno(Object sno) {
            this.sno = sno;
        }

        public void setImei(String imei) {
            this.imei = imei;
        }

        public void setImsi(Object imsi) {
            this.imsi = imsi;
        }

        public void setTypeid(Object typeid) {
            this.typeid = typeid;
        }

        public void setOxyTime(String oxyTime) {
            this.oxyTime = oxyTime;
        }

        public void setOxyCount(Object oxyCount) {
            this.oxyCount = oxyCount;
        }

        public void setItemno(Object itemno) {
            this.itemno = itemno;
        }

        public void setPuls(int puls) {
            this.puls = puls;
        }

        public void setSpo2(int spo2) {
            this.spo2 = spo2;
        }

        public void setCreateDate(long createDate) {
            this.createDate = createDate;
        }

        public Object getSno() {
            return sno;
        }

        public String getImei() {
            return imei;
        }

        public Object getImsi() {
            return imsi;
        }

        public Object getTypeid() {
            return typeid;
        }

        public String getOxyTime() {
            return oxyTime;
        }

        public Object getOxyCount() {
            return oxyCount;
        }

        public Object getItemno() {
            return itemno;
        }

        public int getPuls() {
            return puls;
        }

        public int getSpo2() {
            return spo2;
        }

        public long getCreateDate() {
            return createDate;
        }
    }
}
