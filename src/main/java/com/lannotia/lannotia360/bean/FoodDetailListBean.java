/*
 * Holds one food record for an account and a date: an ID, the account ID, the food name, a count,
 * calories, an order number, an image URL and a creation time, each behind a plain setter and
 * getter.
 */
package com.lannotia.lannotia360.bean;

public class FoodDetailListBean {

    /**
     * ID is a String while AccountID is an int. DataDate and CreateTime are kept as text, and no
     * date parsing happens here.
     */
    private String ID;
    private int AccountID;
    private String DataDate;
    private String FoodName;
    /**
     * Count is a primitive int and reads 0 when unset, unlike the String Count in
     * FoodDietBean.DietListEntity.
     */
    private int Count;
    /**
     * Calories stays a String, so summing a day's calories needs each value parsed first.
     */
    private String Calories;
    /**
     * OrderNum is an int here but a String in FoodDietBean.DietListEntity, so moving values
     * between the two classes needs conversion.
     */
    private int OrderNum;
    private String ImageUrl;
    private String CreateTime;

    public void setID(String ID) {
        this.ID = ID;
    }

    public void setAccountID(int AccountID) {
        this.AccountID = AccountID;
    }

    public void setDataDate(String DataDate) {
        this.DataDate = DataDate;
    }

    public void setFoodName(String FoodName) {
        this.FoodName = FoodName;
    }

    public void setCount(int Count) {
        this.Count = Count;
    }

    public void setCalories(String Calories) {
        this.Calories = Calories;
    }

    public void setOrderNum(int OrderNum) {
        this.OrderNum = OrderNum;
    }

    public void setImageUrl(String ImageUrl) {
        this.ImageUrl = ImageUrl;
    }

    public void setCreateTime(String CreateTime) {
        this.CreateTime = CreateTime;
    }

    public String getID() {
        return ID;
    }

    public int getAccountID() {
        return AccountID;
    }

    public String getDataDate() {
        return DataDate;
    }

    public String getFoodName() {
        return FoodName;
    }

    public int getCount() {
        return Count;
    }

    public String getCalories() {
        return Calories;
    }

    public int getOrderNum() {
        return OrderNum;
    }

    public String getImageUrl() {
        return ImageUrl;
    }

    public String getCreateTime() {
        return CreateTime;
    }
}
