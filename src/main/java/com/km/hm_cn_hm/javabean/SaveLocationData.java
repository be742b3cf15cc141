/*
 * Holds SOS records as a list whose entries carry the alert time, a key, the address, GPS
 * coordinates and IMEI. SaveLocationAdapter reads emgDate and address from each entry.
 */
package com.km.hm_cn_hm.javabean;

import java.util.List;

/**
 * 手表的 SOS 求救记录（getEMG 的 content），新的在前；字段同跌倒记录 FallLocationData
 */
public class SaveLocationData {

    private List<ListEntity> list;

    public void setList(List<ListEntity> list) {
        this.list = list;
    }

    public List<ListEntity> getList() {
        return list;
    }

    public static class ListEntity {
        /** 求救时间（毫秒） */
        private String emgDate;
        /**
         * Stored and returned as given; nothing here reads it.
         */
        private long emgKey;
        /**
         * Starts empty, so SaveLocationAdapter gets text even when no address was set.
         */
        private String address = "";
        private double gpsLat;
        private double gpsLng;
        /**
         * A long here, unlike the String imei in ImeiAccountData.
         */
        private long imei;

        public String getEmgDate() {
            return emgDate;
        }

        public void setEmgDate(String emgDate) {
            this.emgDate = emgDate;
        }

        public long getEmgKey() {
            return emgKey;
        }

        public void setEmgKey(long emgKey) {
            this.emgKey = emgKey;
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
