/*
 * Holds a list of menu items, each with a name, a heat quantity and a picture URL stored as
 * Strings, and parses either level from JSON text through objectFromData.
 */
package com.lannotia.lannotia360.bean;

import com.google.gson.Gson;
import com.networkbench.agent.impl.instrumentation.NBSGsonInstrumentation;

import java.util.List;

public class FoodListBean {

    /**
     * The class has no setter for Data, so within it Data is set only by the parse in
     * objectFromData. It stays null when the key is missing.
     */
    private List<DataEntity> Data;

    public static FoodListBean objectFromData(String str) {

        return NBSGsonInstrumentation.fromJson(new Gson(), str, FoodListBean.class);
    }

    public List<DataEntity> getData() {
        return Data;
    }

    public static class DataEntity {
        private String MenuName;
        /**
         * HeatQty is text, so numeric use needs parsing and must handle values that are not
         * numbers.
         */
        private String HeatQty;
        private String PictureURL;

        /**
         * Parses one menu item alone, creating a new Gson for each call.
         */
        public static DataEntity objectFromData(String str) {

            return NBSGsonInstrumentation.fromJson(new Gson(), str, DataEntity.class);
        }

        public void setMenuName(String MenuName) {
            this.MenuName = MenuName;
        }

        public void setHeatQty(String HeatQty) {
            this.HeatQty = HeatQty;
        }

        public void setPictureURL(String PictureURL) {
            this.PictureURL = PictureURL;
        }

        public String getMenuName() {
            return MenuName;
        }

        public String getHeatQty() {
            return HeatQty;
        }

        public String getPictureURL() {
            return PictureURL;
        }
    }
}
