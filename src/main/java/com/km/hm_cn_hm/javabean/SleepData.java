/*
 * Holds one sleep summary: durations as "hh:mm" strings, shares as int percentages, minimum,
 * maximum and mean heart rate, a wake time in milliseconds, and a list of periods, each with a
 * start time and a state. No field is checked, so values are kept exactly as set.
 */
package com.km.hm_cn_hm.javabean;

import java.util.ArrayList;
import java.util.List;

/**
 * 最近一次睡眠：时长、深睡/浅睡占比、醒来次数与时长、心率、质量，以及每个时段的睡眠状态
 */
public class SleepData {

    /** 总时长 "hh:mm" */
    private String duration;
    /** 深睡占比（%） */
    private int heartPercent;
    /** 浅睡占比（%） */
    private int quietPercent;
    /** 醒来次数 */
    private int activeCount;
    /** 醒来时长 "hh:mm" */
    private String activeTime;
    /**
     * Lowest, highest and mean heart rate over the sleep.
     */
    private int minHeart;
    private int maxHeart;
    private int meanHeart;
    /** 睡眠质量（%） */
    private int qualityPercent;
    /** 醒来的时间（毫秒） */
    private long timen;
    /**
     * Starts as an empty list, so it can be iterated without a null check unless a setter stores
     * null.
     */
    private List<SleepQulityPercentListBean> sleepQulityPercentList = new ArrayList<>();

    public String getDuration() {
        return duration;
    }

    public void setDuration(String duration) {
        this.duration = duration;
    }

    public int getHeartPercent() {
        return heartPercent;
    }

    public void setHeartPercent(int heartPercent) {
        this.heartPercent = heartPercent;
    }

    public int getQuietPercent() {
        return quietPercent;
    }

    public void setQuietPercent(int quietPercent) {
        this.quietPercent = quietPercent;
    }

    public int getActiveCount() {
        return activeCount;
    }

    public void setActiveCount(int activeCount) {
        this.activeCount = activeCount;
    }

    public String getActiveTime() {
        return activeTime;
    }

    public void setActiveTime(String activeTime) {
        this.activeTime = activeTime;
    }

    public int getMinHeart() {
        return minHeart;
    }

    public void setMinHeart(int minHeart) {
        this.minHeart = minHeart;
    }

    public int getMaxHeart() {
        return maxHeart;
    }

    public void setMaxHeart(int maxHeart) {
        this.maxHeart = maxHeart;
    }

    public int getMeanHeart() {
        return meanHeart;
    }

    public void setMeanHeart(int meanHeart) {
        this.meanHeart = meanHeart;
    }

    public int getQualityPercent() {
        return qualityPercent;
    }

    public void setQualityPercent(int qualityPercent) {
        this.qualityPercent = qualityPercent;
    }

    public long getTimen() {
        return timen;
    }

    public void setTimen(long timen) {
        this.timen = timen;
    }

    public List<SleepQulityPercentListBean> getSleepQulityPercentList() {
        return sleepQulityPercentList;
    }

    public void setSleepQulityPercentList(List<SleepQulityPercentListBean> sleepQulityPercentList) {
        this.sleepQulityPercentList = sleepQulityPercentList;
    }

    /** 一个时段：开始时间 "HH:mm"，状态 0 深睡、1 浅睡、2 醒着 */
    public static class SleepQulityPercentListBean {
        private String time;
        /**
         * One of 0, 1 or 2 as listed above; other values are stored without checks.
         */
        private int type;

        public String getTime() {
            return time;
        }

        public void setTime(String time) {
            this.time = time;
        }

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }
    }
}
