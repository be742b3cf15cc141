/*
 * Holds a list of event records, each with a key, an event date, a device imei, an int type, a
 * position stored both as doubles and as strings, and an address. FallLocationData only wraps the
 * list. ListEntity is a mutable holder whose setters store values and whose getters return them
 * unchanged.
 */
package com.km.hm_cn_hm.javabean;

import java.util.List;

public class FallLocationData {

    /**
     * Null until setList is called, and the caller's list reference is kept, not copied.
     */
    private List<ListEntity> list;

    public void setList(List<ListEntity> list) {
        this.list = list;
    }

    public List<ListEntity> getList() {
        return list;
    }

    public static class ListEntity {
        /**
         * Defaults to an empty string, so getAddress stays non-null unless setAddress(null) is
         * called.
         */
        private String address = "";
        private String createDate;
        private String emgDate;
        /**
         * Primitive key, imei, type and coordinates read 0 or 0.0 until set, so zero also means
         * "never supplied".
         */
        private long emgKey;
        /**
         * The string position fields and the double pair are set independently and never
         * reconciled with each other.
         */
        private String gpsEwLng;
        private double gpsLat;
        private double gpsLng;
        private String gpsNsLat;
        private long imei;
        /**
         * Any int is accepted, and no set of allowed type values is enforced here.
         */
        private int type;
        private String updateDate;

        public void setAddress(String address) {
            this.address = address;
        }

        public void setCreateDate(String createDate) {
            this.createDate = createDate;
        }

        public void setEmgDate(String emgDate) {
            this.emgDate = emgDate;
        }

        public void setEmgKey(long emgKey) {
            this.emgKey = emgKey;
        }

        public void setGpsEwLng(String gpsEwLng) {
            this.gpsEwLng = gpsEwLng;
        }

        public void setGpsLat(double gpsLat) {
            this.gpsLat = gpsLat;
        }

        public void setGpsLng(double gpsLng) {
            this.gpsLng = gpsLng;
        }

        public void setGpsNsLat(String gpsNsLat) {
            this.gpsNsLat = gpsNsLat;
        }

        public void setImei(long imei) {
            this.imei = imei;
        }

        public void setType(int type) {
            this.type = type;
        }

        public void setUpdateDate(String updateDate) {
            this.updateDate = updateDate;
        }

        public String getAddress() {
            return address;
        }

        public String getCreateDate() {
            return createDate;
        }

        public String getEmgDate() {
            return emgDate;
        }

        public long getEmgKey() {
            return emgKey;
        }

        public String getGpsEwLng() {
            return gpsEwLng;
        }

        public double getGpsLat() {
            return gpsLat;
        }

        public double getGpsLng() {
            return gpsLng;
        }

        public String getGpsNsLat() {
            return gpsNsLat;
        }

        public long getImei() {
            return imei;
        }

        public int getType() {
            return type;
        }

        public String getUpdateDate() {
            return updateDate;
        }
    }
}
