/*
 * Carries the same daily health values as HealthDataBean, without the account id, calorie intake
 * or modification time, and holds every field as a String. Each setter stores its argument as
 * given, so numbers must be formatted as text before they are set, and nothing here parses them or
 * checks their range.
 */
package com.lannotia.lannotia360.bean;

public class PostHealthDataBean {

    private String DataDate;
    private String DrinkingWater;
    private String WalkingDistance;
    private String CaloriesConsume;
    /**
     * WalkSteps, DrinkingWater and Mood are Strings here, unlike the int fields in HealthDataBean,
     * so a count such as 8000 must be passed as "8000".
     */
    private String WalkSteps;
    private String SleepHours;
    private String BedTime;
    private String GetUpTime;
    private String Mood;

    public String getDataDate() {
        return DataDate;
    }

    public void setDataDate(String DataDate) {
        this.DataDate = DataDate;
    }

    public String getDrinkingWater() {
        return DrinkingWater;
    }

    public void setDrinkingWater(String DrinkingWater) {
        this.DrinkingWater = DrinkingWater;
    }

    public String getWalkingDistance() {
        return WalkingDistance;
    }

    public void setWalkingDistance(String WalkingDistance) {
        this.WalkingDistance = WalkingDistance;
    }

    public String getCaloriesConsume() {
        return CaloriesConsume;
    }

    public void setCaloriesConsume(String CaloriesConsume) {
        this.CaloriesConsume = CaloriesConsume;
    }

    public String getWalkSteps() {
        return WalkSteps;
    }

    public void setWalkSteps(String WalkSteps) {
        this.WalkSteps = WalkSteps;
    }

    public String getSleepHours() {
        return SleepHours;
    }

    public void setSleepHours(String SleepHours) {
        this.SleepHours = SleepHours;
    }

    public String getBedTime() {
        return BedTime;
    }

    public void setBedTime(String BedTime) {
        this.BedTime = BedTime;
    }

    public String getGetUpTime() {
        return GetUpTime;
    }

    public void setGetUpTime(String GetUpTime) {
        this.GetUpTime = GetUpTime;
    }

    public String getMood() {
        return Mood;
    }

    /**
     * Mood accepts any string, including null or an empty one, and nothing here maps it to a
     * numeric scale.
     */
    public void setMood(String Mood) {
        this.Mood = Mood;
    }
}
