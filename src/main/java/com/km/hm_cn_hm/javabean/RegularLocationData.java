/*
 * Holds a watch's scheduled location fixes: a list of entries with time, address, GPS latitude and
 * longitude, and IMEI. The list is null until setList is called.
 */
package com.km.hm_cn_hm.javabean;

import java.util.List;

/**
 * 手表的定时定位记录（getRegular 的 content），新的在前
 */
public class RegularLocationData {

    private List<ListEntity> list;

    public void setList(List<ListEntity> list) {
        this.list = list;
    }

    public List<ListEntity> getList() {
        return list;
    }

    public static class ListEntity {
        /** 定位时间（毫秒） */
        private String locDate;
        /**
         * Starts empty rather than null, though setAddress can still store null.
         */
        private String address = "";
        private double gpsLat;
        private double gpsLng;
        /**
         * A long here, unlike the String imei in ImeiAccountData.
         */
        private long imei;

        public String getLocDate() {
            return locDate;
        }

        public void setLocDate(String locDate) {
            this.locDate = locDate;
        }

        public String getAddress() {
            return address;
        }

        public void setAddress(String address) {
            this.address = address;
        }

        public double getGpsLat() {
            return gpsLat;
        }

        public void setGpsLat(double gpsLat) {
            this.gpsLat = gpsLat;
        }

        public double getGpsLng() {
            return gpsLng;
        }

        public void setGpsLng(double gpsLng) {
            this.gpsLng = gpsLng;
        }

        public long getImei() {
            return imei;
        }

        public void setImei(long imei) {
            this.imei = imei;
        }
    }
}
