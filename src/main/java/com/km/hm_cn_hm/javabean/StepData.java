/*
 * Holds a list of per-day step records, each with step count, calories, distance and an end time.
 * The end time is kept as a string of milliseconds, the form that Utility's LongtoString methods
 * parse with Long.parseLong.
 */
package com.km.hm_cn_hm.javabean;

import java.util.List;

/**
 * 计步：每天一条（新的在前）
 */
public class StepData {

    private List<ListEntity> list;

    public List<ListEntity> getList() {
        return list;
    }

    public void setList(List<ListEntity> list) {
        this.list = list;
    }

    public static class ListEntity {
        /** 步数 */
        private int steps;
        /** 卡路里（千卡） */
        private int cal;
        /** 距离（公里） */
        private double distance;
        /** 统计截止时间（毫秒） */
        private String eTime;

        public int getSteps() {
            return steps;
        }

        public void setSteps(int steps) {
            this.steps = steps;
        }

        public int getCal() {
            return cal;
        }

        public void setCal(int cal) {
            this.cal = cal;
        }

        public double getDistance() {
            return distance;
        }

        public void setDistance(double distance) {
            this.distance = distance;
        }

        /**
         * Returned as stored and possibly null; formatting it through Utility throws
         * NumberFormatException unless it is a decimal number.
         */
        public String getETime() {
            return eTime;
        }

        public void setETime(String eTime) {
            this.eTime = eTime;
        }
    }
}
