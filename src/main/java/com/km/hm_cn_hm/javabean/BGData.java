/*
 * Wraps a list of ListEntity records, each holding two Strings, an int and a long, read and
 * written through plain accessors with no checks; the list is null until setList runs and getList
 * returns the same reference.
 */
package com.km.hm_cn_hm.javabean;

import java.util.List;

public class BGData {

    private List<ListEntity> list;

    public void setList(List<ListEntity> list) {
        this.list = list;
    }

    public List<ListEntity> getList() {
        return list;
    }

    /**
     * createDate is a String here while BOData keeps createDate as a long, and imei is a long here
     * but a String in BOData, so code that handles both kinds of record cannot share one parser.
     */
    public static class ListEntity {
        private  String bsTime;
        private  String createDate;
        private  int glu;
        private long imei;

        public void setBsTime(String bsTime) {
            this.bsTime = bsTime;
        }

        public void setCreateDate(String createDate) {
            this.createDate = createDate;
        }

        public void setGlu(int glu) {
            this.glu = glu;
        }

        public void setImei(long imei) {
            this.imei = imei;
        }

        public String getBsTime() {
            return bsTime;
        }

        public String getCreateDate() {
            return createDate;
        }

        public int getGlu() {
            return glu;
        }

        public long getImei() {
            return imei;
        }
    }
}
