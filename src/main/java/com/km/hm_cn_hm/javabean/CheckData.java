/*
 * Carries an int errorCode and a String msg alongside a ContentEntity, which in turn wraps a List
 * of ListEntity records. Reaching a record takes getContent().getList().get(i), and both content
 * and list are null until their setters run, so each level needs a null check. Every class here is
 * a passive holder: setters store, getters return, and no code ties the fields together.
 */
package com.km.hm_cn_hm.javabean;

import java.util.List;

public class CheckData {
    /**
     * errorCode is a primitive int, so an object whose errorCode was never set reads 0; code
     * cannot tell that apart from an explicit 0.
     */
    private int errorCode;
    private String msg;

    /**
     * Null until setContent runs; getContent returns the same instance, so changes made through it
     * show up in this object.
     */
    private ContentEntity content;


    public void setErrorCode(int errorCode) {
        this.errorCode = errorCode;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setContent(ContentEntity content) {
        this.content = content;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public String getMsg() {
        return msg;
    }

    public ContentEntity getContent() {
        return content;
    }

    /**
     * Adds one level of nesting between the top object and the records; it holds nothing but the
     * list.
     */
    public static class ContentEntity {

        private List<ListEntity> list;


        public void setList(List<ListEntity> list) {
            this.list = list;
        }

        public List<ListEntity> getList() {
            return list;
        }

        /**
         * One record with paired in and out fields: each in-prefixed field (Hpe, Address, GpsLng,
         * GpsEwLng, GpsLat, GpsNsLat, Isvalid, LocStatus) has an out-prefixed twin, and
         * checkInDate pairs with checkOutDate. A record whose out side was never set keeps null
         * Strings and 0 numbers there.
         */
        public static class ListEntity {
            /**
             * createDate, updateDate, checkInDate and checkOutDate are all Strings, unlike the
             * long createDate in BOData.
             */
            private String createDate;
            private String updateDate;
            /**
             * imei is a long as in BGData and BPData; batchDetailKey is also a long and reads 0
             * when unset.
             */
            private long imei;
            private int inHpe;
            private String inAddress;
            private long batchDetailKey;
            private String outAddress;
            private String checkInDate;
            private String checkOutDate;
            /**
             * Each coordinate is a double with a separate String companion (inGpsLng with
             * inGpsEwLng, inGpsLat with inGpsNsLat, and likewise for out); they are set
             * independently, so nothing keeps a number and its String in agreement, and the fields
             * are declared interleaved rather than side by side.
             */
            private double inGpsLng;
            private String inGpsEwLng;
            private double inGpsLat;
            private String outGpsNsLat;
            private double outGpsLng;
            private String inGpsNsLat;
            private String outGpsEwLng;
            private double outGpsLat;
            private String inIsvalid;
            private String outIsvalid;
            private int outHpe;
            private String inLocStatus;
            private String outLocStatus;
            /**
             * val is an int that reads 0 when unset and has no in or out counterpart.
             */
            private int val;

            public void setCreateDate(String createDate) {
                this.createDate = createDate;
            }

            public void setUpdateDate(String updateDate) {
                this.updateDate = updateDate;
            }

            public void setImei(long imei) {
                this.imei = imei;
            }

            public void setInHpe(int inHpe) {
                this.inHpe = inHpe;
            }

            public void setInAddress(String inAddress) {
                this.inAddress = inAddress;
            }

            public void setBatchDetailKey(long batchDetailKey) {
                this.batchDetailKey = batchDetailKey;
            }

            public void setOutAddress(String outAddress) {
                this.outAddress = outAddress;
            }

            public void setCheckInDate(String checkInDate) {
                this.checkInDate = checkInDate;
            }

            public void setCheckOutDate(String checkOutDate) {
                this.checkOutDate = checkOutDate;
            }

            public void setInGpsLng(double inGpsLng) {
                this.inGpsLng = inGpsLng;
            }

            public void setInGpsEwLng(String inGpsEwLng) {
                this.inGpsEwLng = inGpsEwLng;
            }

            public void setInGpsLat(double inGpsLat) {
                this.inGpsLat = inGpsLat;
            }

            public void setOutGpsNsLat(String outGpsNsLat) {
                this.outGpsNsLat = outGpsNsLat;
            }

            public void setOutGpsLng(double outGpsLng) {
                this.outGpsLng = outGpsLng;
            }

            public void setInGpsNsLat(String inGpsNsLat) {
                this.inGpsNsLat = inGpsNsLat;
            }

            public void setOutGpsEwLng(String outGpsEwLng) {
                this.outGpsEwLng = outGpsEwLng;
            }

            public void setOutGpsLat(double outGpsLat) {
                this.outGpsLat = outGpsLat;
            }

            public void setInIsvalid(String inIsvalid) {
                this.inIsvalid = inIsvalid;
            }

            public void setOutIsvalid(String outIsvalid) {
                this.outIsvalid = outIsvalid;
            }

            public void setOutHpe(int outHpe) {
                this.outHpe = outHpe;
            }

            public void setInLocStatus(String inLocStatus) {
                this.inLocStatus = inLocStatus;
            }

            public void setOutLocStatus(String outLocStatus) {
                this.outLocStatus = outLocStatus;
            }

            public void setVal(int val) {
                this.val = val;
            }

            /**
             * The getters mirror the setters above one for one and in the same order, each
             * returning its stored value unchanged.
             */
            public String getCreateDate() {
                return createDate;
            }

            public String getUpdateDate() {
                return updateDate;
            }

            public long getImei() {
                return imei;
            }

            public int getInHpe() {
                return inHpe;
            }

            public String getInAddress() {
                return inAddress;
            }

            public long getBatchDetailKey() {
                return batchDetailKey;
            }

            public String getOutAddress() {
                return outAddress;
            }

            public String getCheckInDate() {
                return checkInDate;
            }

            public String getCheckOutDate() {
                return checkOutDate;
            }

            public double getInGpsLng() {
                return inGpsLng;
            }

            public String getInGpsEwLng() {
                return inGpsEwLng;
            }

            public double getInGpsLat() {
                return inGpsLat;
            }

            public String getOutGpsNsLat() {
                return outGpsNsLat;
            }

            public double getOutGpsLng() {
                return outGpsLng;
            }

            public String getInGpsNsLat() {
                return inGpsNsLat;
            }

            public String getOutGpsEwLng() {
                return outGpsEwLng;
            }

            public double getOutGpsLat() {
                return outGpsLat;
            }

            public String getInIsvalid() {
                return inIsvalid;
            }

            public String getOutIsvalid() {
                return outIsvalid;
            }

            public int getOutHpe() {
                return outHpe;
            }

            public String getInLocStatus() {
                return inLocStatus;
            }

            public String getOutLocStatus() {
                return outLocStatus;
            }

            public int getVal() {
                return val;
            }
        }
    }
}
