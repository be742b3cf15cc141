/*
 * Holds a province's code and name, which can be set, plus a numeric value kept as a double and an
 * integer level, which are only read here.
 */
package com.lannotia.lannotia360.bean;

/**
 * 省份：编码、名称、患病数和等级（1-5）
 */
public class Province {

    private String Code;
    private String Name;
    private double Data;
    private int Level;

    public String getCode() {
        return Code;
    }

    public void setCode(String code) {
        Code = code;
    }

    public String getName() {
        return Name;
    }

    public void setName(String name) {
        Name = name;
    }

    public double getData() {
        return Data;
    }

    public int getLevel() {
        return Level;
    }
}
