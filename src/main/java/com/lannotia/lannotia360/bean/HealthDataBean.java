/*
 * Holds one record of daily health values, keyed by an account id and a date string, with one
 * getter and one setter per field and no checks or conversion between them. Water, steps and mood
 * are ints, while calorie intake, distance, calories consumed, sleep hours and the two times stay
 * as unparsed strings.
 */
package com.lannotia.lannotia360.bean;

public class HealthDataBean{

	/**
	 * Primitive ints default to 0 and Strings default to null, so an unset field reads as 0 or
	 * null rather than failing.
	 */
	private int AccountID;
	private String DataDate;
	private String CaloriesIntake;
	private int DrinkingWater;
	private String WalkingDistance;
	private String CaloriesConsume;
	private int WalkSteps;
	private String SleepHours;
	private String BedTime;
	private String GetUpTime;
	private int Mood;
	private String LastModifiedTime;

	public int getAccountID() {
		return AccountID;
	}

	public void setAccountID(int AccountID) {
		this.AccountID = AccountID;
	}

	public String getDataDate() {
		return DataDate;
	}

	public void setDataDate(String DataDate) {
		this.DataDate = DataDate;
	}

	public String getCaloriesIntake() {
		return CaloriesIntake;
	}

	public void setCaloriesIntake(String CaloriesIntake) {
		this.CaloriesIntake = CaloriesIntake;
	}

	/**
	 * DrinkingWater, WalkSteps and Mood are ints here but Strings in PostHealthDataBean, so
	 * copying values between the two beans needs an explicit conversion.
	 */
	public int getDrinkingWater() {
		return DrinkingWater;
	}

	public void setDrinkingWater(int DrinkingWater) {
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

	public int getWalkSteps() {
		return WalkSteps;
	}

	public void setWalkSteps(int WalkSteps) {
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

	public int getMood() {
		return Mood;
	}

	public void setMood(int Mood) {
		this.Mood = Mood;
	}

	public String getLastModifiedTime() {
		return LastModifiedTime;
	}

	public void setLastModifiedTime(String LastModifiedTime) {
		this.LastModifiedTime = LastModifiedTime;
	}
}
