/*
 * Wraps a list of ListBean records, each a flat set of fields with one getter and one setter
 * apiece and no logic between them. The ints come in H and L pairs and the longs in S and E pairs,
 * but the setters accept any value, so no relation within a pair is enforced. The list is null
 * until setList runs and getList returns the same reference.
 */
package com.km.hm_cn_hm.javabean;

import java.util.List;

public class BloodGlucoseSettingList {

    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    public static class ListBean {

        private String imei;
        /**
         * updateTime is a long while updated is a String; they are set separately and nothing
         * keeps them consistent with each other.
         */
        private long updateTime;
        private String updated;
        /**
         * Three H/L pairs (beforeMeal, afterMeal, beforeBed); the setters take any int, so nothing
         * guarantees H is at least L, and a pair never set reads 0 and 0.
         */
        private int beforeMealH;
        private int beforeMealL;
        private int afterMealH;
        private int afterMealL;
        private int beforeBedH;
        private int beforeBedL;
        /**
         * Three S/E pairs of longs (breakfast, lunch, dinner); nothing relates an S value to its E
         * value, and any value never set reads 0.
         */
        private long breakfastS;
        private long breakfastE;
        private long lunchS;
        private long lunchE;
        private long dinnerS;
        private long dinnerE;

        public String getImei() {
            return imei;
        }

        public void setImei(String imei) {
            this.imei = imei;
        }

        public long getUpdateTime() {
            return updateTime;
        }

        public void setUpdateTime(long updateTime) {
            this.updateTime = updateTime;
        }

        public int getBeforeMealH() {
            return beforeMealH;
        }

        public void setBeforeMealH(int beforeMealH) {
            this.beforeMealH = beforeMealH;
        }

        public int getBeforeMealL() {
            return beforeMealL;
        }

        public void setBeforeMealL(int beforeMealL) {
            this.beforeMealL = beforeMealL;
        }

        public int getAfterMealH() {
            return afterMealH;
        }

        public void setAfterMealH(int afterMealH) {
            this.afterMealH = afterMealH;
        }

        public int getAfterMealL() {
            return afterMealL;
        }

        public void setAfterMealL(int afterMealL) {
            this.afterMealL = afterMealL;
        }

        public int getBeforeBedH() {
            return beforeBedH;
        }

        public void setBeforeBedH(int beforeBedH) {
            this.beforeBedH = beforeBedH;
        }

        public int getBeforeBedL() {
            return beforeBedL;
        }

        public void setBeforeBedL(int beforeBedL) {
            this.beforeBedL = beforeBedL;
        }

        public long getBreakfastS() {
            return breakfastS;
        }

        public void setBreakfastS(long breakfastS) {
            this.breakfastS = breakfastS;
        }

        public long getBreakfastE() {
            return breakfastE;
        }

        public void setBreakfastE(long breakfastE) {
            this.breakfastE = breakfastE;
        }

        public long getLunchS() {
            return lunchS;
        }

        public void setLunchS(long lunchS) {
            this.lunchS = lunchS;
        }

        public long getLunchE() {
            return lunchE;
        }

        public void setLunchE(long lunchE) {
            this.lunchE = lunchE;
        }

        public long getDinnerS() {
            return dinnerS;
        }

        public void setDinnerS(long dinnerS) {
            this.dinnerS = dinnerS;
        }

        public long getDinnerE() {
            return dinnerE;
        }

        public void setDinnerE(long dinnerE) {
            this.dinnerE = dinnerE;
        }

        /**
         * The accessors for updated sit at the end of the class, apart from the others; updated
         * and imei are the only String fields in ListBean.
         */
        public String getUpdated() {
            return updated;
        }

        public void setUpdated(String updated) {
            this.updated = updated;
        }
    }
}
