/*
 * Holds the watches tied to an account. Each list entry carries the IMEI, binding state, wearer,
 * phone number and model code. The list stays null until setList is called.
 */
package com.km.hm_cn_hm.javabean;

import java.util.List;

/**
 * 账号绑定的手表
 */
public class ImeiAccountData {

    /**
     * Null until set, so callers must check before iterating.
     */
    private List<ListEntity> list;

    public List<ListEntity> getList() {
        return list;
    }

    public void setList(List<ListEntity> list) {
        this.list = list;
    }

    public static class ListEntity {
        /**
         * Stored as a String here, while the location and SOS records hold imei as a long.
         */
        private String imei;
        /** 0 未绑定，1 已绑定 */
        private int myWear;
        /** 佩戴者 */
        private String name;
        /** 手表的电话号码 */
        private String phone;
        /** 手表型号 */
        private int type;

        public String getImei() {
            return imei;
        }

        public void setImei(String imei) {
            this.imei = imei;
        }

        public int getMyWear() {
            return myWear;
        }

        public void setMyWear(int myWear) {
            this.myWear = myWear;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getPhone() {
            return phone;
        }

        public void setPhone(String phone) {
            this.phone = phone;
        }

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }
    }
}
