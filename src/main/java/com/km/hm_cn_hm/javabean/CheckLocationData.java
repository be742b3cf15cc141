/*
 * Holds a list of location records as plain mutable values. CheckLocationData only wraps the list,
 * and each ListEntity carries one record whose fields come in an "in" set and an "out" set: date,
 * address, position, hpe, validity and status. Nothing here computes, validates or converts
 * anything. Each setter stores its argument and each getter returns it, so objects can be filled
 * in any order and read back at once.
 */
package com.km.hm_cn_hm.javabean;

import java.util.List;

public class CheckLocationData {

    /**
     * Null until setList is called, with no empty-list default, so readers must check it before
     * iterating.
     */
    private List<ListEntity> list;

    /**
     * Stores the caller's list reference itself, not a copy, so later additions or removals made
     * through either reference show through the other.
     */
    public void setList(List<ListEntity> list) {
        this.list = list;
    }

    public List<ListEntity> getList() {
        return list;
    }

    /**
     * Static nested, so entries can be created without an enclosing CheckLocationData instance and
     * then gathered into the list.
     */
    public static class ListEntity {
        /**
         * Primitive fields such as this one, imei, the four coordinates, both hpe values and val
         * read 0 or 0.0 until set, so a zero cannot be told apart from a value that was never
         * supplied.
         */
        private long batchDetailKey;
        /**
         * Dates are kept as raw strings and never parsed. Comparing two of them compares text,
         * which orders correctly only when every value uses the same fixed-width format.
         */
        private String checkInDate;
        private String checkOutDate;
        private String createDate;
        /**
         * A long here, while DeviceSettingData keeps its imei as a String, so matching records
         * across the two needs a conversion, and a long cannot keep leading zeros.
         */
        private long imei;
        /**
         * Starts as an empty string rather than null, so getInAddress returns a non-null value
         * until setInAddress is called. Passing null to the setter still stores null.
         */
        private String inAddress="";
        /**
         * This string and the two double fields after it describe the same side's position but are
         * set independently, and no code keeps them in step.
         */
        private String inGpsEwLng;
        private double inGpsLat;
        private double inGpsLng;
        private String inGpsNsLat;
        /**
         * inHpe and outHpe are bare ints with no unit or range enforced.
         */
        private int inHpe;
        /**
         * Validity and status are free strings, not booleans or enums, so any text is accepted and
         * comparisons must match the exact spelling stored.
         */
        private String inIsvalid;
        private String inLocStatus;
        /**
         * Same empty-string default as inAddress, with the same null caveat for setOutAddress.
         */
        private String outAddress="";
        /**
         * Like the "in" side, the string position fields and the double pair for "out" are never
         * reconciled with each other.
         */
        private String outGpsEwLng;
        private double outGpsLat;
        private double outGpsLng;
        private String outGpsNsLat;
        private int outHpe;
        private String outIsvalid;
        private String outLocStatus;
        private String updateDate;
        private int val;

        public void setBatchDetailKey(long batchDetailKey) {
            this.batchDetailKey = batchDetailKey;
        }

        public void setCheckInDate(String checkInDate) {
            this.checkInDate = checkInDate;
        }

        public void setCheckOutDate(String checkOutDate) {
            this.checkOutDate = checkOutDate;
        }

        public void setCreateDate(String createDate) {
            this.createDate = createDate;
        }

        public void setImei(long imei) {
            this.imei = imei;
        }

        public void setInAddress(String inAddress) {
            this.inAddress = inAddress;
        }

        public void setInGpsEwLng(String inGpsEwLng) {
            this.inGpsEwLng = inGpsEwLng;
        }

        public void setInGpsLat(double inGpsLat) {
            this.inGpsLat = inGpsLat;
        }

        public void setInGpsLng(double inGpsLng) {
            this.inGpsLng = inGpsLng;
        }

        public void setInGpsNsLat(String inGpsNsLat) {
            this.inGpsNsLat = inGpsNsLat;
        }

        public void setInHpe(int inHpe) {
            this.inHpe = inHpe;
        }

        public void setInIsvalid(String inIsvalid) {
            this.inIsvalid = inIsvalid;
        }

        public void setInLocStatus(String inLocStatus) {
            this.inLocStatus = inLocStatus;
        }

        public void setOutAddress(String outAddress) {
            this.outAddress = outAddress;
        }

        public void setOutGpsEwLng(String outGpsEwLng) {
            this.outGpsEwLng = outGpsEwLng;
        }

        public void setOutGpsLat(double outGpsLat) {
            this.outGpsLat = outGpsLat;
        }

        public void setOutGpsLng(double outGpsLng) {
            this.outGpsLng = outGpsLng;
        }

        public void setOutGpsNsLat(String outGpsNsLat) {
            this.outGpsNsLat = outGpsNsLat;
        }

        public void setOutHpe(int outHpe) {
            this.outHpe = outHpe;
        }

        public void setOutIsvalid(String outIsvalid) {
            this.outIsvalid = outIsvalid;
        }

        public void setOutLocStatus(String outLocStatus) {
            this.outLocStatus = outLocStatus;
        }

        public void setUpdateDate(String updateDate) {
            this.updateDate = updateDate;
        }

        public void setVal(int val) {
            this.val = val;
        }

        /**
         * Getters return fields unchanged. None combines the in and out values, so for example no
         * time span between the two dates is computed here.
         */
        public long getBatchDetailKey() {
            return batchDetailKey;
        }

        public String getCheckInDate() {
            return checkInDate;
        }

        public String getCheckOutDate() {
            return checkOutDate;
        }

        public String getCreateDate() {
            return createDate;
        }

        public long getImei() {
            return imei;
        }

        public String getInAddress() {
            return inAddress;
        }

        public String getInGpsEwLng() {
            return inGpsEwLng;
        }

        public double getInGpsLat() {
            return inGpsLat;
        }

        public double getInGpsLng() {
            return inGpsLng;
        }

        public String getInGpsNsLat() {
            return inGpsNsLat;
        }

        public int getInHpe() {
            return inHpe;
        }

        public String getInIsvalid() {
            return inIsvalid;
        }

        public String getInLocStatus() {
            return inLocStatus;
        }

        public String getOutAddress() {
            return outAddress;
        }

        public String getOutGpsEwLng() {
            return outGpsEwLng;
        }

        public double getOutGpsLat() {
            return outGpsLat;
        }

        public double getOutGpsLng() {
            return outGpsLng;
        }

        public String getOutGpsNsLat() {
            return outGpsNsLat;
        }

        public int getOutHpe() {
            return outHpe;
        }

        public String getOutIsvalid() {
            return outIsvalid;
        }

        public String getOutLocStatus() {
            return outLocStatus;
        }

        public String getUpdateDate() {
            return updateDate;
        }

        public int getVal() {
            return val;
        }
    }
}
