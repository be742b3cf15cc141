/*
 * Holds one recognised food's name and calorie value, both kept as strings with plain getters and
 * setters.
 */
package com.lannotia.lannotia360.bean;

/**
 * 拍照识别食物的结果：食物名称和每份的热量（卡路里，整数）；未识别时名称为空、热量为 "0"
 */
public class CalorieBean {

    private String name;
    private String calorie;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getCalorie() {
        return calorie;
    }

    public void setCalorie(String calorie) {
        this.calorie = calorie;
    }
}
